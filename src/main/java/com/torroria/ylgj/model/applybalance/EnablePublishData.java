package com.torroria.ylgj.model.applybalance;

/**
 * Whether the shipper may publish goods under a settlement way (FreightAPI.checkEnablePublish).
 */
public class EnablePublishData {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
