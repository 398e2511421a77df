package com.torroria.ylgj.model;

/**
 * Asks for the Alipay order string of an invoice order payment.
 */
public class AlipaySignatureRepairbody {
    private String fbzId;
    private String orderId;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
