package com.torroria.ylgj.model;

/**
 * Body of a wallet recharge by Alipay; no screen fills it yet.
 */
public class WalletALiPayBody {
}
