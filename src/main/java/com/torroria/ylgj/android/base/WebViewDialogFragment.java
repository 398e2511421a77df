/*
 * Shows a web page in a full-screen dialog with a back-mode toolbar, pull-to-refresh tied to page
 * progress, and an optional action button for credit applications. newInstance stores the url,
 * title and button settings in the arguments. afterCreate reads them back, then sets up the
 * toolbar, WebView and button. Pages can start a payment through the AndroidJS bridge, but only
 * while the current page shares scheme, host and port with the url the dialog opened. The WebView
 * is destroyed on dismiss, and a return_to_the_home_page event closes the dialog.
 */
package com.torroria.ylgj.android.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.tbmall.library.ui.integral.IntegralWebviewActivity;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.google.gson.Gson;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.scx.base.router.SRouter;
import com.torroria.ylgj.android.ActivityFinancialCreditResult;
import com.torroria.ylgj.android.ActivityFinancialCreitMessage;

public class WebViewDialogFragment extends BaseFullDialogFragment {

    public static final String TAG = WebViewDialogFragment.class.getSimpleName();

    public static final String PARAM_URL = "url";

    public static final String PARAM_TITLE = "title";

    public static final String TYPE = "type";


    @BindView(R.id.toolbar)
    SimpleToolBar mToolBar;
    @BindView(com.torroria.hzd.R.id.wv)
    WebView mWv;

    @BindView(com.torroria.hzd.R.id.srl_common)
    SwipeRefreshLayout srlCommon;

    @BindView(com.torroria.hzd.R.id.fragment_dialog_webview_button)
    TextView tvApply;

    private String mTitle = "";
    private String mUrl;
    private String type;
    /**
     * Has two roles: it is the productId for the apply screen when type is "0", and otherwise the
     * progress code for the result screen. It is 0 when not supplied.
     */
    private int state;
    private String message;
    /**
     * The URL of the most recently started page. It is written from WebView callbacks and read by
     * the JavaScript bridge, which runs on another thread; volatile makes the latest write visible
     * there.
     */
    private volatile String mPageUrl;

