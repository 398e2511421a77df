package com.torroria.ylgj.model;

/**
 * Answer to confirming a first-part third-party payment.
 */
public class ThirdPartyPayFirstPartConfirmResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
