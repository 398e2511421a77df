package com.torroria.publish.model;

import java.util.List;

/**
 * A city of the city data with its districts; check is its mark in the picker.
 */
public class CityModel {
    private String name;
    private List<DistrictModel> districtList;
    private boolean check;

    public String getName() {
        return name;
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
