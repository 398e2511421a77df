package com.torroria.ylgj.model.feedBack;

/**
 * Answer to sending feedback: state 0 is success.
 */
public class FeedBackResult {
    private int state;
    private String message;

    public String getMessage() {
        return message;
    }

    /** True when the server answered state 0. */
    public boolean isSuccess() {
        return state == 0;
    }
}
