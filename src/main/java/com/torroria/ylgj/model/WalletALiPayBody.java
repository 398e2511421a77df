package com.torroria.ylgj.model;

/**
 * A wallet recharge by Alipay: who and how much.
 */
public class WalletALiPayBody {
    private String userId;
    private Double amount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
