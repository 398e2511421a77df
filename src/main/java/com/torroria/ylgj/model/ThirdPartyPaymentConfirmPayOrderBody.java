package com.torroria.ylgj.model;

/**
 * Confirms an order payment by bank card: the user, the payment number the SMS code was sent for,
 * and the code (filled from JSON).
 */
public class ThirdPartyPaymentConfirmPayOrderBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
