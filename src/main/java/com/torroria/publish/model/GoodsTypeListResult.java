package com.torroria.publish.model;

import java.util.List;

/**
 * Goods types to pick from: state 0 is success; data holds the hot types and the shipper's own.
 */
public class GoodsTypeListResult {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The two type lists.
     */
    public static class DataBean {
        private List<HotBean> hot;
        private List<HotBean> add;

        public List<HotBean> getHot() {
            return hot;
        }

        public List<HotBean> getAdd() {
            return add;
        }

        /**
         * One goods type.
         */
        public static class HotBean {
            private int id;
            private String goodsType;

            public int getId() {
                return id;
            }

            public String getGoodsType() {
                return goodsType;
            }
        }
    }
}
