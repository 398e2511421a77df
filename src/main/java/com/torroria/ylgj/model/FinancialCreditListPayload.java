package com.torroria.ylgj.model;

import java.util.List;

/**
 * Loan products and the shipper's trade figures: state "0" is success; dataType and
 * applicationState pick what the page shows.
 */
public class FinancialCreditListPayload {
    public String state;
    public String message;
    public int dataType;
    public int applicationState;
    public int orderCount;
    public String payCount;
    public String amountCount;
    public List<Data> data;

    /**
     * One loan product, with its lender and the shipper's application if any.
     */
    public static class Data {
        private int id;
        private String financeProductsName;
        private String dayRate;
        private String moneyLimit;
        private String arriveTime;
        private String simpleInfo;
        private YlgjLoanOrg ylgjLoanOrg;
        private YlgjLoanApplicationInfo ylgjLoanApplicationInfo;

        public int getId() {
            return id;
        }

        public String getFinanceProductsName() {
            return financeProductsName;
        }

        public String getDayRate() {
            return dayRate;
        }

        public String getMoneyLimit() {
            return moneyLimit;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getSimpleInfo() {
            return simpleInfo;
        }

        public YlgjLoanOrg getYlgjLoanOrg() {
            return ylgjLoanOrg;
        }

        public YlgjLoanApplicationInfo getYlgjLoanApplicationInfo() {
            return ylgjLoanApplicationInfo;
        }

        /**
         * The lender.
         */
        public static class YlgjLoanOrg {
            private String orgName;
            private String orgLogo;

            public String getOrgName() {
                return orgName;
            }

            public String getOrgLogo() {
                return orgLogo;
            }
        }

        /**
         * The shipper's application for the product: state 0 is pending; refuse says why it was
         * refused.
         */
        public static class YlgjLoanApplicationInfo {
            private int state;
            private String refuse;

            public int getState() {
                return state;
            }

            public String getRefuse() {
                return refuse;
            }
        }
    }
}
