package com.torroria.ylgj.model;

/**
 * Confirms a third-party payment of an order's insurance: the payment the code request opened and
 * the SMS code.
 */
public class ThirdPartyConfirmPayInsuranceBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
