package com.torroria.ylgj.model;

/**
 * Confirms a third-party payment of the rest of an order's freight: the payment the code request
 * opened and the SMS code.
 */
public class ThirdPartyConfirmPayLeftPartBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
