package com.torroria.shiporder.model;

/**
 * Waybills that can be invoiced together: data.rows.
 */
public class OrderBillListModel {
    /**
     * One page of waybills.
     */
    public static class DataBean {
        /**
         * One waybill to invoice.
         */
        public static class RowsBean {
        }
    }
}
