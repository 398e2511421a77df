package com.torroria.shiporder.model;

/**
 * The query of waybills (freights): of a shipper or of a driver, in one freight state, one page at
 * a time; unloadUrlFlag is sent only when set (to 1).
 */
public class FreightReq {
    private String fbzId;
    private String cyzId;
    private String freightState;
    private String pageNum;
    private String pageSize;
    private Integer unloadUrlFlag;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public void setFreightState(String freightState) {
        this.freightState = freightState;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUnloadUrlFlag(int unloadUrlFlag) {
        this.unloadUrlFlag = unloadUrlFlag;
    }
}
