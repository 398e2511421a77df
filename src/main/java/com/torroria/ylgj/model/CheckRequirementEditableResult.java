package com.torroria.ylgj.model;

/**
 * Whether a published goods source may still be changed (requirement/checkReqEdit).
 */
public class CheckRequirementEditableResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
