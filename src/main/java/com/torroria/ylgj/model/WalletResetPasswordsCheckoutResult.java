package com.torroria.ylgj.model;

/**
 * Answer to the holder check: state "0" is success.
 */
public class WalletResetPasswordsCheckoutResult {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
