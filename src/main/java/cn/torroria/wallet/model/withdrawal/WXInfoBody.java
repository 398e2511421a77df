package cn.torroria.wallet.model.withdrawal;

/**
 * Body of the WeChat account query (ylh-api/wallet/getWXInfo); no screen fills it yet.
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
