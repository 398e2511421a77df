/*
 * Holds app-wide static settings: a current Activity reference and the one-key login app ID and
 * key, of which initLogin reads the app ID.
 */
package com.torroria.third.platform.config;

import android.app.Activity;

public class ConfigUtil {
    public static Activity mCurActivity;
    //   [sParamsPre]一键登录所需appId
    public static String one_key_login_APP_ID="YOUR_APP_ID";
    //   [sParamsPre]一键登录所需appKey
    public static String one_key_login_APP_KEY="YOUR_APP_KEY";
}
