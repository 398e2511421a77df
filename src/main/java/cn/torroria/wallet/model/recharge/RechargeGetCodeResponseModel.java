package cn.torroria.wallet.model.recharge;

/**
 * Answer to the recharge SMS code request (ssd-comm/cpcn/recharge/authenticationCode).
 */
public class RechargeGetCodeResponseModel {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
