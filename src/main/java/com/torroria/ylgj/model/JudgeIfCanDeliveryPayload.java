package com.torroria.ylgj.model;

/**
 * Whether the shipper may publish goods now: data is true or false.
 */
public class JudgeIfCanDeliveryPayload {
    private int state;
    private String message;
    private boolean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
