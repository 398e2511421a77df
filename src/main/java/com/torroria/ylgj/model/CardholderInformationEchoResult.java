package com.torroria.ylgj.model;

/**
 * The wallet holder's data as the server has it, shown back before adding a card.
 */
public class CardholderInformationEchoResult {
    private int state;
    private String message;
    private String name;
    private String idCard;
    private String tel;
    private String cardNo;
    private int walletState;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getTel() {
        return tel;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getWalletState() {
        return walletState;
    }
}
