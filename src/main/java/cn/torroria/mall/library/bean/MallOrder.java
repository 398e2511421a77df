package cn.torroria.mall.library.bean;

/**
 * One mall order: a product bought or an oil card topped up. state "0" awaits payment, "1" awaits
 * delivery, "2" awaits receipt, "3" is done; stateName is the server's wording of it.
 */
public class MallOrder {
    private String id;
    private String orderNo;
    private String goodsName;
    private double amount;
    private String state;
    private String stateName;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getAmount() {
        return amount;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
