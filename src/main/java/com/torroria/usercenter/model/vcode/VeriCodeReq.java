package com.torroria.usercenter.model.vcode;

/**
 * Asks for an SMS code (fbz/fbzInfo/v1/vcode); appType 1 is this app, userType 1 a shipper.
 */
public class VeriCodeReq {
    private String tel;
    private String password;
    private int appType;
    private int userType;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
