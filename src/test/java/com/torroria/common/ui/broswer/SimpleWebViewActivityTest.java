package com.torroria.common.ui.broswer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lsxiao.apollo.core.Apollo;
import com.torroria.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        ActivityController<SimpleWebViewActivity> controller = Robolectric.buildActivity(SimpleWebViewActivity.class);
        // What ARouter's @Autowired injection sets from the route's URL and TITLE extras.
        controller.get().mUrl = "http://localhost/mall/integral.html";
        controller.get().mTitle = "积分兑换";
        SimpleWebViewActivity page = controller.setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://localhost/mall/integral.html", shadowOf(web).getLastLoadedUrl());

        Apollo.emit("EVENT_PAY_SUCCESS");
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:paySuccess()", shadowOf(web).getLastLoadedUrl());
    }
}
