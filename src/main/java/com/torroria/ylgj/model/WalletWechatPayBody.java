package com.torroria.ylgj.model;

/**
 * A wallet recharge by WeChat pay: who and how much.
 */
public class WalletWechatPayBody {
    private String userId;
    private Double amount;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
