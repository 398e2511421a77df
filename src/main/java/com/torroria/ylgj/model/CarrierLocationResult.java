/*
 * Read-only answer with a state code, a message and a coordinate pair; numbers that are never
 * filled stay 0 and the message stays null.
 */
package com.torroria.ylgj.model;

/**
 * Last known position of a carrier.
 */
public class CarrierLocationResult {
    private int state;
    private String message;
    private double lat;
    private double lon;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
