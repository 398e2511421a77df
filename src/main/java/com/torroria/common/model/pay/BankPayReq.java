package com.torroria.common.model.pay;

/**
 * Pays an order by bank card through the LianLian gateway: the orders (freNums), the amount, the
 * card, the user and the pay type.
 */
public class BankPayReq {
    private String freNums;
    private String payType;
    private String orderMoney;
    private String bankCardNum;
    private String userId;
    private String userType;

    public void setFreNums(String freNums) {
        this.freNums = freNums;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
