/*
 * Request body for a quick payment; every value, the amount included, is a String. Two fields
 * start with defaults and the rest stay null until set.
 */
package cn.torroria.wallet.model;

public class FastPayReq {
    /**
     * Defaults to "1" unless a caller overrides it through setAppType.
     */
    private String appType = "1";
    private String bankCardNum;
    /**
     * Defaults to the channel label "App-Android", so callers on that channel need not set it.
     */
    private String flagChnl = "App-Android";
    private String freNums;
    private String payType;
    private String userId;
    private String userType;
    /**
     * The amount is kept as text, so any formatting or scale must be applied before calling
     * setOrderMoney.
     */
    private String orderMoney;

    public String getAppType() {
        return this.appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getBankCardNum() {
        return this.bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getFlagChnl() {
        return this.flagChnl;
    }

    public void setFlagChnl(String flagChnl) {
        this.flagChnl = flagChnl;
    }

    public String getFreNums() {
        return this.freNums;
    }

    public void setFreNums(String freNums) {
        this.freNums = freNums;
    }

    public String getPayType() {
        return this.payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrderMoney() {
        return this.orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }
}
