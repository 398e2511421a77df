/*
 * Holds an answer whose data string is the WeChat pay service address, alongside the usual int
 * state and message.
 */
package com.torroria.ylgj.model;

/**
 * Address of the WeChat pay service (system/code/trunkWxPay).
 */
public class WXPayBaseUrl {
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
