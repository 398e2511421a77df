/*
 * Holds the per-truck orders under one whole-truck requirement, wrapped in a state and message.
 * Callers check isSuccess, then iterate getDzbidList. Each item carries its driver, route and
 * required weight, plus a nested OrderInfoBean with the counts at both ends. Unset fields read as
 * null or 0, so an absent list is null rather than empty.
 */
package com.torroria.shiporder.model;

import java.util.List;

/**
 * The orders of a whole-truck (bulk) requirement: dzbidList; state 0 means success.
 */
public class WayBillDZOrderListModel {
    private String state;
    private String message;
    private List<DzbidListBean> dzbidList;

    public String getMessage() {
        return message;
    }

    public List<DzbidListBean> getDzbidList() {
        return dzbidList;
    }

    /**
     * Text comparison: "0" gives true, while null or any other text gives false, so no parse error
     * can arise.
     */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * One truck's order: its driver, route, goods and the counts at loading and unloading;
     * payTotalType "1" pays by the count at loading.
     */
    public static class DzbidListBean {
        private String id;
        private String cyzId;
        private String cyzName;
        private String cyzLicense;
        private String deliverTime;
        private String goodsName;
        private String startAddressShowAll;
        private String arriveAddressShowAll;
        private double reqWeight;
        private String payTotalType;
        private OrderInfoBean orderInfo;

        public String getId() {
            return id;
        }

        public String getCyzId() {
            return cyzId;
        }

        public String getCyzName() {
            return cyzName;
        }

        public String getCyzLicense() {
            return cyzLicense;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStartAddressShowAll() {
            return startAddressShowAll;
        }

        public String getArriveAddressShowAll() {
            return arriveAddressShowAll;
        }

        public double getReqWeight() {
            return reqWeight;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        /**
         * Only the exact text "1" returns true; null or any other value returns false.
         */
        public boolean isDZGoodsSettleTypeByOrgin() {
            return "1".equals(payTotalType);
        }

        /**
         * The goods counted at loading (originCount) and at unloading (truthCount), and the loss in
         * kg and t.
         */
        public static class OrderInfoBean {
            /**
             * Counts are doubles that default to 0, so an unset count cannot be told apart from a
             * real zero.
             */
            private double originCount;
            private double truthCount;
            /**
             * Both units come from the server as they are, and nothing here converts one into the
             * other.
             */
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
    }
}
