/*
 * Request body for the final reset step. It repeats the four holder fields of
 * WalletResetPasswordsCheckoutBody and adds the new password, so the same holder data is sent
 * twice.
 */
package com.torroria.ylgj.model;

/**
 * Sets a new wallet password after the holder's data was checked.
 */
public class WalletResetPasswordsBody {
    private String userId;
    private String userName;
    private String idCard;
    private String bankNo;
    private String password;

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

    public void setPassword(String password) {
        this.password = password;
    }
}
