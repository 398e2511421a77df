package com.torroria.ylgj.model;

/**
 * Answer to confirming a several-order third-party payment.
 */
public class ThirdPartyPayAllOrderConfirmResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
