package com.torroria.ylgj.model;

import java.util.List;

/**
 * Bank cards of the wallet: state 0 is success and data lists the cards.
 */
public class BankCardListResult {
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bank card; cardType 1 is a debit card, 2 a credit card.
     */
    public static class DataBean {
        private String id;
        private String bankName;
        private String cardNo;
        private int cardType;
        private String cardLogImg;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardLogImg() {
            return cardLogImg;
        }
    }
}
