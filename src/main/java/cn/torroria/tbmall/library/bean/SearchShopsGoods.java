package cn.torroria.tbmall.library.bean;

import java.util.List;

/**
 * A page of a shop's goods. Unlike the other calls, state 1 means success here; data holds the
 * goods of the page.
 */
public class SearchShopsGoods {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods row; isCheck is the row's check mark while the list is being edited ("true" or
     * "false"), never sent by the server.
     */
    public static class DataBean {
        private String id;
        private String goods_name;
        private String goods_thumbnail;
        private double discount_price;
        private int sales;
        private String positive;
        private String isCheck;

        public String getId() {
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

        public int getSales() {
            return sales;
        }

        public String getPositive() {
            return positive;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }
    }
}
