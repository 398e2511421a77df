package cn.torroria.wallet.model.bank_card;

/**
 * Answer to the bind-card SMS code request (ssd-comm/cpcn/cargo/bindingSendVerifier): state 0 is
 * success; txSNBinding names the binding the code confirms.
 */
public class CheckVerifyCodeBindCardGetCodeResponseModel {
    private int state;
    private String message;
    private String txSNBinding;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getTxSNBinding() {
        return txSNBinding;
    }
}
