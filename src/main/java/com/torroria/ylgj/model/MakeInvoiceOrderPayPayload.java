package com.torroria.ylgj.model;

/**
 * The amount to pay for an invoice order.
 */
public class MakeInvoiceOrderPayPayload {
    private int state;
    private String message;
    private Data data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * What the invoice costs.
     */
    public static class Data {
        private String tax;

        public String getTax() {
            return tax;
        }
    }
}
