package com.torroria.ylgj.model;

/**
 * Answer to choosing a driver for goods: state "0" is success.
 */
public class ChoiceHimResult {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
