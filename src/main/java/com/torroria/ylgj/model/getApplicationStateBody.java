package com.torroria.ylgj.model;

/**
 * Asks for the shipper's loan application state and trade figures.
 */
public class getApplicationStateBody {
    private String userId;
    private int productId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
