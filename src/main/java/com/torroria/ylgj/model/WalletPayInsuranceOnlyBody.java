package com.torroria.ylgj.model;

/**
 * Pays only the insurance of an order from the wallet.
 */
public class WalletPayInsuranceOnlyBody {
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
