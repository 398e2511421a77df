/*
 * Request body for a page of goods sources. The caller sets paging, position and province, then
 * any filters, through setters that only store values. Range filters come in min and max text
 * pairs for size, weight and postage. Multi-choice filters such as car lengths, car types and
 * goods types each hold several choices in one string. Fields never set keep null or zero.
 */
package com.torroria.ylgj.model.restruct.source;

/**
 * A page of goods sources near a position, with the source list's filters (all bounds as text).
 */
public class SourceListReq {
    /**
     * These are ints, so when unset they stay 0, which cannot be told apart from a chosen 0.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Degrees as doubles; if unset they stay 0.0, which is a real point on the map, so callers set
     * both together.
     */
    private double latitude;
    private double longitude;
    private int provinceId;
    private String carLengthCodes;
    private String carTypes;
    private String contactsName;
    private String goodsName;
    private String goodsTypeIds;
    private String goodsSizesMin;
    private String goodsSizesMax;
    private String goodsWeightMin;
    private String goodsWeightMax;
    private String postageMin;
    private String postageMax;
    private String isMobile;
    private String platCode;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCarLengthCodes(String carLengthCodes) {
        this.carLengthCodes = carLengthCodes;
    }

    public void setCarTypes(String carTypes) {
        this.carTypes = carTypes;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsTypeIds(String goodsTypeIds) {
        this.goodsTypeIds = goodsTypeIds;
    }

    public void setGoodsSizesMin(String goodsSizesMin) {
        this.goodsSizesMin = goodsSizesMin;
    }

    public void setGoodsSizesMax(String goodsSizesMax) {
        this.goodsSizesMax = goodsSizesMax;
    }

    public void setGoodsWeightMin(String goodsWeightMin) {
        this.goodsWeightMin = goodsWeightMin;
    }

    public void setGoodsWeightMax(String goodsWeightMax) {
        this.goodsWeightMax = goodsWeightMax;
    }

    public void setPostageMin(String postageMin) {
        this.postageMin = postageMin;
    }

    public void setPostageMax(String postageMax) {
        this.postageMax = postageMax;
    }

    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }
}
