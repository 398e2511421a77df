package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QQ friends platform; its app (QQ) is not on this host. */
public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ() {
        super("QQ");
    }
}
