package cn.torroria.wallet.model.recharge;

/**
 * Answer to a bank card recharge with its SMS code
 * (ssd-comm/cpcn/recharge/sendAuthenticationCode).
 */
public class RechargeActionResponseModel {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
