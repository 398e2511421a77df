package com.torroria.ylgj.model;

/**
 * Asks whether the third-party wallet has a password.
 */
public class UserPayPasswordStatusBody {
    private String userId;
    private int appType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
