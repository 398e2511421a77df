package com.torroria.ylgj.model;

/**
 * The shipper's loan application state; the screen does not read it yet.
 */
public class getApplicationStatePayload {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
