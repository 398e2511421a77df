package com.torroria.ylgj.model;

/**
 * Confirms a third-party order payment: the payment the code request opened and the SMS code.
 */
public class ThirdPartyPaymentConfirmPayOrderBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
