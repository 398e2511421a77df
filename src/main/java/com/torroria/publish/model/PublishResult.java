package com.torroria.publish.model;

/**
 * Answer to publishing or changing goods: state "0" is success and reqId names the goods source.
 */
public class PublishResult {
    private String state;
    private String message;
    private String reqId;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getReqId() {
        return reqId;
    }
}
