package com.torroria.ylgj.model;

/**
 * Confirms binding a bank card to the third-party wallet with the SMS code.
 */
public class PayTiedCardToDetermineBody {
    private String userId;
    private String accountNumber;
    private String phoneNumber;
    private String verifyCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
