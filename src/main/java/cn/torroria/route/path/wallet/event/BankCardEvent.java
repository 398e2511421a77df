package cn.torroria.route.path.wallet.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * A change of the bound bank cards: a card added ("ADD_NEW_BANK_CARD") or one picked to pay with
 * ("SELECT_BANK_CARD", carrying the card).
 */
public class BankCardEvent extends BaseEvent {
    private static final String ADD_NEW_BANK_CARD = "ADD_NEW_BANK_CARD";

    private Object model;

    public BankCardEvent(String type) {
        super(type);
    }

    public BankCardEvent setModel(Object model) {
        this.model = model;
        return this;
    }

    public Object getModel() {
        return model;
    }

    public boolean isAddBankCardType() {
        return ADD_NEW_BANK_CARD.equals(getType());
    }
}
