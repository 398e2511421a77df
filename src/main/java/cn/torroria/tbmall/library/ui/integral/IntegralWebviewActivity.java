/*
 * Hosts the points page in a WebView with JavaScript on and an AndroidJS bridge object.
 * afterCreate builds the page URL from the config and the signed-in user and loads it; the same
 * URL later serves as the reference for isPageFromLoadedOrigin. The bridge methods run off the UI
 * thread and hand their work to it. A payment request is checked against the shown page's origin,
 * parsed into ExchangeInfo and routed to the pay centre. The pay success event is passed back into
 * the page as a JavaScript call.
 */
package cn.torroria.tbmall.library.ui.integral;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.GsonUtil;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.tbmall.library.base.BaseActivity;

import com.lsxiao.apollo.core.annotations.Receive;
import com.scx.base.router.SRouter;

/**
 * The user's points page, an H5 page of the server (BaseNoUrl + ylh-api/page/integral.html). The
 * page calls back through AndroidJS: showInfoFromJs(id) opens a product, wineExchangeFromJs(json)
 * pays for an exchange ({@link ExchangeInfo}) in the pay centre; after a payment the page hears
 * paySuccess().
 */
public class IntegralWebviewActivity extends BaseActivity {

    private WebView mWebView;
    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_integral;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("我的积分");
        mWebView = findViewById(R.id.wv_integral);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");
        MallConfig config = MallConfig.get();
        // The user id is URL-encoded so characters such as & or = cannot break the query.
        mUrl = config.getBaseNoUrl() + "ylh-api/page/integral.html?userId="
                + Uri.encode(AuthUtil.getAuthProvider().getUserId()) + "&appType=" + config.getAppType();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Releases the WebView before the activity goes.
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Receive("EVENT_PAY_SUCCESS")
    public void paySuccess() {
        // Calls the global paySuccess function of the document now loaded.
        mWebView.loadUrl("javascript:paySuccess()");
    }

    /** Whether the page now shown comes from the host the points page was loaded from. */
    private boolean isPageFromLoadedOrigin(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(mUrl);
        // Scheme and host are compared case-insensitively and the port exactly; a URL without a
        // port gives -1, so an explicit :443 does not match a base that omits it. A null page URL,
        // or a base without scheme or host, never matches.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    /** The calls the points page makes. */
    public class AndroidJs {

        @JavascriptInterface
        public void showInfoFromJs(final String id) {
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Bridge calls arrive on a WebView thread, so the dialog is shown from the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ProductWrapperDialogFragment.newInstance(id)
                            .show(getSupportFragmentManager(), ProductWrapperDialogFragment.TAG);
                }
            });
        }

        @JavascriptInterface
        public void wineExchangeFromJs(final String json) {
            // All the work sits in the Runnable because WebView.getUrl must be called on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the points page itself may start a payment.
                    if (!isPageFromLoadedOrigin(mWebView.getUrl())) {
                        return;
                    }
                    ExchangeInfo info = GsonUtil.get().fromJson(json, ExchangeInfo.class);
                    // Money is parsed from its decimal string, so "12.50" becomes 12.5.
                    SRouter.navBottomAni(IntegralWebviewActivity.this, new PayCenterMainRoute(new PayModel()
                            .setStartPay(true)
                            .setMoney(Double.parseDouble(info.getMoney()))
                            .setOrderId(info.getOrderId())
                            .setPayFrom(PayFrom.MALL)
                            .setPayWay(info.getPayType() == 0 ? PayWay.WECHAT_PAY : PayWay.ALI_PAY)
                            .setPayType(PayType.GOODS_ORDER)
                            .setPayTypeStr("INTEGRAL_CHANEGE_COSE")));
                }
            });
        }
    }

    /**
     * An exchange the points page asks to pay: the order, the money to pay (a decimal string) and
     * the way (0 WeChat, else Alipay).
     */
    public static class ExchangeInfo {
        private String orderId;
        private String money;
        private int payType;

        public String getOrderId() {
            return orderId;
        }

        public String getMoney() {
            return money;
        }

        public int getPayType() {
            return payType;
        }
    }
}
