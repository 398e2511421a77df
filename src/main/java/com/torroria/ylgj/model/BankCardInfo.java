package com.torroria.ylgj.model;

/**
 * Answer to adding a bank card: state "1" is success; checkBankIdCard "1" means the card matches
 * the ID card.
 */
public class BankCardInfo {
    private String state;
    private String message;
    private String checkBankIdCard;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getCheckBankIdCard() {
        return checkBankIdCard;
    }
}
