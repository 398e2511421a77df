/*
 * Carries the reply with the invoice details a shipper saved last. isSuccess checks the text
 * result code, and only then should callers read getData and fill the invoice form from its text
 * fields, which have getters only.
 */
package com.torroria.common.model.invoce;

/**
 * The invoice details a shipper saved last (company, tax number, bank and where to post the
 * invoice); state 0 means success.
 */
public class InvoceInfoResult {
    private String state;
    /**
     * May be null when nothing is saved or the request fails; check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        // Null-safe: a null state gives false, e.g. "0" gives true and "1" gives false.
        return "0".equals(state);
    }

    /**
     * The saved invoice details.
     */
    public static class DataBean {
        /**
         * All details are text and may be null, so a form should not show "null" for a missing
         * one.
         */
        private String companyName;
        private String creditCode;
        private String accountBank;
        private String accountNum;
        private String companyTel;
        private String companyAddress;
        private String consigneeCity;
        private String consigneeAddress;
        private String consignee;
        private String consigneePhone;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getCompanyTel() {
            return companyTel;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }
    }
}
