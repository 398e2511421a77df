package cn.torroria.mall.library.model;

import cn.torroria.mall.library.bean.WechatPayData;

/**
 * The answer to a WeChat payment request of the pay centre's exchange: data holds the prepay
 * parameters signed by the server.
 */
public class MallWxPayResult {
    private WechatPayData data;

    public WechatPayData getData() {
        return data;
    }
}
