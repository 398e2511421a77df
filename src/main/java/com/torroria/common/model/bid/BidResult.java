package com.torroria.common.model.bid;

import java.util.List;

/**
 * The bids made on a requirement: data.rows holds one row a driver; state 0 means success.
 */
public class BidResult {
    private String state;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * One page of bids.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One driver's bid: the driver and truck, the quoted price with its unit (1 ton, 2 cube, 3
         * and 4 trip) and the amount taken.
         */
        public static class RowsBean {
            private String id;
            private String cyzId;
            private String cyzName;
            private String cyzTel;
            private String carType;
            private String carLength;
            private String carLoad;
            private String priceTotal;
            private String payTotal;
            private String priceUnit;
            private String goodsNum;

            public String getId() {
                return id;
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

            public String getCarType() {
                return carType;
            }

            public String getCarLength() {
                return carLength;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public String getPriceTotal() {
                return priceTotal;
            }

            public String getPayTotal() {
                return payTotal;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getGoodsNum() {
                return goodsNum;
            }
        }
    }
}
