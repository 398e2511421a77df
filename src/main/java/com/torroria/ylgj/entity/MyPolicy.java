package com.torroria.ylgj.entity;

import java.io.Serializable;

/**
 * A cargo insurance policy of the signed-in shipper; it travels in broadcasts under "myPolicy".
 * payState 2 is unpaid, 3 insured, 4 refundable; action 7 locks changes.
 */
public class MyPolicy implements Serializable {
    private String reqId;
    private int payState;
    private int action;

    public String getReqId() {
        return reqId;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getAction() {
        return action;
    }
}
