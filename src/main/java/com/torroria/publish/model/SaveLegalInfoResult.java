package com.torroria.publish.model;

/**
 * The answer to saving the legal person: state "0" means it was saved.
 */
public class SaveLegalInfoResult {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
