package com.torroria.ylgj.model;

/**
 * Asks for the shipper's trade figures of a period type.
 */
public class StatisticalDataReq {
    private String userId;
    private String type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
