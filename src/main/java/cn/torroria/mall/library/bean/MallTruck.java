/*
 * Holds one used truck listing, either built on the device from the seller's form entries or read
 * from the mall server. The form-side constructor fills only what the seller typed and the photos.
 * The id, the cover and the release time are left for the server's copy to carry.
 */
package cn.torroria.mall.library.bean;

import java.util.List;

/**
 * A used truck offered for sale: what the seller entered, the photos (as data URLs; lists carry
 * only the first, as cover) and when it was released.
 */
public class MallTruck {
    private String id;
    private String userId;
    private String title;
    private String brand;
    /**
     * Price and mileage are kept as the text the seller entered, not as numbers, so no unit or
     * format is applied here.
     */
    private String price;
    private String mileage;
    private String city;
    private String phone;
    private String description;
    private String cover;
    private List<String> photos;
    private String createTime;

    /**
     * Sets only the entered fields. On an object built this way, getId, getCover and getCreateTime
     * return null.
     */
    public MallTruck(String userId, String title, String brand, String price, String mileage, String city,
                     String phone, String description, List<String> photos) {
        this.userId = userId;
        this.title = title;
        this.brand = brand;
        this.price = price;
        this.mileage = mileage;
        this.city = city;
        this.phone = phone;
        this.description = description;
        this.photos = photos;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getMileage() {
        return mileage;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getCreateTime() {
        return createTime;
    }
}
