package cn.torroria.mall.library.bean;

/**
 * The prepay parameters of a mall WeChat payment, as the server signs them for the WeChat app.
 */
public class WechatPayData {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private long timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
