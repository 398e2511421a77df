package com.torroria.common.ui.broswer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torroria.common.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.wxapi.WXPayEntryActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An open web page (here Mine → settings → 隐私政策) is told when a WeChat payment succeeds:
 * WeChat's answer reaches WXPayEntryActivity, which emits EVENT_PAY_SUCCESS, and the page runs its
 * paySuccess() script. WeChat is not on the host, so the test sends its paid answer the way WeChat
 * does, through the SDK's message channel.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aWeChatPaymentReportedPaidReachesTheOpenPage() throws Exception {
        ModulesServer.signedIn();
        MainFragmentActivity main = Screens.mine();
        Screens.tap(main.findViewById(com.torroria.hzd.R.id.iv_setting));
        Screens.tap(Screens.next(SettingActivity.class), "隐私政策");
        WebView web = Screens.next(SimpleWebViewActivity.class).findViewById(R.id.web_view);

        Application app = RuntimeEnvironment.getApplication();
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        paid.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, answer);
        Screens.next(WXPayEntryActivity.class);
        assertEquals("支付成功", Screens.toast());
        assertEquals("javascript:paySuccess()", shadowOf(web).getLastLoadedUrl());
    }
}
