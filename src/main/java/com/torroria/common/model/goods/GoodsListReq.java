package com.torroria.common.model.goods;

/**
 * The query of a shipper's goods list: shipper id, page and, for the published list, the
 * requirement state.
 */
public class GoodsListReq {
    private String fbzId;
    private String pageSize;
    private String pageNum;
    private String state;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
