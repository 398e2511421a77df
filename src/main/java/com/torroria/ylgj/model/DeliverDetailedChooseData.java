package com.torroria.ylgj.model;

/**
 * A detailed address picked on the map for the start or the end of a route.
 */
public class DeliverDetailedChooseData {
    private boolean start;
    private double latitude;
    private double longitude;
    private String detailed;

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDetailed(String detailed) {
        this.detailed = detailed;
    }
}
