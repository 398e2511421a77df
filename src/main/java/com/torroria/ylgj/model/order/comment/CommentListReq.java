/*
 * Request body for one page of a user's comments, with every field, page numbers included, held as
 * text. The setters only store values, so any field the caller never sets stays null.
 */
package com.torroria.ylgj.model.order.comment;

/**
 * Query of a page of comments: the user's (userId) given (evaluateType 1) or received (2).
 */
public class CommentListReq {
    private String pageNum;
    private String pageSize;
    private String appType;
    private String userId;
    private String evaluateType;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }
}
