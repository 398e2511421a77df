package com.torroria.ylgj.model;

/**
 * Alipay order string of a recharge or payment: data is the string to hand to Alipay.
 */
public class WalletALiPayResult {
    private String state;
    private String message;
    private String data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
