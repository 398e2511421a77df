package com.torroria.common.model;

import cn.torroria.constants.event.BaseEvent;

/**
 * A place picked on the address screens (or by a POI search): province, city, district (area),
 * address, area code and coordinates. It is posted as an event; tag names the screen and field that
 * asked for it (e.g. "11113" loading place, "22223" unloading place).
 */
public class SelectLocationModel extends BaseEvent {
    private String province;
    private String city;
    private String area;
    private String address;
    private String detailAddress;
    private String code;
    private double lat;
    private double lon;
    private String tag;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
