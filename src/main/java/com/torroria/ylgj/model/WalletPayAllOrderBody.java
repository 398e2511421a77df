/*
 * Request body for paying several orders at once from the wallet; all of the order ids travel in
 * the single string orderIds.
 */
package com.torroria.ylgj.model;

/**
 * Pays several orders from the wallet.
 */
public class WalletPayAllOrderBody {
    private String userId;
    private String orderIds;
    private String password;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
