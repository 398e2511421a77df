package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent. There is no analytics service on this host: page,
 * session and sign-in reports are accepted and recorded nowhere.
 */
public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
