package cn.torroria.wallet.model.bank_card;

/**
 * Answer to the bind-card SMS code request (ssd-comm/cpcn/cargo/bindingSendVerifier); the screen
 * only keeps it.
 */
public class CheckVerifyCodeBindCardGetCodeResponseModel {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /** The binding the code was sent for (data.txSNBinding), or null. */
    public String getTxSNBinding() {
        return data == null ? null : data.txSNBinding;
    }

    /** data: txSNBinding. */
    public static class DataBean {
        private String txSNBinding;
    }
}
