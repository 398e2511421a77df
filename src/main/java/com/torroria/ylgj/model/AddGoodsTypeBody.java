package com.torroria.ylgj.model;

/**
 * Adds a shipper's own goods type (FreightAPI.addGoodsType).
 */
public class AddGoodsTypeBody {
    private String fbzId;
    private String typeName;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
