package com.torroria.ylgj.model;

import java.util.List;

/**
 * Goods types of the shipper (FreightAPI.getGoodsTypeList): state 0 is success, 1 a failure to
 * show; data lists the types.
 */
public class GoodsTypeListResult {
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One goods type; custom 1 marks the shipper's own, which can be removed.
     */
    public static class DataBean {
        private int id;
        private String typeName;
        private int custom;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getCustom() {
            return custom;
        }
    }
}
