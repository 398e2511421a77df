package cn.jpush.im.api;

/** Stand-in for JMessage's plain result callback: status 0 on success, else an error code and text. */
public abstract class BasicCallback {
    public abstract void gotResult(int status, String desc);
}
