package cn.torroria.wallet.model.bank_card;

/**
 * Answer to the bind-card SMS code request (ssd-comm/cpcn/cargo/bindingSendVerifier); the screen
 * only keeps it.
 */
public class CheckVerifyCodeBindCardGetCodeResponseModel {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
