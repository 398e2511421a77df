/*
 * Read-only answer holding only a state code and a message, with no setters.
 */
package com.torroria.ylgj.model;

/**
 * A carrier's data (FreightAPI.getCarrier).
 */
public class CarrierResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
