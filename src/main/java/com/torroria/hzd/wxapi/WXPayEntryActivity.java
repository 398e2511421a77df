/*
 * Receives WeChat payment results and spreads them through the app. onCreate and onNewIntent hand
 * each incoming intent to the WeChat API object, which then calls back onReq or onResp on this
 * activity. onResp first forwards every response to the payment module. For pay-type responses it
 * then shows a toast, emits success or failure events on the Apollo bus, posts a PayResultEvent,
 * and closes the activity.
 */
package com.torroria.hzd.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.torroria.pay.TorroRiaPay;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.lsxiao.apollo.core.Apollo;
import com.scx.base.util.EventBusUtil;
import com.torroria.ylgj.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    /**
     * App id handed to WXAPIFactory in onCreate. The API object built from it decodes the incoming
     * intents.
     */
    public static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";
    public static final int SUCCEED = 0;
    public static final int BE_DEFEATED = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must exist before handleIntent runs, and onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, WECHAT_PAY_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent() returns this new intent rather than
        // the one that started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Toast.makeText(getApplicationContext(), "onReq", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Runs before the type check, so the payment module receives every response type, not only
        // pay results.
        TorroRiaPay.wxPayResult(resp);
        // Non-pay responses get no toast or events, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.show(this, "支付成功");
                // Emits several tags for one success, so each listener that subscribes to a
                // different tag is notified.
                Apollo.emit("wechat_pay_success");
                Apollo.emit("WXPAY_SUCCEED");
                Apollo.emit("EVENT_PAY_SUCCESS");
                Apollo.emit("wallet_wechat_result", SUCCEED);
                EventBusUtil.post(new PayResultEvent(true));
                finish();
            } else {
                ToastUtil.show(this, "支付失败");
                EventBusUtil.post(new PayResultEvent(false));

                Apollo.emit("WXPAY_BE_DEFEATED");
                Apollo.emit("wallet_wechat_result", BE_DEFEATED);
                finish();
            }
        }
    }
}
