package com.torroria.ylgj.model.order.comment;

/**
 * A page of comments of a user; evaluateType picks which comments.
 */
public class CommentListReq {
    private String userId;
    private String appType;
    private String evaluateType;
    private String pageNum;
    private String pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
