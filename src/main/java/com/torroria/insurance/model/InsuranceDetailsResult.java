/*
 * Holds the response of a policy detail request. The outer fields carry the result state and
 * message, the premium total and the insured party's name, and data holds the policy itself. Every
 * field is a string with a getter only, so nothing here sets or parses a value.
 */
package com.torroria.insurance.model;

/**
 * A cargo insurance policy in detail: state "0" is success; the premium and the insured party sit
 * beside data.
 */
public class InsuranceDetailsResult {
    /**
     * Kept as text, so checking for success means comparing the string with "0", not a number.
     */
    private String state;
    private String message;
    /**
     * Premium total as text; any sum, rounding or formatting is left to whoever reads it.
     */
    private String totalActualPremium;
    private String toName;
    /**
     * Null until filled, so readers of the policy should check it before calling its getters.
     */
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getTotalActualPremium() {
        return totalActualPremium;
    }

    public String getToName() {
        return toName;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The policy; state is a number in text.
     */
    public static class DataBean {
        /**
         * Every policy field, amounts and dates included, is stored as the text the response
         * carries, with no conversion or validation in this class.
         */
        private String applyPolicyNo;
        private String appliName;
        private String tel;
        private String licensePlate;
        private String orderId;
        private String totalInsuredAmount;
        private String insuranceBeginDateDes;
        private String insuranceEndDate;
        private String type;
        /**
         * The policy's own state, separate from the outer result state, and likewise a number held
         * as text.
         */
        private String state;
        private String downloadUrl;

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public String getAppliName() {
            return appliName;
        }

        public String getTel() {
            return tel;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTotalInsuredAmount() {
            return totalInsuredAmount;
        }

        public String getInsuranceBeginDateDes() {
            return insuranceBeginDateDes;
        }

        public String getInsuranceEndDate() {
            return insuranceEndDate;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
