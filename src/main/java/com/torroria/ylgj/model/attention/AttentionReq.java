/*
 * Request body for the followed-drivers page. Position and paging are strings, so a caller sets
 * page 1 as "1" rather than the int 1.
 */
package com.torroria.ylgj.model.attention;

/**
 * Page of the drivers the shipper follows, near a position.
 */
public class AttentionReq {
    private String fbzId;
    private String lat;
    private String lon;
    private String pageNum;
    private String pageSize;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
