package com.torroria.ylgj.model;

/**
 * Answer to the legacy phone and password sign-in: state "0" is success; the whole answer is
 * stored, the user's id, token and userType included (FileUtils reads them back).
 */
public class RegisterResult {
    private String state;
    private String message;
    private String id;
    private String token;
    private String userType;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
