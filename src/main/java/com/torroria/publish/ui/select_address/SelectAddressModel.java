package com.torroria.publish.ui.select_address;

import cn.torroria.constants.event.BaseEvent;

/**
 * A detailed loading (type "5555") or unloading ("6666") address picked by search or on the map,
 * posted back to the publish screens: its place (latitude, longitude), the street address (text)
 * and the province and district it lies in (title).
 */
public class SelectAddressModel extends BaseEvent {
    private double latitude;
    private double longitude;
    private String text;
    private String title;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
