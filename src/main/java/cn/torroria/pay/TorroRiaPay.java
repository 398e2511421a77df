package cn.torroria.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.scx.base.util.AppContextUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.pay.wxpay.TorroRiaWXPayReq;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterContract;

/**
 * Starts payments in the WeChat and Alipay apps and reports their outcome: to the pay presenter
 * that started an Alipay payment, and as a local broadcast ({@link #ACTION_PAY_RESULT}) for any
 * part of the app that follows payments.
 */
public class TorroRiaPay {

    /** Action of the pay-result broadcast. */
    public static final String ACTION_PAY_RESULT = "cn.torroria.pay.ACTION_PAY_RESULT";
    private static final String EXTRA_PAY_WAY = "PAY_WAY";
    private static final String EXTRA_PAY_MODEL = "PAY_MODEL";
    private static final String EXTRA_SUCCESS = "SUCCESS";
    private static final String EXTRA_ERROR_CODE = "ERROR_CODE";
    private static final String EXTRA_MESSAGE = "MESSAGE";

    /** Alipay's result status of a completed payment. */
    private static final String ALIPAY_SUCCESS = "9000";

    private static PayModel sPendingWxPayModel;

    private TorroRiaPay() {
    }

    /**
     * Hands the request to the WeChat app; without it installed the user is told so and nothing
     * is paid. The outcome arrives through WXPayEntryActivity and {@link #wxPayResult}.
     */
    public static void payWx(TorroRiaWXPayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppContextUtil.getApp(), req.appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(AppContextUtil.getApp(), "您还未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(req.appId);
        sPendingWxPayModel = req.payModel;
        api.sendReq(req);
    }

    /** Reports the outcome of the pending WeChat payment. */
    public static void wxPayResult(BaseResp resp) {
        if (resp == null || resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        PayModel model = sPendingWxPayModel;
        sPendingWxPayModel = null;
        sendBroadcast(PayWay.WECHAT_PAY, model, resp.errCode == BaseResp.ErrCode.ERR_OK,
                String.valueOf(resp.errCode), resp.errStr);
    }

    /**
     * Pays the signed order string in Alipay off the main thread, then tells the presenter on the
     * main thread whether it went through (result status 9000) and broadcasts the outcome.
     */
    public static void payAliPay(final Activity activity, final String orderInfo, final PayModel payModel,
                                 final PayCenterContract.P callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        boolean success = ALIPAY_SUCCESS.equals(status);
                        if (callback != null) {
                            callback.payResultOfAliPay(success, payModel == null ? null : payModel.getOrderId(), result);
                        }
                        sendBroadcast(PayWay.ALI_PAY, payModel, success, status,
                                result == null ? null : result.get("memo"));
                    }
                });
            }
        }, "alipay").start();
    }

    /** Broadcasts the outcome of a payment within the app. */
    public static void sendBroadcast(PayWay payWay, PayModel payModel, boolean success, String errorCode, String message) {
        Intent intent = new Intent(ACTION_PAY_RESULT)
                .putExtra(EXTRA_PAY_WAY, payWay)
                .putExtra(EXTRA_PAY_MODEL, payModel)
                .putExtra(EXTRA_SUCCESS, success)
                .putExtra(EXTRA_ERROR_CODE, errorCode)
                .putExtra(EXTRA_MESSAGE, message);
        LocalBroadcastManager.getInstance(AppContextUtil.getApp()).sendBroadcast(intent);
    }
}
