package com.torroria.publish.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The settlement ways a shipper applied for: data; state 0 means success.
 */
public class UserApplySettlesModel {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One application: mkey names the settlement way ("1" or "2"); its state "2" means granted,
     * with the latest pay date (delayDate).
     */
    public static class DataBean {
        private String mkey;
        @SerializedName("state")
        private String stete;
        private String delayDate;

        public String getMkey() {
            return mkey;
        }

        public String getStete() {
            return stete;
        }

        public String getDelayDate() {
            return delayDate;
        }
    }
}
