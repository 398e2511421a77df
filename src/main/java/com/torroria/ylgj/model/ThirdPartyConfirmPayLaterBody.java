package com.torroria.ylgj.model;

/**
 * Confirms a third-party payment of an order's deferred freight: the payment the code request
 * opened and the SMS code.
 */
public class ThirdPartyConfirmPayLaterBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
