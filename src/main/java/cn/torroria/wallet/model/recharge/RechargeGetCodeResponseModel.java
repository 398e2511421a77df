package cn.torroria.wallet.model.recharge;

/**
 * Answer to the recharge SMS code request (ssd-comm/cpcn/recharge/authenticationCode): state 0 is
 * success; paymentNo names the recharge the code confirms.
 */
public class RechargeGetCodeResponseModel {
    private int state;
    private String message;
    private String paymentNo;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentNo() {
        return paymentNo;
    }
}
