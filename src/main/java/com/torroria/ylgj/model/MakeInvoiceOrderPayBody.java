package com.torroria.ylgj.model;

/**
 * Asks for the tax to pay on an invoice order.
 */
public class MakeInvoiceOrderPayBody {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
