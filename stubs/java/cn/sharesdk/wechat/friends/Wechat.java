package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's WeChat friends platform; its app (微信) is not on this host. */
public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    public Wechat() {
        super("微信");
    }
}
