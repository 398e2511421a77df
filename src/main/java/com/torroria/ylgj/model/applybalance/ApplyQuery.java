package com.torroria.ylgj.model.applybalance;

/**
 * Applies for periodic settlement: isSingleWeight and the uploaded files' ids.
 */
public class ApplyQuery {
    private String userId;
    private int isSingleWeight;
    private String fileIds;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setIsSingleWeight(int isSingleWeight) {
        this.isSingleWeight = isSingleWeight;
    }

    public void setFileIds(String fileIds) {
        this.fileIds = fileIds;
    }
}
