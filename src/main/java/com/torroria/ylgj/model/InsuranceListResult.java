package com.torroria.ylgj.model;

import java.io.Serializable;
import java.util.List;

/**
 * Cargo insurance policies of the shipper (FreightAPI.getInsuranceList).
 */
public class InsuranceListResult {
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
     * One page of policies.
     */
    public static class DataBean {
        private List<Insurance> rows;

        public List<Insurance> getRows() {
            return rows;
        }
    }

    /**
     * One policy as the policy list shows it; state is a number in text. The policy change page
     * gets it as a Serializable.
     */
    public static class Insurance implements Serializable {
        private String id;
        private String orderid;
        private String applyPolicyNo;
        private String insuranceBeginDate;
        private String licensePlate;
        private String totalInsuredAmount;
        private String type;
        private String state;

        public String getId() {
            return id;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getApplyPolicyNo() {
            return applyPolicyNo;
        }

        public String getInsuranceBeginDate() {
            return insuranceBeginDate;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getTotalInsuredAmount() {
            return totalInsuredAmount;
        }

        public String getType() {
            return type;
        }

        public String getState() {
            return state;
        }
    }
}
