package cn.torroria.wallet.model.withdrawal;

/**
 * Body of the WeChat account query (ylh-api/wallet/getWXInfo); no screen fills it yet.
 */
public class WXInfoBody {
}
