package com.torroria.ylgj.model;

/**
 * Answer to setting a new wallet password.
 */
public class WalletResetPasswordsResult {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
