/*
 * Request body for a feedback message; userType is a string, and all four fields stay null until
 * their setters are called.
 */
package com.torroria.ylgj.model.feedBack;

/**
 * A feedback message of the user.
 */
public class FeedBackReq {
    private String userId;
    private String userType;
    private String content;
    private String contact;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
