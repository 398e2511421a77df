package com.torroria.shiporder.model;

import java.util.List;

/**
 * The detail of an order (a bid taken): the bid in bidDetail, the goods counted at loading and
 * unloading in orderInfo, the premium, the insurance products on offer and the signed transport
 * agreement. The payload sits at the top level, not under data.
 */
public class OrderDetailModel {
    private BidDetailBean bidDetail;
    private OrderInfoBean orderInfo;
    private double insurance_money;
    private List<LkproductsBean> lkproducts;
    private String signSealImgUrl;

    public BidDetailBean getBidDetail() {
        return bidDetail;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public double getInsurance_money() {
        return insurance_money;
    }

    public List<LkproductsBean> getLkproducts() {
        return lkproducts;
    }

    public String getSignSealImgUrl() {
        return signSealImgUrl;
    }

    /**
     * The bid: its driver and truck, route, goods, amounts and states. dzType "1" is a whole-truck
     * (bulk) order; orderState 1 and 7 wait for payment, 3 waits for receipt, 4 is done; settleType
     * "1" pays part first, "2" pays on arrival; settlePayState "0" unpaid, "1" paid; fbzComment 0
     * not yet commented; payTotalType "1" pays by the count at loading.
     */
    public static class BidDetailBean {
        private String id;
        private String bidId;
        private String dzType;
        private int orderState;
        private String settleType;
        private String settlePayState;
        private String payTotalType;
        private String percent;
        private double payTotal;
        private double postage;
        private double fbzTax;
        private double total;
        private double price;
        private double goodsValue;
        private double bidWeight;
        private double lossCount;
        private double lossCountT;
        private int fbzComment;
        private String cyzId;
        private String cyzName;
        private String cyzTel;
        private String cyzLicense;
        private String cyzCarType;
        private String cyzCarLength;
        private double cyzCarLoad;
        private int cyzScoreInt;
        private String goodsName;
        private String goodsWeightUnit;
        private String bidTime;
        private String deliverTime;
        private String startAddress;
        private String startAddressDetail;
        private String arriveAddress;
        private String arriveAddressDetail;
        private String feeAgent;
        private String feeAgentName;

        public String getId() {
            return id;
        }

        public String getBidId() {
            return bidId;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getSettleType() {
            return settleType;
        }

        public String getSettlePayState() {
            return settlePayState;
        }

        public String getPayTotalType() {
            return payTotalType;
        }

        public String getPercent() {
            return percent;
        }

        public double getPayTotal() {
            return payTotal;
        }

        public double getPostage() {
            return postage;
        }

        public double getFbzTax() {
            return fbzTax;
        }

        public double getTotal() {
            return total;
        }

        public double getPrice() {
            return price;
        }

        public double getGoodsValue() {
            return goodsValue;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public double getLossCount() {
            return lossCount;
        }

        public double getLossCountT() {
            return lossCountT;
        }

        public int getFbzComment() {
            return fbzComment;
        }

        public String getCyzId() {
            return cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public String getCyzTel() {
            return cyzTel;
        }

        public String getCyzLicense() {
            return cyzLicense;
        }

        public String getCyzCarType() {
            return cyzCarType;
        }

        public String getCyzCarLength() {
            return cyzCarLength;
        }

        public double getCyzCarLoad() {
            return cyzCarLoad;
        }

        public int getCyzScoreInt() {
            return cyzScoreInt;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public String getBidTime() {
            return bidTime;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        /** The driver who collects the freight for the shipper (代收人), empty when none. */
        public String getFeeAgent() {
            return feeAgent;
        }

        public String getFeeAgentName() {
            return feeAgentName;
        }

        public boolean isDZGoods() {
            return "1".equals(dzType);
        }
    }

    /**
     * The goods counted at loading (originCount) and at unloading (truthCount), and the loss in kg
     * and t.
     */
    public static class OrderInfoBean {
        private double originCount;
        private double truthCount;
        private double lossCountOfKG;
        private double lossCountOfT;

        public double getOriginCount() {
            return originCount;
        }

        public double getTruthCount() {
            return truthCount;
        }

        public double getLossCountOfKG() {
            return lossCountOfKG;
        }

        public double getLossCountOfT() {
            return lossCountOfT;
        }
    }

    /**
     * An insurance product: the goods it does not cover (cartegory, joined by "、") and its rate.
     */
    public static class LkproductsBean {
        private String cartegory;
        private double rate;

        public String getCartegory() {
            return cartegory;
        }

        public double getRate() {
            return rate;
        }
    }
}
