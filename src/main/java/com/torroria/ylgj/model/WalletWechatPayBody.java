package com.torroria.ylgj.model;

/**
 * Body of a wallet recharge by WeChat pay (FreightAPI.walletWechatPay): the shipper and the
 * amount in yuan.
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
