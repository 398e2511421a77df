package com.torroria.ylgj.model.order;

import java.util.List;

/**
 * Settlement ways the shipper can apply for.
 */
public class ApplyBalanceData {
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
     * One settlement way with its contract; mkey is the settle type in text, stete its application
     * state.
     */
    public static class DataBean {
        private String mkey;
        private String value;
        private String description;
        private int stete;
        private String contractUrl;
        private String sealImgUrl;

        public String getMkey() {
            return mkey;
        }

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        public int getStete() {
            return stete;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public String getSealImgUrl() {
            return sealImgUrl;
        }
    }
}
