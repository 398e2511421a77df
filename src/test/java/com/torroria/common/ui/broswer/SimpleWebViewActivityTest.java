package com.torroria.common.ui.broswer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.lsxiao.apollo.core.Apollo;
import com.torroria.common.R;
import com.torroria.hzd.testing.TestRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A web page that started a payment (e.g. the mall's points exchange) is told when the payment
 * succeeds: the app's pay result emits EVENT_PAY_SUCCESS on the Apollo bus, as WXPayEntryActivity
 * does, and the open page runs its paySuccess() script.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewActivityTest {

    @Test
    public void aPaymentSuccessReachesTheOpenPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The page's extras are filled in by ARouter, as its route opens it.
        TestRouter.init(app);
        Intent open = new Intent(app, SimpleWebViewActivity.class)
                .putExtra("URL", "http://localhost/mall/integral.html").putExtra("TITLE", "积分兑换");
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://localhost/mall/integral.html", shadowOf(web).getLastLoadedUrl());

        Apollo.emit("EVENT_PAY_SUCCESS");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:paySuccess()", shadowOf(web).getLastLoadedUrl());
    }
}
