package cn.jpush.im.android.api.event;

/**
 * Stand-in for JMessage's new-message event. The stand-in IM has no server to receive messages
 * from, so it never sends one; the type exists for the app's onEvent(MessageEvent) receivers.
 */
public class MessageEvent {
}
