/*
 * Names the order, its amount, the user and the bank card number for a bank card payment.
 */
package cn.torroria.wallet.model.restruct;

/**
 * Bank card (LianLian) payment of a mall order.
 */
public class LianLianReq {
    private String orderId;
    /**
     * A string, sent unchanged; the caller formats the amount.
     */
    private String orderMoney;
    private String userId;
    private String bankCardNum;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBankCardNum(String bankCardNum) {
        // The card to charge; no check of its format here.
        this.bankCardNum = bankCardNum;
    }
}
