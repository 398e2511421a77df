package com.torroria.publish.model;

/**
 * A district of the city data; check is its mark in the picker.
 */
public class DistrictModel {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
