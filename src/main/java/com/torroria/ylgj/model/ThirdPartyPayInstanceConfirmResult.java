package com.torroria.ylgj.model;

/**
 * Answer to confirming an insurance-only third-party payment.
 */
public class ThirdPartyPayInstanceConfirmResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
