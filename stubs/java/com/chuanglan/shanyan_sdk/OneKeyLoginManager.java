package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Stand-in for ShanYan's one-key login manager. One-key login asks the mobile carrier for the
 * SIM's own number, which this host has neither a SIM nor a carrier for: start-up, the number
 * pre-fetch and opening the auth page all answer FAILED on the main thread with a reason, the auth
 * page never opens and so gives no login result, and the app falls back to its SMS-code login.
 */
public class OneKeyLoginManager {
    /** ShanYan's failure code; the codes it reports on success (1000, 1022) never come from here. */
    public static final int FAILED = 1023;
    private static final String NOT_AVAILABLE = "本机号码一键登录不可用：未检测到SIM卡或运营商网络";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig authThemeConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(FAILED, NOT_AVAILABLE);
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(FAILED, NOT_AVAILABLE);
            }
        });
    }

    /** The look of the auth page that openLoginAuth would show; null clears it. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    public void openLoginAuth(boolean finishAfterLogin, final OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(FAILED, NOT_AVAILABLE);
            }
        });
    }
}
