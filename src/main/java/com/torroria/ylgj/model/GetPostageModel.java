package com.torroria.ylgj.model;

/**
 * Postage of a paper invoice (FreightAPI.getPostage).
 */
public class GetPostageModel {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
