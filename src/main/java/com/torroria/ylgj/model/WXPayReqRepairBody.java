package com.torroria.ylgj.model;

/**
 * Asks for the WeChat pay parameters of an invoice order.
 */
public class WXPayReqRepairBody {
    private String fbzId;
    private String orderId;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
