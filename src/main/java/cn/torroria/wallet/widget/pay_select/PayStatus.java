package cn.torroria.wallet.widget.pay_select;

import cn.torroria.wallet.model.bank_card.BindBankCardModel;

/**
 * One row of the card picker: a bound card (TYPE_CARD) or the row for adding a new card
 * (TYPE_ADD_NEW_CARD).
 */
public class PayStatus {
    public static final int TYPE_ADD_NEW_CARD = 0;
    public static final int TYPE_CARD = 1;

    private final int type;
    private final String name;
    private final String cardTypeStr;
    private final String cardNum;
    private final BindBankCardModel.DataBean bankCardModel;

    private PayStatus(int type, String name, String cardTypeStr, String cardNum, BindBankCardModel.DataBean bankCardModel) {
        this.type = type;
        this.name = name;
        this.cardTypeStr = cardTypeStr;
        this.cardNum = cardNum;
        this.bankCardModel = bankCardModel;
    }

    /** The row of a bound card. */
    public static PayStatus card(BindBankCardModel.DataBean card) {
        return new PayStatus(TYPE_CARD, card.getBankName(), "储蓄卡", card.getAccountNumber(), card);
    }

    /** The row for adding a card. */
    public static PayStatus addNewCard() {
        return new PayStatus(TYPE_ADD_NEW_CARD, "添加新银行卡", "", null, null);
    }

    public int getType() {
        return type;
    }

    /** The bank's name. */
    public String getName() {
        return name;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    /** The card number. */
    public String getCardNum() {
        return cardNum;
    }

    public BindBankCardModel.DataBean getBankCardModel() {
        return bankCardModel;
    }
}
