package cn.torroria.wallet.model.withdrawal;

/**
 * Body binding a WeChat account to the wallet (ylh-api/wallet/bindWXInfo); no screen fills it yet.
 */
public class WxBindModel {
}
