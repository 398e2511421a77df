package cn.torroria.mall.library.bean;

/**
 * One mall product of a goods list: its id, name, thumbnail, discount price and old price.
 */
public class ProductResult {
    private String id;
    private String goodsName;
    private String goodsThumbnail;
    private double discountPrice;
    private double oldPrice;

    public String getId() {
        return id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsThumbnail() {
        return goodsThumbnail;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }
}
