/*
 * Collects what registering sends: the phone and SMS code, an invite code, the app and user types,
 * the device's code, and where the user is.
 */
package com.torroria.usercenter.model.register;

/**
 * A registration; it is sent as JSON, encrypted.
 */
public class RegisterReq {
    private String tel;
    private String vcode;
    private String inviteCode;
    /**
     * Unset types stay 0, unlike the string fields, which stay null.
     */
    private int appType;
    private int userType;
    private String mobileCode;
    /**
     * Location is held as text: the coordinates plus the province, city and area; any field left
     * unset stays null.
     */
    private String longitude;
    private String latitude;
    private String province;
    private String city;
    private String area;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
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

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
