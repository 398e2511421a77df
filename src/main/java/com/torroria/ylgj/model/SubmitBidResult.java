package com.torroria.ylgj.model;

/**
 * Answer to the wallet password check and similar legacy wallet calls: state 1 means the password
 * is wrong, the server's message says so.
 */
public class SubmitBidResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
