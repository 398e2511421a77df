package com.torroria.usercenter.model.onekeylogin;

/**
 * A one-key login: the operator's token, the app type and the device's id (mobileCode).
 */
public class OneKeyLoginReq {
    private String token;
    private String appType;
    private String mobileCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }
}
