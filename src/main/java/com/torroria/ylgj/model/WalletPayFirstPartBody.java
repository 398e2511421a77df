package com.torroria.ylgj.model;

/**
 * Pays the first part of an order's freight from the wallet.
 */
public class WalletPayFirstPartBody {
    private String userId;
    private String orderId;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
