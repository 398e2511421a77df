package com.torroria.ylgj.android.config;

/**
 * Keys of the JPush IM (JMessage) apps: the app's own and the web customer-service one.
 */
public class CommonConfig {

    public static final String JPUSH_IM_APP_KEY = "YOUR_JPUSH_APP_KEY";
    public static final String JPUSH_IM_WEB_KEY = "YOUR_JPUSH_WEB_KEY";

    private CommonConfig() {
    }
}
