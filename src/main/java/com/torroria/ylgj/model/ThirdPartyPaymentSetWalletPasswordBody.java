/*
 * Holds the user, the app type and the new password for setting the wallet password. Only setters
 * exist, and the class itself never reads them.
 */
package com.torroria.ylgj.model;

/**
 * Sets the third-party wallet password.
 */
public class ThirdPartyPaymentSetWalletPasswordBody {
    private String userId;
    private int appType;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
