package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for ShanYan's one-key login manager, a sign-in service. One-key login asks the mobile
 * carrier for the SIM's own number; here the host device's number is the setting hzd.device.phone
 * (an empty one: no SIM). With a number, start-up and the number pre-fetch answer 1022, and
 * openLoginAuth opens the plain auth page (AuthPageActivity) and answers 1000; the page's login
 * button gives the login listener 1000 with {"token":...}, a token naming the number that the
 * app's server reads ("onekey:" and the number, Base64 for URLs). Without one every call answers
 * 1023 on the main thread, no page opens, and the app falls back to its SMS-code login.
 */
public class OneKeyLoginManager {
    /** ShanYan's failure code. */
    public static final int FAILED = 1023;
    private static final String NOT_AVAILABLE = "本机号码一键登录不可用：未检测到SIM卡或运营商网络";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    ShanYanUIConfig authThemeConfig;
    boolean finishAfterLogin;
    OneKeyLoginListener loginListener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** The device's number, "" without a SIM (the build sets it; runs outside Maven take the same one). */
    static String phone() {
        return System.getProperty("hzd.device.phone", "13811112222").trim();
    }

    /** The token the login button gives for the number. */
    static String token(String phone) {
        return Base64.encodeToString(("onekey:" + phone).getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public void init(Context context, String appId, final InitListener listener) {
        this.context = context.getApplicationContext();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(phone())) {
                    listener.getInitStatus(FAILED, NOT_AVAILABLE);
                } else {
                    listener.getInitStatus(1022, "初始化成功");
                }
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(phone())) {
                    listener.getPhoneInfoStatus(FAILED, NOT_AVAILABLE);
                } else {
                    listener.getPhoneInfoStatus(1022, "预取号成功");
                }
            }
        });
    }

    /** The look of the auth page that openLoginAuth shows; null clears it. */
    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    public void openLoginAuth(boolean finishAfterLogin, final OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        final boolean available = !TextUtils.isEmpty(phone());
        if (available) {
            this.finishAfterLogin = finishAfterLogin;
            this.loginListener = loginListener;
            context.startActivity(new Intent(context, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (available) {
                    openListener.getOpenLoginAuthStatus(1000, "授权页拉起成功");
                } else {
                    openListener.getOpenLoginAuthStatus(FAILED, NOT_AVAILABLE);
                }
            }
        });
    }
}
