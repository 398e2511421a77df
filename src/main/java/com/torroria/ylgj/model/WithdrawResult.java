package com.torroria.ylgj.model;

/**
 * Answer to a withdrawal: on this legacy call state 1 is success; bankInfo and amount tell where
 * the money went.
 */
public class WithdrawResult {
    private int state;
    private String message;
    private String bankInfo;
    private String amount;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public String getAmount() {
        return amount;
    }
}
