package com.torroria.publish.ui.select_address;

/**
 * One place found by the POI search: where it is, its name (title), its street address (text),
 * its province and its district (cityName).
 */
public class POISearchBean {
    private final double longitude;
    private final double latitude;
    private final String title;
    private final String text;
    private final String provinceName;
    private final String cityName;

    public POISearchBean(double longitude, double latitude, String title, String text, String provinceName, String cityName) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.text = text;
        this.provinceName = provinceName;
        this.cityName = cityName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }
}
