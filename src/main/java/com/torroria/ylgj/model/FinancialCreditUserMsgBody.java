package com.torroria.ylgj.model;

/**
 * Asks for the data of a loan applicant.
 */
public class FinancialCreditUserMsgBody {
    private String userId;
    private int appType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }
}
