/*
 * Carries the server's answer as state, message and data, where data holds the address; each field
 * has only a getter.
 */
package com.torroria.ylgj.model;

/**
 * Address of the Alipay service (system/code/truckAliPay).
 */
public class AlipayBaseUrl {
    private int state;
    private String message;
    private String data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
