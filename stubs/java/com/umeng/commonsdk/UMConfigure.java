package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's start-up (com.umeng.commonsdk.UMConfigure). There is no analytics service
 * on this host, so start-up has nothing to set up and MobclickAgent records nowhere.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
