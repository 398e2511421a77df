/*
 * Result of the bank card check, keeping the card owner, ID card, phone, card, bank and whether it
 * is a debit card.
 */
package cn.torroria.wallet.model.bank_card;

import java.io.Serializable;

/**
 * Checked bank card data (state 0 is success), carried on to the SMS step in a bundle; type 0
 * binds a card, 1 resets the pay password.
 */
public class ValidateBankInfoResult implements Serializable {
    private int state;
    private String message;
    /**
     * Not filled by the answer; the screen stamps it so one result can drive both flows.
     */
    private int type;
    private String userName;
    private String idCard;
    private String tel;
    private String bankNo;
    private String bankId;
    private String bankName;
    private boolean debitCard;

    /**
     * state is an int, so compare it with 0.
     */
    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Only type, tel and bankNo have setters, so a screen can change the phone and card number
     * before passing the object on; the other fields stay as received.
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * debitCard is a boolean; the bind request instead takes cardType strings.
     */
    public boolean isDebitCard() {
        return debitCard;
    }
}
