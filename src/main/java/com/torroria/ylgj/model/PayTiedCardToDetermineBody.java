package com.torroria.ylgj.model;

/**
 * Binds the card the bank-card SMS code was sent for: the user, the card number, the phone the
 * bank keeps for it, and the code.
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
