package com.torroria.ylgj.model;

/**
 * Body of a wallet recharge by WeChat pay; no screen fills it yet.
 */
public class WalletWechatPayBody {
}
