/*
 * Holds one page of goods-source search hits, as a result whose rows list holds flat, read-only
 * RowsBean entries. Most values are text, while deliverTime2 is a long and the browse and bid
 * counts are ints. Those three can be compared or sorted without parsing.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Goods sources found by a search (requirement/fbzReqList): state 0 is success and rows lists
 * them.
 */
public class SourceListSearchResult {
    /**
     * A missing state key leaves 0, the success value.
     */
    private int state;
    private String message;
    /**
     * Null when the answer has no rows key, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One goods source as the search list shows it.
     */
    public static class RowsBean {
        private String id;
        private String goodsName;
        private String startAddress;
        private String startDistrict;
        private String arriveAddress;
        private String arriveDistrict;
        private String carType;
        /**
         * Both lengths are text, so parse each before comparing: as strings, "13" sorts before
         * "6.8".
         */
        private String carLength;
        private String carLengthMax;
        private String weight;
        private String reqType;
        private String priceType;
        private String price;
        private String createDate;
        /**
         * A long, so sorting by it needs no parsing, and a missing key leaves 0.
         */
        private long deliverTime2;
        /**
         * Both counts default to 0 when absent, so 0 may mean a missing key rather than no views
         * or bids.
         */
        private int browseCount;
        private int bidCount;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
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

        public String getWeight() {
            return weight;
        }

        public String getReqType() {
            return reqType;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getPrice() {
            return price;
        }

        public String getCreateDate() {
            return createDate;
        }

        public long getDeliverTime2() {
            return deliverTime2;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public int getBidCount() {
            return bidCount;
        }
    }
}
