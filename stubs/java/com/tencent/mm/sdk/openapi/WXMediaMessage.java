package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXMediaMessage, which no registry
 * serves: a message WeChat hands to the app, made from the served open SDK's message
 * (com.tencent.mm.opensdk.modelmsg.WXMediaMessage), whose media object it carries.
 */
public class WXMediaMessage {

    /** The message's payload (an app-extend object, a web page...), as the open SDK typed it. */
    public com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject mediaObject;

    public WXMediaMessage(com.tencent.mm.opensdk.modelmsg.WXMediaMessage message) {
        if (message != null) {
            mediaObject = message.mediaObject;
        }
    }
}
