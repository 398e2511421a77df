package com.torroria.publish.model;

/**
 * The freight a shipper offers: the amount and its unit (type 1 a ton, 2 a cube, 3 a trip, 4
 * negotiable, with no amount).
 */
public class FreightModel {
    private String freight;
    private int type;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
