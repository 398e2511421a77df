package com.torroria.common.config;

import android.widget.ImageView;

import com.torroria.app.ConfigImageLoader;
import com.torroria.app.ConfigUser;

import config.FlavorConfig;

/**
 * What the shared modules need from the app: the server address, the signed-in user, the image
 * loader and the pay settings.
 */
public class ConfigModuleCommon {

    private static final PayConfig PAY_CONFIG = new PayConfig() {
        @Override
        public String getWXAppId() {
            return "YOUR_WECHAT_APP_ID";
        }
    };

    private ConfigModuleCommon() {
    }

    /** The server's address without the trailing slash; callers append "/path". */
    public static String getBaseUrl() {
        String url = FlavorConfig.BASE_URL;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The signed-in user, as the login stored it. */
    public static User getSUser() {
        return ConfigUser.getInstance();
    }

    public static ImageLoader getSImageLoader() {
        return ConfigImageLoader.getInstance();
    }

    public static PayConfig getSPayConfig() {
        return PAY_CONFIG;
    }

    /**
     * The signed-in user. Ids and strings are empty, not null, when nobody is signed in.
     */
    public interface User {
        /** The shipper id, empty when nobody is signed in. */
        String getUserId();

        String getUserName();

        String getHeadPic();

        String getMobilePhoneNumber();

        int getUnReadMessageCount();

        /** 0 a company, 1 a private person, -1 not known. */
        int getUserType();

        /** This app's code among the apps sharing the wallet (AppType.YLGJ). */
        int getAppType();

        /** The app code the mall knows this app by. */
        int getAppTypeForMall();

        /** True when the certification passed. */
        boolean isAuthentication();

        /** True for a company account. */
        boolean isBusiness();

        /** The certification state: "0" none, "1" in review, "2" passed, "3" refused. */
        String userStatus();

        /** Forgets the signed-in user. */
        void loginOut();
    }

    /** Loads pictures into views. */
    public interface ImageLoader {
        void loadPortrait(ImageView view, String url, int position);

        /** A portrait outside a list: the driver page passes its portrait view in place of a row. */
        default void loadPortrait(ImageView view, String url, ImageView target) {
            loadPortrait(view, url, 0);
        }
    }

    /** Settings of the pay SDKs. */
    public interface PayConfig {
        String getWXAppId();
    }
}
