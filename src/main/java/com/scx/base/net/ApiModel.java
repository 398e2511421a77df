package com.scx.base.net;

/**
 * The server's reply envelope {"state", "message", "data"}: state "0" means the call went
 * through, message is the text to show, data the payload. Replies with a payload of their own
 * type extend it.
 */
public class ApiModel {
    private String state;
    private String message;
    private Object data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    /** True when the server reports success, state 0. */
    public boolean isSuccess() {
        return "0".equals(state);
    }
}
