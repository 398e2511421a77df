package com.torroria.ylgj.model;

/**
 * Confirms the payment of several orders by bank card: the user, the payment number the SMS code
 * was sent for, and the code (filled from JSON).
 */
public class ThirdPartyConfirmPayAllOrderBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
