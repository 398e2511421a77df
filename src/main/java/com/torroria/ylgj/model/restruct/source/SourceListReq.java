package com.torroria.ylgj.model.restruct.source;

/**
 * Body asking for a page of goods sources (FreightAPI.getGoodsSourceList): page, the asker's
 * position and province, and the filters (car lengths and types, contact, goods name, type ids,
 * size, weight and postage ranges).
 */
public class SourceListReq {
    private int pageNum;
    private int pageSize;
    private double latitude;
    private double longitude;
    private int provinceId;
    private String carLengthCodes;
    private String contactsName;
    private String goodsName;
    private String goodsSizesMax;
    private String goodsSizesMin;
    private String goodsTypeIds;
    private String goodsWeightMax;
    private String goodsWeightMin;
    private String postageMax;
    private String postageMin;
    private String isMobile;
    private String carTypes;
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

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsSizesMax(String goodsSizesMax) {
        this.goodsSizesMax = goodsSizesMax;
    }

    public void setGoodsSizesMin(String goodsSizesMin) {
        this.goodsSizesMin = goodsSizesMin;
    }

    public void setGoodsTypeIds(String goodsTypeIds) {
        this.goodsTypeIds = goodsTypeIds;
    }

    public void setGoodsWeightMax(String goodsWeightMax) {
        this.goodsWeightMax = goodsWeightMax;
    }

    public void setGoodsWeightMin(String goodsWeightMin) {
        this.goodsWeightMin = goodsWeightMin;
    }

    public void setPostageMax(String postageMax) {
        this.postageMax = postageMax;
    }

    public void setPostageMin(String postageMin) {
        this.postageMin = postageMin;
    }

    public void setIsMobile(String isMobile) {
        this.isMobile = isMobile;
    }

    public void setCarTypes(String carTypes) {
        this.carTypes = carTypes;
    }

    public void setPlatCode(String platCode) {
        this.platCode = platCode;
    }
}
