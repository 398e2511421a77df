package com.torroria.shiporder.v.orderDetail.dialog;

/**
 * Body of a request to change an order's freight: the new amount, why, a picture of the proof and
 * the order.
 */
public class EditFreightReq {
    private String changeAmount;
    private String changeDescribe;
    private String changeImgUrl;
    private String orderId;

    public void setChangeAmount(String changeAmount) {
        this.changeAmount = changeAmount;
    }

    public void setChangeDescribe(String changeDescribe) {
        this.changeDescribe = changeDescribe;
    }

    public void setChangeImgUrl(String changeImgUrl) {
        this.changeImgUrl = changeImgUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
