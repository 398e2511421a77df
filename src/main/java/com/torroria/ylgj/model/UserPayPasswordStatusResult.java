package com.torroria.ylgj.model;

/**
 * Whether the third-party wallet has a password: state 0 is success; verificationState 0 means
 * none is set, 1 that one is.
 */
public class UserPayPasswordStatusResult {
    private int state;
    private String message;
    private int verificationState;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getVerificationState() {
        return verificationState;
    }
}
