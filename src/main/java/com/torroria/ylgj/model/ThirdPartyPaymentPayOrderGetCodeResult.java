package com.torroria.ylgj.model;

/**
 * Answer to the SMS code request of a third-party order payment.
 */
public class ThirdPartyPaymentPayOrderGetCodeResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
