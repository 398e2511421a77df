package com.torroria.ylgj.model;

/**
 * Asks for the bank cards bound to the third-party wallet.
 */
public class ThirdPartyPaymentBankCardBody {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
