package cn.torroria.pay.wxpay;

import com.tencent.mm.opensdk.modelpay.PayReq;

import cn.torroria.constants.pay.PayModel;

/**
 * A WeChat pay request together with the payment it is for, so the result can be reported for
 * that payment.
 */
public class TorroRiaWXPayReq extends PayReq {
    public PayModel payModel;
}
