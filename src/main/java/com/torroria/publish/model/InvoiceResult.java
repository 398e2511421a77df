/*
 * Carries the reply to a request for the shipper's invoice title: a text state and message, with
 * the title and its id nested in invoice.
 */
package com.torroria.publish.model;

/**
 * The shipper's invoice title: state "0" is success.
 */
public class InvoiceResult {
    private String state;
    private String message;
    /**
     * It stays null when the reply has no invoice object, so check it before calling
     * getInvoiceTitle.
     */
    private InvoiceBean invoice;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    /**
     * The invoice title on file.
     */
    public static class InvoiceBean {
        private String id;
        private String invoiceTitle;

        public String getId() {
            return id;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }
    }
}
