/*
 * Request body for the nearby-driver search. Every field is a string, including position, radius
 * and paging, and any filter left unset stays null.
 */
package com.torroria.ylgj.model.driver;

/**
 * Page of drivers near a position, filtered by truck type and length.
 */
public class DriverInfoReq {
    private String lat;
    private String lon;
    private String startAddress;
    private String carType;
    private String carLength;
    /**
     * maxDistance is text as well; this class fixes no unit for it.
     */
    private String maxDistance;
    /**
     * Paging is text too: pageNum and pageSize must be set as strings such as "1" and "20".
     */
    private String pageNum;
    private String pageSize;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setMaxDistance(String maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
