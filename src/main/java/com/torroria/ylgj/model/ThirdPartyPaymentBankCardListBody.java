package com.torroria.ylgj.model;

/**
 * Asks for the banks the third-party wallet accepts.
 */
public class ThirdPartyPaymentBankCardListBody {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
