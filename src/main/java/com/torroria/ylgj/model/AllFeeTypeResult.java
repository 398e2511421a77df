package com.torroria.ylgj.model;

/**
 * Fee types of the platform (FreightAPI.getAllFee).
 */
public class AllFeeTypeResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
