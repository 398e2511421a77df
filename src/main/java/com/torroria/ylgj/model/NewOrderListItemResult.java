/*
 * Holds one page of the shipper's orders as a result with a BidsBean list, and each BidsBean is a
 * flat row of read-only fields. Nearly all values stay text, so prices, dates and lengths must be
 * parsed by whoever shows them or computes with them. Only invoiceType and taxRate arrive as
 * numbers.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Orders of the shipper (order/fbz/allOrder and the like): state 0 is success and bids lists the
 * orders.
 */
public class NewOrderListItemResult {
    /**
     * A missing state key leaves 0, the success value.
     */
    private int state;
    private String message;
    /**
     * Null when the answer has no bids key, so check it before looping.
     */
    private List<BidsBean> bids;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<BidsBean> getBids() {
        return bids;
    }

    /**
     * One order as the order list shows it.
     */
    public static class BidsBean {
        /**
         * Only orderNo, delayDate, passDate and settleType set this row apart from
         * OrderListSearchResult.BidsBean; the other fields share its names and types.
         */
        private String orderNo;
        private String goodsName;
        private String startAndArriveAddr;
        private String carType;
        private String carLen;
        private String carLicense;
        private String accept;
        private String unit;
        private String totalAddTax;
        private String deliverTime;
        private String delayDate;
        private String passDate;
        private String settleType;
        /**
         * This is text, not a boolean, so any check on it compares strings.
         */
        private String canSupplementInvoice;
        private int invoiceType;
        /**
         * A double, so a missing key reads 0.0, and sums built from it can carry binary rounding:
         * 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double taxRate;
        private String orderStateShow;

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStartAndArriveAddr() {
            return startAndArriveAddr;
        }

        public String getCarType() {
            return carType;
        }

        public String getCarLen() {
            return carLen;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public String getAccept() {
            return accept;
        }

        public String getUnit() {
            return unit;
        }

        public String getTotalAddTax() {
            return totalAddTax;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public String getDelayDate() {
            return delayDate;
        }

        public String getPassDate() {
            return passDate;
        }

        public String getSettleType() {
            return settleType;
        }

        public String getCanSupplementInvoice() {
            return canSupplementInvoice;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public double getTaxRate() {
            return taxRate;
        }

        public String getOrderStateShow() {
            return orderStateShow;
        }
    }
}
