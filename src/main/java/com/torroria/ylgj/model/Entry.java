package com.torroria.ylgj.model;

/**
 * Plain answer of many calls: state 0 is success, message says why not.
 */
public class Entry {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
