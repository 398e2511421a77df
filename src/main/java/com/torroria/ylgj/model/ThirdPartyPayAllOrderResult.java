package com.torroria.ylgj.model;

/**
 * Answer to the SMS code request of a several-order third-party payment.
 */
public class ThirdPartyPayAllOrderResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
