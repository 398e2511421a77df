package com.torroria.ylgj.model;

/**
 * Release history entry of the app (ylh-api/ver/getVersionInfoHistory).
 */
public class VersionInfo {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
