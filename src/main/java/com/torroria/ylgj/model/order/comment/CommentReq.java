package com.torroria.ylgj.model.order.comment;

/**
 * A comment on a driver after an order; score is the star rating.
 */
public class CommentReq {
    private String appType;
    private String fbzId;
    private String cyzId;
    private String freightNum;
    private String comment;
    private float score;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
