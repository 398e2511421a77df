package com.torroria.ylgj.model.message;

/**
 * One message in full (FreightAPI.rMsgDetail).
 */
public class MsgDetailResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
