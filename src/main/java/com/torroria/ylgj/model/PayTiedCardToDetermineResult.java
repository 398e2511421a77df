package com.torroria.ylgj.model;

/**
 * Answer to the third-party bound-card payment.
 */
public class PayTiedCardToDetermineResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
