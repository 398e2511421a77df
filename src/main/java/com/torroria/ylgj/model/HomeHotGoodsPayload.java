/*
 * Read-only answer with an int code, a message and a list of DataBean products; each product holds
 * an int id, a text name and thumbnail, and two prices.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Hot goods of the mall for the home page.
 */
public class HomeHotGoodsPayload {
    /**
     * The outcome is called code here, not state as in several other answers in this package.
     */
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One hot mall product.
     */
    public static class DataBean {
        private int id;
        private String goods_name;
        private String goods_thumbnail;
        /**
         * Prices are doubles, so sums or display can show binary rounding, and missing prices read
         * as 0.0.
         */
        private double discount_price;
        private double old_price;

        public int getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumbnail() {
            return goods_thumbnail;
        }

        public double getDiscount_price() {
            return discount_price;
        }

        public double getOld_price() {
            return old_price;
        }
    }
}
