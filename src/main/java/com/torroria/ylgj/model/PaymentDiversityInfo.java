package com.torroria.ylgj.model;

import java.util.List;

/**
 * Freight parts the shipper can split the freight into: state "0" is success.
 */
public class PaymentDiversityInfo {
    private String state;
    private String message;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One freight part; must "1" marks a part that is always included.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String must;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMust() {
            return must;
        }
    }
}
