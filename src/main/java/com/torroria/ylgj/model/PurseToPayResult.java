package com.torroria.ylgj.model;

/**
 * Answer to paying from the wallet: on this legacy call state "1" is success.
 */
public class PurseToPayResult {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
