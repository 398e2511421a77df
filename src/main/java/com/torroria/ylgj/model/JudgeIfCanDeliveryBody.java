package com.torroria.ylgj.model;

/**
 * Asks whether the shipper may publish goods now.
 */
public class JudgeIfCanDeliveryBody {
    private String fbzId;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }
}
