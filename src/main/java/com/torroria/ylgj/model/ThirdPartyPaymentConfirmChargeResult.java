package com.torroria.ylgj.model;

/**
 * Answer to confirming a third-party wallet recharge.
 */
public class ThirdPartyPaymentConfirmChargeResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
