package com.torroria.ylgj.model.applybalance;

/**
 * Body of the publish permission check (FreightAPI.checkEnablePublish): the shipper asking.
 */
public class EnablePublishQuery {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
