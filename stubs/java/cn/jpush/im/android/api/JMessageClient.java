package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the JMessage IM client. This host has no IM service, so the accounts live in this
 * process: register adds an account (898001 when it exists), login checks the password of a known
 * account and takes an account the app's own server calls registered as it comes, the user lookup
 * and the nickname update work on the same book. No message arrives, so nothing is unread and no
 * MessageEvent is sent. Every answer comes through its callback on the main thread.
 */
public class JMessageClient {
    private static final int USER_EXISTS = 898001;
    private static final int WRONG_PASSWORD = 801004;
    private static final int NOT_LOGGED_IN = 871300;

    private static final Map<String, String> sPasswords = new HashMap<>();
    private static final Map<String, UserInfo> sUsers = new HashMap<>();
    private static UserInfo sMyInfo;

    public static void init(Context context) {
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    public static int getAllUnReadMsgCount() {
        return 0;
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int status;
        synchronized (JMessageClient.class) {
            if (sPasswords.containsKey(userName)) {
                status = USER_EXISTS;
            } else {
                sPasswords.put(userName, password);
                status = 0;
            }
        }
        answer(callback, status, status == 0 ? "注册成功" : "用户已存在");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int status;
        synchronized (JMessageClient.class) {
            String known = sPasswords.get(userName);
            if (known == null) {
                sPasswords.put(userName, password);
                known = password;
            }
            if (known.equals(password)) {
                sMyInfo = user(userName);
                status = 0;
            } else {
                status = WRONG_PASSWORD;
            }
        }
        answer(callback, status, status == 0 ? "登录成功" : "密码错误");
    }

    public static void getUserInfo(String userName, String appKey, final GetUserInfoCallback callback) {
        // A copy: the caller's changes reach the book only through updateMyInfo.
        final UserInfo info = new UserInfo();
        synchronized (JMessageClient.class) {
            info.setNickname(user(userName).getNickname());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "", info);
            }
        });
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        int status;
        synchronized (JMessageClient.class) {
            if (sMyInfo == null) {
                status = NOT_LOGGED_IN;
            } else {
                if (field == UserInfo.Field.nickname) {
                    sMyInfo.setNickname(info.getNickname());
                }
                status = 0;
            }
        }
        answer(callback, status, status == 0 ? "更新成功" : "用户未登录");
    }

    private static UserInfo user(String userName) {
        UserInfo info = sUsers.get(userName);
        if (info == null) {
            info = new UserInfo();
            sUsers.put(userName, info);
        }
        return info;
    }

    private static void answer(final BasicCallback callback, final int status, final String desc) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(status, desc);
            }
        });
    }
}
