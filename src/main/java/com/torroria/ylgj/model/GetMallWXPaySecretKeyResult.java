package com.torroria.ylgj.model;

/**
 * WeChat pay parameters of a mall order (ylhmall/wxpay/pay).
 */
public class GetMallWXPaySecretKeyResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
