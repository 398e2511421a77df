/*
 * Write-only request with two text values, each set separately and never read or checked in this
 * class.
 */
package com.torroria.ylgj.model;

/**
 * Checks the wallet password (wallet/checkPassword).
 */
public class ComparePasswordBody {
    private String userId;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
