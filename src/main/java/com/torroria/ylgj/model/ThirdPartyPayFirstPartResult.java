package com.torroria.ylgj.model;

/**
 * Answer to the SMS code request of a first-part third-party payment.
 */
public class ThirdPartyPayFirstPartResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
