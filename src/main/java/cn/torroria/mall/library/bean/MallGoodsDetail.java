package cn.torroria.mall.library.bean;

/**
 * One mall product as its detail page shows it: the list fields plus sales, description, the
 * shop (name and IM account to chat with) and whether the user follows it.
 */
public class MallGoodsDetail {
    private String id;
    private String goodsName;
    private String goodsThumbnail;
    private double discountPrice;
    private double oldPrice;
    private int sales;
    private String description;
    private String shopName;
    private String imAccount;
    private boolean followed;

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

    public int getSales() {
        return sales;
    }

    public String getDescription() {
        return description;
    }

    public String getShopName() {
        return shopName;
    }

    public String getImAccount() {
        return imAccount;
    }

    public boolean isFollowed() {
        return followed;
    }
}
