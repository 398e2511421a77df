package cn.torroria.mall.library.util;

import android.text.TextUtils;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.contract.AuthProvider;

/**
 * The signed-in user as the app reports it to the mall (through MallConfig's auth provider).
 */
public final class AuthUtil {

    private AuthUtil() {
    }

    public static AuthProvider getAuthProvider() {
        return MallConfig.get().getAuthProvider();
    }

    /** Signed in: the app says so and gives a user id. */
    public static boolean isLogin() {
        AuthProvider auth = getAuthProvider();
        Boolean login = auth.isLogin();
        return login != null && login && !TextUtils.isEmpty(auth.getUserId());
    }

    /**
     * True when signed in; otherwise asks the app to show its login page and answers false.
     */
    public static boolean checkLogin() {
        if (isLogin()) {
            return true;
        }
        getAuthProvider().showLoginPage();
        return false;
    }
}
