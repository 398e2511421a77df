package com.torroria.publish.model;

/**
 * Adds a shipper's own goods type from the publish module; its fields go out as query parameters.
 */
public class AddGoodsTypeBody {
    private String fbzId;
    private String goodsType;
    private int dzType;

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setDzType(int dzType) {
        this.dzType = dzType;
    }
}
