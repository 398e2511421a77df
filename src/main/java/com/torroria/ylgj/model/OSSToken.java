package com.torroria.ylgj.model;

/**
 * Temporary OSS upload credentials (FreightAPI.getOSSToken).
 */
public class OSSToken {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
