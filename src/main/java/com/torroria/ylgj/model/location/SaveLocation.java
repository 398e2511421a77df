package com.torroria.ylgj.model.location;

/**
 * The last position the app found, kept for the driver searches.
 */
public class SaveLocation {
    private String city;
    private String lat;
    private String lon;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
