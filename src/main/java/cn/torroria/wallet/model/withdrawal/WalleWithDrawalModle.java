/*
 * Carries the user, bank card, amount, pay password and app type for a withdrawal; order payment
 * also sets orderId and type.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * Wallet withdrawal to a bank card, also used to pay an order from the wallet (type "1" or "2").
 */
public class WalleWithDrawalModle {
    private String userId;
    private String bankCardId;
    private String amount;
    private String password;
    private String appType;
    /**
     * Used only when the body pays an order; a plain withdrawal leaves it and type null.
     */
    private String orderId;
    private String type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * bankCardId is the only field with a getter, so a caller can check which card was chosen.
     */
    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
