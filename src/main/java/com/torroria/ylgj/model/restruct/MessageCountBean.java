package com.torroria.ylgj.model.restruct;

/**
 * Number of unread messages: state 0 is success and data is the count.
 */
public class MessageCountBean {
    private int state;
    private String message;
    private int data;

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }

    /** True when the server answered state 0. */
    public boolean isSuccess() {
        return state == 0;
    }
}
