/*
 * Reply to a source page query, exposing only the reply's state and message.
 */
package com.torroria.ylgj.model.restruct.source;

/**
 * A page of goods sources.
 */
public class SourceListResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
