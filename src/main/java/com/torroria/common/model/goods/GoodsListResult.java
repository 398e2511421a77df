/*
 * Carries one page of a shipper's goods from the server, with a text result code, a message and a
 * data object holding the rows. isSuccess checks the result code, and when it passes, callers read
 * getData().getRows() and show each row's route, goods, truck, price and counts. Everything in a
 * row is text and read through getters only. Two getters use names that differ from their fields,
 * so callers must use the getter names.
 */
package com.torroria.common.model.goods;

import java.util.List;

/**
 * A page of a shipper's goods (published or often sent): data.rows; state 0 means success.
 */
public class GoodsListResult {
    /**
     * The result code is text; isSuccess compares it with "0", so "00" or a missing code counts as
     * failure.
     */
    private String state;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        // The literal's equals is called, so a null state gives false instead of throwing
        // NullPointerException.
        return "0".equals(state);
    }

    /**
     * One page of goods.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        /**
         * May be null when the server sends no rows, so callers should check it before iterating.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One published requirement with its route, goods, truck asked for, price and the count of
         * bids (bidCount) and chosen drivers (confirmCyzCnt), published at createDate;
         * requirementState "0" means open.
         */
        public static class RowsBean {
            private String requirementNum;
            private String requirementState;
            private String startProvince;
            private String startAddress;
            private String startDistrict;
            private String arriveProvince;
            private String arriveAddress;
            private String arriveDistrict;
            private String goodsType;
            private String goodsNumTon;
            private String goodsNumCube;
            private String carType;
            private String carLength;
            private String carLengthMax;
            private String priceUnit;
            private String priceUnitShow;
            /**
             * Price comes as text; parse it before arithmetic, since Double.parseDouble on null or
             * "" throws.
             */
            private String price;
            private String priceType;
            /**
             * Both counts are text, e.g. "3"; Integer.parseInt on null or "" throws, so check them
             * before comparing.
             */
            private String bidCount;
            private String confirmCyzCnt;
            private String createDate;

            public String getRequirementNum() {
                return requirementNum;
            }

            public String getRequirementState() {
                return requirementState;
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

            public String getArriveDistrict() {
                return arriveDistrict;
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

            public String getCarLength() {
                return carLength;
            }

            public String getCarLengthMax() {
                return carLengthMax;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getPriceUnitShow() {
                return priceUnitShow;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getBidCount() {
                return bidCount;
            }

            /**
             * Despite its name, this returns confirmCyzCnt, the count of chosen drivers, not a bid
             * count; getBidCount above gives the bids.
             */
            public String getSbidCount() {
                return confirmCyzCnt;
            }

            /**
             * Returns the createDate text as the server sent it; nothing here parses or formats
             * it.
             */
            public String getCreateTime() {
                return createDate;
            }
        }
    }
}
