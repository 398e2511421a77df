package com.torroria.publish.model;

import java.util.List;

/**
 * A province of the city data with its cities; check is its mark in the picker.
 */
public class ProvinceModel {
    private String name;
    private List<CityModel> cityList;
    private boolean check;

    public String getName() {
        return name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
