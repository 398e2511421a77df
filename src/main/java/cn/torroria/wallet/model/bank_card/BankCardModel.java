package cn.torroria.wallet.model.bank_card;

/**
 * Bank card list answer of ylh-api/wallet/getBankCardList; no screen reads more than the envelope.
 */
public class BankCardModel {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
