package cn.torroria.wallet.model.recharge;

/**
 * Answer to the recharge SMS code request (ssd-comm/cpcn/recharge/authenticationCode).
 */
public class RechargeGetCodeResponseModel {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /** The recharge the code was sent for (data.paymentNo), or null. */
    public String getPaymentNo() {
        return data == null ? null : data.paymentNo;
    }

    /** data: paymentNo. */
    public static class DataBean {
        private String paymentNo;
    }
}
