package com.torroria.ylgj.model;

/**
 * Registers a shipper account with phone and password (legacy sign-up).
 */
public class RegisterBody {
    private String userType;
    private String tel;
    private String password;

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
