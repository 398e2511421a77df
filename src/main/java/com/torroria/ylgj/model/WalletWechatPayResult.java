/*
 * Decoded WeChat pay answer with only getters; the six pay fields come back exactly as decoded,
 * and each is null when the answer leaves it out.
 */
package com.torroria.ylgj.model;

/**
 * WeChat pay parameters of a recharge or payment, flat at the top level of the answer.
 */
public class WalletWechatPayResult {
    private String state;
    private String message;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text rather than a number, so it is handed on without any conversion.
     */
    private String timestamp;
    private String sign;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
