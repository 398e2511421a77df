package com.torroria.ylgj.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torroria.ylgj.js.JSON;

import org.json.JSONObject;

/**
 * Keeps what the app stores about the signed-in user in a private preferences file: the number
 * typed at sign-in, the whole sign-in answer (from which the token and login id are read)
 * and the shipper type.
 */
public class FileUtils {

    private static final String FILE = "login_info";
    private static final String KEY_TEL = "tel";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_USER_TYPE = "userType";

    private static volatile FileUtils sInstance;

    private final SharedPreferences mPreferences;

    private FileUtils(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static FileUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (FileUtils.class) {
                if (sInstance == null) {
                    sInstance = new FileUtils(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Stores the sign-in: the number and the server's answer as JSON. The password is not kept.
     */
    public void storeLoginInfo(String tel, String password, JSON json) {
        mPreferences.edit()
                .putString(KEY_TEL, tel)
                .remove(KEY_PASSWORD)
                .putString(KEY_LOGIN, json == null ? null : json.toString())
                .apply();
    }

    /**
     * Forgets the stored sign-in (on sign-out or a failed sign-in).
     */
    public void freshLoginInfo() {
        mPreferences.edit().clear().apply();
    }

    /**
     * The token of the stored sign-in answer, or "" when nobody is signed in.
     */
    public String getToken() {
        return read("token");
    }

    /**
     * The user id of the stored sign-in answer, or "".
     */
    public String getLoginID() {
        String id = read("id");
        if (TextUtils.isEmpty(id)) {
            id = read("userId");
        }
        if (TextUtils.isEmpty(id)) {
            id = read("fbzId");
        }
        return id;
    }

    public String getTel() {
        return mPreferences.getString(KEY_TEL, "");
    }

    public void setUserType(String userType) {
        mPreferences.edit().putString(KEY_USER_TYPE, userType).apply();
    }

    /**
     * The shipper type last set, else the one of the sign-in answer.
     */
    public String getUserType() {
        String type = mPreferences.getString(KEY_USER_TYPE, null);
        return type != null ? type : read("userType");
    }

    /**
     * A key of the stored answer, looked up at its top level and then under "data".
     */
    private String read(String key) {
        String login = mPreferences.getString(KEY_LOGIN, null);
        if (TextUtils.isEmpty(login)) {
            return "";
        }
        JSON json = new JSON(login);
        String value = json.getString(key);
        if (TextUtils.isEmpty(value)) {
            JSONObject data = json.getObject().optJSONObject("data");
            if (data != null) {
                value = new JSON(data).getString(key);
            }
        }
        return value;
    }
}
