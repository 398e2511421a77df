package com.torroria.ylgj.model.applybalance;

import java.util.List;

/**
 * Settlement ways the shipper applied for: data lists them.
 */
public class UserApplySettles {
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
     * One settlement way: settleType 1 is prepaid, 2 deferred; state 2 means it was granted;
     * delayDate is the longest delay in days.
     */
    public static class DataBean {
        private int settleType;
        private int state;
        private int delayDate;

        public int getSettleType() {
            return settleType;
        }

        public int getState() {
            return state;
        }

        public int getDelayDate() {
            return delayDate;
        }
    }
}
