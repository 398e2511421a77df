package cn.torroria.tbmall.library.bean;

/**
 * The location the app gives the mall: latitude and longitude as text.
 */
public class MallLocation {
    private final String latitude;
    private final String longitude;

    public MallLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
