package cn.torroria.wallet.model.bank_card;

/**
 * Answer to the bind-card code check (ssd-comm/cpcn/cargo/bindingCheckVerifier).
 */
public class CheckVerifyCodeBindCardResponseModel {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
