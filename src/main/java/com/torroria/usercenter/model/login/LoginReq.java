/*
 * Carries a phone number, its SMS code, the app and user types, and the device's code for a code
 * login.
 */
package com.torroria.usercenter.model.login;

/**
 * A login by SMS code; it is sent as JSON, encrypted.
 */
public class LoginReq {
    private String tel;
    private String vcode;
    /**
     * Int fields default to 0 when their setter is not called.
     */
    private int appType;
    private int userType;
    private String mobileCode;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }
}
