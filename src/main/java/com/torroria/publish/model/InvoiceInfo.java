package com.torroria.publish.model;

import java.util.List;

/**
 * Invoice tax rates the shipper can choose when publishing: state "0" is success.
 */
public class InvoiceInfo {
    private String state;
    private String message;
    private List<TaxRateListListBean> taxRateListList;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<TaxRateListListBean> getTaxRateListList() {
        return taxRateListList;
    }

    /**
     * One tax rate, as a fraction in text (e.g. "0.09").
     */
    public static class TaxRateListListBean {
        private String taxRate;

        public String getTaxRate() {
            return taxRate;
        }
    }
}
