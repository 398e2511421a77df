package com.torroria.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.scx.base.util.AppContextUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.model.user.UserInfoResultBean;

import org.litepal.LitePal;

import cn.torroria.constants.app.AppType;

/**
 * The signed-in user, read from where the login code keeps it: the "Decoration" preferences
 * (telephone, fbzId, userState, msgCnt, userType, registerTime, token) written on login, the
 * legacy password login's answer (FileUtils), and the user record the app stores with LitePal each
 * time it loads the user's details.
 */
public class ConfigUser implements ConfigModuleCommon.User {

    /** The preferences file the login code writes. */
    private static final String PREFS = "Decoration";

    private static final int APP_TYPE_FOR_MALL = 2;

    private static final ConfigUser INSTANCE = new ConfigUser();

    private ConfigUser() {
    }

    public static ConfigUser getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextUtil.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String pref(String key) {
        String value = prefs().getString(key, null);
        return value == null ? "" : value;
    }

    /** The user record last loaded from the server, or an empty one when none is stored. */
    public UserInfoResultBean.DataBean getUser() {
        UserInfoResultBean.DataBean user = (UserInfoResultBean.DataBean) new UserInfoResultBean.DataBean().getModelFirst();
        return user != null ? user : new UserInfoResultBean.DataBean();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserId());
    }

    @Override
    public String getUserId() {
        String id = pref("fbzId");
        return TextUtils.isEmpty(id) ? FileUtils.getInstance(AppContextUtil.getApp()).getLoginID() : id;
    }

    @Override
    public String getUserName() {
        String name = getUser().getName();
        return name == null ? "" : name;
    }

    @Override
    public String getHeadPic() {
        String url = getUser().getPhotoUrl();
        return url == null ? "" : url;
    }

    @Override
    public String getMobilePhoneNumber() {
        String tel = pref("telephone");
        if (TextUtils.isEmpty(tel) && getUser().getTel() != null) {
            tel = getUser().getTel();
        }
        return tel;
    }

    @Override
    public int getUnReadMessageCount() {
        return parseInt(pref("msgCnt"), 0);
    }

    @Override
    public int getUserType() {
        String type = pref("userType");
        if (TextUtils.isEmpty(type)) {
            type = getUser().getFbzType();
        }
        return parseInt(type, -1);
    }

    @Override
    public int getAppType() {
        return AppType.YLGJ.getAppType();
    }

    @Override
    public int getAppTypeForMall() {
        return APP_TYPE_FOR_MALL;
    }

    @Override
    public boolean isAuthentication() {
        return "2".equals(userStatus());
    }

    @Override
    public boolean isBusiness() {
        return getUserType() == 0;
    }

    /** The state of the stored user record, or the one the login stored. */
    @Override
    public String userStatus() {
        String state = getUser().getState();
        return TextUtils.isEmpty(state) ? pref("userState") : state;
    }

    /** Clears what the logins stored and the stored user record. */
    @Override
    public void loginOut() {
        prefs().edit().clear().commit();
        FileUtils.getInstance(AppContextUtil.getApp()).freshLoginInfo();
        try {
            LitePal.deleteAll(UserInfoResultBean.DataBean.class);
        } catch (RuntimeException ignored) {
            // nothing stored
        }
    }

    private static int parseInt(String s, int fallback) {
        try {
            return TextUtils.isEmpty(s) ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
