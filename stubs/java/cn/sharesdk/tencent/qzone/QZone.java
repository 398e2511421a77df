package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QQ Zone platform; its app (QQ) is not on this host. */
public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super("QQ");
    }
}
