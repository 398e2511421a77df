package com.torroria.ylgj.model;

/**
 * Newer goods type list answer: state 1 is a failure to show.
 */
public class GoodsTypeListResultNew {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
