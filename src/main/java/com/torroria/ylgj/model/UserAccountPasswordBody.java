package com.torroria.ylgj.model;

/**
 * Checks the wallet password before a withdrawal.
 */
public class UserAccountPasswordBody {
    private String userId;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
