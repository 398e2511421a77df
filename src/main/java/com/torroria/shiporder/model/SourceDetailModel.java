package com.torroria.shiporder.model;

/**
 * The detail of a published requirement (goods source). The payload sits at the top level, not
 * under data.
 */
public class SourceDetailModel {
    private ReqBeanX req;
    /**
     * True when every order of a whole-truck requirement is settled.
     */
    private boolean dzAllOrderIsSettled;

    public ReqBeanX getReq() {
        return req;
    }

    public boolean dzAllOrderIsSettled() {
        return dzAllOrderIsSettled;
    }

    /**
     * The requirement: dzType "1" is a whole-truck (bulk) requirement; guarantee above 0 means a
     * guaranteed trade; lossCount (kg) and lossCountT (t) are the loss allowed a truck; the goods,
     * places and weight are what a share of it shows.
     */
    public static class ReqBeanX {
        private String id;
        private String dzType;
        private double price;
        private double goodsValue;
        private double lossCount;
        private double lossCountT;
        private int guarantee;
        private String goodsName;
        private String startAddress;
        private String arriveAddress;
        private String goodsWeightDes;
        private String goodsWeightUnit;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public String getGoodsWeightDes() {
            return goodsWeightDes;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public double getPrice() {
            return price;
        }

        public double getGoodsValue() {
            return goodsValue;
        }

        public double getLossCount() {
            return lossCount;
        }

        public double getLossCountT() {
            return lossCountT;
        }

        public int getGuarantee() {
            return guarantee;
        }

        public boolean isDZGoods() {
            return "1".equals(dzType);
        }

        /**
         * The requirement as published.
         */
        public static class ReqBean {
            /**
             * One part of a freight paid in several ways.
             */
            public static class FreightBeansBean {
            }
        }
    }

    /**
     * A driver's bid: settleType "1" part first, "2" pay after; the weight taken with its unit and
     * the total price.
     */
    public static class BidListBean {
        private String id;
        private String cyzId;
        private String settleType;
        private double bidWeight;
        private String goodsWeightUnit;
        private double total;

        public String getId() {
            return id;
        }

        public String getCyzId() {
            return cyzId;
        }

        public String getSettleType() {
            return settleType;
        }

        public double getBidWeight() {
            return bidWeight;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public double getTotal() {
            return total;
        }
    }
}
