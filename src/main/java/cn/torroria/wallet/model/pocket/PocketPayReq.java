package cn.torroria.wallet.model.pocket;

/**
 * Payment of a mall order from the wallet ("small pocket"): order, user, pay password and amount.
 */
public class PocketPayReq {
    private String freightNum;
    private String userId;
    private String payPwd;
    private String dealMoney;
    private String payType;

    public void setFreightNum(String freightNum) {
        this.freightNum = freightNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public void setDealMoney(String dealMoney) {
        this.dealMoney = dealMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
