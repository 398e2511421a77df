package com.torroria.ylgj.model;

/**
 * Answer to the SMS code request of an insurance-only third-party payment.
 */
public class ThirdPartyPayInstanceOnlyResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
