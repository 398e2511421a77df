package com.torroria.ylgj.model;

/**
 * Plain answer of many calls: state "0" is success and message says what happened.
 */
public class ApiResponResult {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /** True when the server answered state 0. */
    public boolean isSuccess() {
        return "0".equals(state);
    }
}
