package com.torroria.ylgj.model;

/**
 * Confirms the payment of the rest of an order's freight by bank card: the user, the payment
 * number the SMS code was sent for, and the code (filled from JSON).
 */
public class ThirdPartyConfirmPayLeftPartBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
