package com.torroria.ylgj.model;

/**
 * Answer to confirming a third-party order payment.
 */
public class ThirdPartyPaymentConfirmPayOrderResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
