package com.torroria.ylgj.model.applybalance;

/**
 * Body applying for a settlement way (FreightAPI.applyBalance): the shipper, whether goods are
 * settled by single weight (1) or not (0), and the ids of the uploaded papers.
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
