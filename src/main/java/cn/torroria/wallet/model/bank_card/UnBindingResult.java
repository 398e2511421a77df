package cn.torroria.wallet.model.bank_card;

/**
 * Answer to unbinding a bank card (pay/wallet/api/v1/cancelBinding).
 */
public class UnBindingResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
