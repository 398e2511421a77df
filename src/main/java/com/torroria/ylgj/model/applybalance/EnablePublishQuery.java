package com.torroria.ylgj.model.applybalance;

/**
 * Asks whether the user may publish goods (settle/checkEnablePublish).
 */
public class EnablePublishQuery {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
