package com.torroria.ylgj.model;

/**
 * Answer to publishing a goods source again.
 */
public class RetryDeliverGoodsResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
