package com.torroria.ylgj.model;

/**
 * Confirms a third-party wallet recharge: the payment the code request opened and the SMS code.
 */
public class ThirdPartyPaymentConfirmChargeBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
