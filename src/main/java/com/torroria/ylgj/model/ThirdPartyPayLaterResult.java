package com.torroria.ylgj.model;

/**
 * Answer to the SMS code request of a deferred-freight third-party payment.
 */
public class ThirdPartyPayLaterResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
