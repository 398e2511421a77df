package cn.torroria.wallet.model.withdrawal;

/**
 * Asks for the WeChat account bound for withdrawals (ylh-api/wallet/getWXInfo).
 */
public class WXInfoBody {
    private String userId;
    private String appType;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
