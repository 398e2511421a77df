package cn.torroria.wallet.model.withdrawal;

/**
 * Answer to a withdrawal to WeChat (ssd-comm/wallet/withdrawWX).
 */
public class WxWithdrawResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
