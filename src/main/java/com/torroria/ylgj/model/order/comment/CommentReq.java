/*
 * Request body for posting a comment. The caller fills it through setters, naming the parties by
 * fbzId and cyzId, the order by freightNum, and adding the text, the score and the anonymity flag;
 * unset fields stay null.
 */
package com.torroria.ylgj.model.order.comment;

/**
 * A comment on a driver after an order; score is the star rating, noName "1" an anonymous comment.
 */
public class CommentReq {
    private String appType;
    private String fbzId;
    private String cyzId;
    private String freightNum;
    private String comment;
    /**
     * A float, so a half-star rating such as 4.5 is kept, while the other fields are text.
     */
    private float score;
    private String noName;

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

    public void setNoName(String noName) {
        this.noName = noName;
    }
}
