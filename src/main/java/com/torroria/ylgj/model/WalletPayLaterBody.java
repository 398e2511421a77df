/*
 * Request body for paying deferred freight from the wallet: user, order and wallet password, each
 * null until it is set.
 */
package com.torroria.ylgj.model;

/**
 * Pays an order's deferred freight from the wallet.
 */
public class WalletPayLaterBody {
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
