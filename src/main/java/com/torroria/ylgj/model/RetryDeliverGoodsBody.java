package com.torroria.ylgj.model;

/**
 * Publishes a goods source again with a new loading time.
 */
public class RetryDeliverGoodsBody {
    private String reqId;
    private String deliverTime;

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }
}
