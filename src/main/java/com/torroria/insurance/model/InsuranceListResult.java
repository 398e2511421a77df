/*
 * Holds a parsed policy-list reply: a text state, a message, and a data bean whose rows each carry
 * one policy's freight number, amount, premium, stage, pay time and download link, all as strings.
 * The class has only getters, so nothing in it sets these fields.
 */
package com.torroria.insurance.model;

import java.util.List;

/**
 * Policies of the insurance module: state "0" is success and data.rows lists them.
 */
public class InsuranceListResult {
    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of policies.
     */
    public static class DataBean {
        /**
         * Returned as it is, with no copy and no null check, so callers must handle a null or
         * empty list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One policy as the list shows it.
         */
        public static class RowsBean {
            private String freightNum;
            /**
             * Amount and premium stay as text, and nothing here parses them as numbers.
             */
            private String amount;
            private String premium;
            private String insuranceStage;
            private String payTime;
            private String downloadUrl;

            public String getFreightNum() {
                return freightNum;
            }

            public String getAmount() {
                return amount;
            }

            public String getPremium() {
                return premium;
            }

            public String getInsuranceStage() {
                return insuranceStage;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }
        }
    }
}
