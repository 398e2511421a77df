package com.torroria.ylgj.model;

/**
 * Alipay order string of an order payment: data is the string to hand to Alipay.
 */
public class AliPaySignatureResult {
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
