package com.torroria.ylgj.model;

/**
 * Answer to confirming a rest-of-freight third-party payment.
 */
public class ThirdPartyPayLeftPartConfirmResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
