package com.torroria.ylgj.model;

/**
 * Confirms a wallet recharge by bank card: the user, the payment number the SMS code was sent for,
 * and the code (filled from JSON).
 */
public class ThirdPartyPaymentConfirmChargeBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
