package com.torroria.ylgj.model;

/**
 * Body of a wallet recharge by Alipay (FreightAPI.walletALiPay): the shipper and the amount in
 * yuan.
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
