package com.torroria.ylgj.model;

/**
 * Answer to changing a published goods source.
 */
public class ModifyResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
