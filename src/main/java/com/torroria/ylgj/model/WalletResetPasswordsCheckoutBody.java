/*
 * Request body for the holder check. Its four fields have the same names as the first four of
 * WalletResetPasswordsBody, so one set of input values fills both.
 */
package com.torroria.ylgj.model;

/**
 * Checks the holder's data before the wallet password is reset.
 */
public class WalletResetPasswordsCheckoutBody {
    private String userId;
    private String userName;
    private String idCard;
    private String bankNo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
