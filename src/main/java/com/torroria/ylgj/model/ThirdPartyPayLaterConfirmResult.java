package com.torroria.ylgj.model;

/**
 * Answer to confirming a deferred-freight third-party payment.
 */
public class ThirdPartyPayLaterConfirmResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
