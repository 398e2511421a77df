package com.torroria.ylgj.model;

/**
 * Goods sources of the shipper (requirement/fbzReqList).
 */
public class OrderListResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
