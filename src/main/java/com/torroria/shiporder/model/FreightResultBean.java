/*
 * Holds one response of the waybill query as data, then rows, then each row's ofcList. Nothing
 * replaces a missing object or list with an empty one, so each level may be null and callers must
 * check it. The fields have getters only, except for each row's select mark. isSuccess tests state
 * as text, so a missing state counts as failure.
 */
package com.torroria.shiporder.model;

import java.util.List;

/**
 * A page of waybills (freights): data.rows; state 0 means success.
 */
public class FreightResultBean {
    /**
     * Only the exact text "0" counts as success; "00" or " 0" fail.
     */
    private String state;
    /**
     * Returned as received; may be null.
     */
    private String message;
    /**
     * Null when the response carries no data; getData passes that on unchecked.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The constant comes first, so a null state gives false instead of throwing.
     */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * One page of waybills.
     */
    public static class DataBean {
        /**
         * Null, not an empty list, when the response has no rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One waybill: route, goods, the truck asked for and the one carrying it, price and payment
         * state. freightState 0 to load, 1 in transit, 2 done, 3 cancelled; priceType 0 pay first,
         * 1 part first, 2 pay after; settlePayState 0 unpaid, 1 first part paid, 2 settled;
         * insurance "1" insured; percent is the part paid first. ofcList holds freight changes;
         * select is the row's check mark on the screen, never sent by the server.
         */
        public static class RowsBean {
            private String freightNum;
            /**
             * freightState, priceType and settlePayState stay text, so compare them with "0", "1"
             * and so on, not with numbers.
             */
            private String freightState;
            private String startProvince;
            private String startAddress;
            private String startDistrict;
            private String arriveProvince;
            private String arriveAddress;
            private String goodsType;
            private String goodsNumTon;
            private String goodsNumCube;
            private String carType;
            private String reqCarType;
            private String carLength;
            private String carLengthMax;
            /**
             * Amounts are text as well; parse them before doing any arithmetic.
             */
            private String payTotal;
            private String priceType;
            private String settlePayState;
            private String insurance;
            private String insurancePrice;
            /**
             * The one numeric field: when absent it reads 0.0, which can't be told apart from a
             * real zero.
             */
            private double percent;
            private String createTime;
            private String cyzName;
            private String license;
            private String truthUrl;
            /**
             * Left null when the response has no ofcList.
             */
            private List<OfcListBean> ofcList;
            /**
             * False for every newly read row, so check marks don't survive reading a page again.
             */
            private boolean select;

            public String getFreightNum() {
                return freightNum;
            }

            public String getFreightState() {
                return freightState;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartDistrict() {
                return startDistrict;
            }

            public String getArriveProvince() {
                return arriveProvince;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsNumTon() {
                return goodsNumTon;
            }

            public String getGoodsNumCube() {
                return goodsNumCube;
            }

            public String getCarType() {
                return carType;
            }

            public String getReqCarType() {
                return reqCarType;
            }

            public String getCarLength() {
                return carLength;
            }

            public String getCarLengthMax() {
                return carLengthMax;
            }

            public String getPayTotal() {
                return payTotal;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getSettlePayState() {
                return settlePayState;
            }

            public String getInsurance() {
                return insurance;
            }

            public String getInsurancePrice() {
                return insurancePrice;
            }

            public double getPercent() {
                return percent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCyzName() {
                return cyzName;
            }

            public String getLicense() {
                return license;
            }

            public String getTruthUrl() {
                return truthUrl;
            }

            public List<OfcListBean> getOfcList() {
                return ofcList;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * The only setter; it changes this row object alone, not the server's copy.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * A freight change: the new amount and the amount of the order before it.
             */
            public static class OfcListBean {
                /**
                 * Both amounts are text and may be null, so parse them and check for null before
                 * comparing.
                 */
                private String changeAmount;
                private String orderAmount;

                public String getChangeAmount() {
                    return changeAmount;
                }

                public String getOrderAmount() {
                    return orderAmount;
                }
            }
        }
    }
}
