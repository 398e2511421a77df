package com.torroria.ylgj.model;

/**
 * Answer to the SMS code request of an insurance-only third-party payment.
 */
public class ThirdPartyPayInstanceOnlyResult {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /** The payment the code was sent for (data.paymentNo), or null. */
    public String getPaymentNo() {
        return data == null ? null : data.paymentNo;
    }

    /** data: the payment number. */
    public static class DataBean {
        private String paymentNo;
    }
}
