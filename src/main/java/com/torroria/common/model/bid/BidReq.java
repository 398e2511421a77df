package com.torroria.common.model.bid;

/**
 * The query of a requirement's bids: requirement number, bid state and the page asked for, all as
 * text.
 */
public class BidReq {
    private String requirementNum;
    private String bidState;
    private String pageNum;
    private String pageSize;

    public String getRequirementNum() {
        return requirementNum;
    }

    public void setRequirementNum(String requirementNum) {
        this.requirementNum = requirementNum;
    }

    public String getBidState() {
        return bidState;
    }

    public void setBidState(String bidState) {
        this.bidState = bidState;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
