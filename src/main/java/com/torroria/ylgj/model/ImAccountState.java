package com.torroria.ylgj.model;

/**
 * Answer to changing the IM account's state (login/editImAccountState).
 */
public class ImAccountState {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
