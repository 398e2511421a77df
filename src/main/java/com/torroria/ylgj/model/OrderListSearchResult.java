/*
 * Holds one page of search hits over the shipper's orders, as a result with a BidsBean list of
 * flat, read-only rows. The rows carry the same named fields as NewOrderListItemResult.BidsBean
 * minus orderNo, delayDate, passDate and settleType. They are a separate type, so code reading one
 * cannot take the other directly.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Orders found by a search (order/fbz/fbzBidInformation): state 0 is success and bids lists them.
 */
public class OrderListSearchResult {
    /**
     * A missing state key leaves 0, the success value.
     */
    private int state;
    private String message;
    /**
     * Null when the bids key is absent.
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
     * One order as the search list shows it.
     */
    public static class BidsBean {
        private String goodsName;
        private String startAndArriveAddr;
        private String carType;
        private String carLen;
        private String carLicense;
        private String accept;
        private String unit;
        /**
         * Money stays text, so parse it before adding amounts, e.g. new BigDecimal("12.50").
         */
        private String totalAddTax;
        private String deliverTime;
        private String canSupplementInvoice;
        private int invoiceType;
        /**
         * Unlike totalAddTax, this arrives as a number, and a missing key reads 0.0.
         */
        private double taxRate;
        private String orderStateShow;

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