    /**
     * Rejects an empty url or one that is not http or https. For example, an ftp url throws
     * IllegalArgumentException before any fragment is built.
     */
    public static WebViewDialogFragment newInstance(String url, String title, String type, int state, String message) {

        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException(String.format("the url %s which you provided is a invalid http url", url));
        }

        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        args.putString(PARAM_TITLE, title);
        args.putString(TYPE, type);
        args.putInt("state", state);
        args.putString("message", message);

        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Passes no type, state or message, so type reads back as null, state as 0, and the action
     * button stays hidden.
     */
    public static WebViewDialogFragment newInstance(String url, String title) {

        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException(String.format("the url %s which you provided is a invalid http url", url));
        }

        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        args.putString(PARAM_TITLE, title);

        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        init();
    }

    public static void show(WebViewDialogFragment fragment, FragmentManager fm) {
        fragment.show(fm, TAG);
    }

    private void init() {
        // Arguments are read first because the toolbar title, the WebView url and the button setup
        // all depend on them.
        receiveParams();
        initToolbar();
        initWebView();

        // Only types "0" and "1" show the button; null or any other value hides it.
        if ("0".equals(type)) {
            tvApply.setVisibility(View.VISIBLE);
            tvApply.setText("立即申请");
        } else if ("1".equals(type)) {
            tvApply.setVisibility(View.VISIBLE);
            tvApply.setText("贷款进度");
        } else {
            tvApply.setVisibility(View.GONE);
        }


        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(type)) {
                    Intent intent = new Intent(getContext(), ActivityFinancialCreitMessage.class);
                    intent.putExtra("productId", state);
                    startActivity(intent);
                } else {

                    // Reached only for type "1", since other types hide the button. State 0 and 1
                    // pass through as result type 0 and 1; any other state becomes type 2 with the
                    // message. For example, state 5 opens the result screen with type 2.
                    if (state == 0) {
                        Intent intent = new Intent(getContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    } else if (1 == state) {
                        Intent intent = new Intent(getContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("message", message);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    private void receiveParams() {
        mUrl = getArguments().getString(PARAM_URL);
        mTitle = getArguments().getString(PARAM_TITLE);
        type = getArguments().getString(TYPE);
        message = getArguments().getString("message");
        state = getArguments().getInt("state");
    }

    private void initToolbar() {
        mToolBar.backMode(this, mTitle);
    }

    private void initWebView() {

        srlCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the url the dialog opened with, not the page currently shown.
                mWv.loadUrl(mUrl);
            }
        });

        Resources resources = getResources();
        srlCommon.setColorSchemeColors(resources.getColor(com.torroria.hzd.R.color.bg_green));

        mWv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records each new page's url for the origin check on the JavaScript bridge.
                mPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
        mWv.loadUrl(mUrl);
        mWv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWv.requestFocusFromTouch();
        mWv.getSettings().setSupportZoom(true);
        mWv.getSettings().setBuiltInZoomControls(true);
        mWv.getSettings().setDisplayZoomControls(false);
        mWv.getSettings().setJavaScriptEnabled(true);


        // Pages reach this bridge as window.AndroidJS; it works only because JavaScript is enabled
        // above.
        mWv.addJavascriptInterface(new AndroidJs(), "AndroidJS");

        mWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // srlCommon is null once the views are unbound, and progress callbacks can still
                // arrive after that.
                if (srlCommon == null) return;
                // Any progress below 100 turns the spinner on, so a load started by a link shows
                // it too, not only a pull.
                if (newProgress == 100) {
                    srlCommon.setRefreshing(false);
                } else {
                    if (!srlCommon.isRefreshing()) {
                        srlCommon.setRefreshing(true);
                    }
                }

                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Before super, which unbinds the views and so clears mWv.
        if (mWv != null) {
            mWv.destroy();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whichever way the dialog was closed.
        Apollo.emit("home_page_commercial_voucher_details_dialog_close");
    }

    @Override
    public int getLayoutId() {
        return com.torroria.hzd.R.layout.fragment_dialog_webview;
    }

    /**
     * Reads mPageUrl once, so the null check and the parse use the same value. Scheme and host are
     * compared case-insensitively and the port exactly. getPort() is -1 when no port is written,
     * so a page with an explicit 443 does not match a base url that omits it. Returns false before
     * any page has started.
     */
    private boolean isPageFromLoadedOrigin() {
        String pageUrl = mPageUrl;
        if (pageUrl == null || mUrl == null) return false;
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(mUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    public class AndroidJs {


        @JavascriptInterface
        public void wineExchangeFromJs(String json) {
            // Calls from a page outside the loaded origin are dropped without notice.
            if (!isPageFromLoadedOrigin()) {
                return;
            }
            Gson gson = new Gson();
            IntegralWebviewActivity.ExchangeInfo exchangeInfo = gson.fromJson(json, IntegralWebviewActivity.ExchangeInfo.class);
            PayWay payWay;
            // payType 0 selects WECHAT_PAY; every other value selects ALI_PAY.
            if (exchangeInfo.getPayType() == 0) {
                payWay = PayWay.WECHAT_PAY;
            } else {
                payWay = PayWay.ALI_PAY;
            }

            // Double.parseDouble throws for a null or non-numeric money value, which stops the
            // navigation.
            SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                    .setStartPay(true)
                    .setMoney(Double.parseDouble(exchangeInfo.getMoney()))
                    .setOrderId(exchangeInfo.getOrderId())
                    .setPayFrom(PayFrom.MALL)
                    .setPayWay(payWay)
                    .setPayType(PayType.GOODS_ORDER)
                    .setPayTypeStr("INTEGRAL_CHANEGE_COSE")));
        }


    }

    /**
     * Runs when Apollo delivers this event. Dismissing the dialog triggers the WebView teardown in
     * onDismiss.
     */
    @Receive("return_to_the_home_page")
    public void closeActivity() {
        dismiss();
    }

}
