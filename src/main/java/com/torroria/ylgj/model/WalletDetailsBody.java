/*
 * Request body for one wallet statement page; pageNum and pageSize are ints and stay 0 until their
 * setters are called.
 */
package com.torroria.ylgj.model;

/**
 * Page of the wallet statement to fetch.
 */
public class WalletDetailsBody {
    private String userId;
    private int pageNum;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
