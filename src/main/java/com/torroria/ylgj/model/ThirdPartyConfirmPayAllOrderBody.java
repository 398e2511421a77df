package com.torroria.ylgj.model;

/**
 * Confirms a third-party payment of several orders: the payment the code request opened and the
 * SMS code.
 */
public class ThirdPartyConfirmPayAllOrderBody {
    private String userId;
    private String paymentNo;
    private String verifyCode;
}
