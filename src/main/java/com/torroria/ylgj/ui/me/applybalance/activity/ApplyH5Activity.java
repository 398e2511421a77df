/*
 * Shows a web page for one settlement type and lets that page submit the application. onCreate
 * reads url, settleType and title from the intent and loads url; the page's script calls
 * decoObject.showToast, which posts settleType to the freight data source and, on success, returns
 * RESULT_OK to the caller and finishes. Links on the same host as the starting url stay in the
 * WebView, others go to an external viewer, and both back paths walk the WebView history before
 * leaving.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.utils.ToastUtil;

public class ApplyH5Activity extends BaseActivity {
    @BindView(R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(com.torroria.hzd.R.id.webView_act_apply_h5)
    WebView mWebViewActApplyH5;

    /**
     * Also the reference whose host decides in shouldOverrideUrlLoading whether a link stays
     * inside the WebView.
     */
    private String url = "";
    /**
     * Stays 0 when the caller omits the extra, as the three-argument startActivity does.
     */
    private int settleType = 0;
    private String title = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torroria.hzd.R.layout.act_apply_h5);
        ButterKnife.bind(this);
        initUi();
        initEvent();
        // Read after initEvent, but the WebView client only reads this field when a link is
        // followed, which can only happen after loadUrl below, so it is set by then.
        url = getIntent().getStringExtra("url");
        settleType = getIntent().getIntExtra("settleType", 0);
        title = getIntent().getStringExtra("title");
        mWebViewActApplyH5.loadUrl(url);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initUi() {
        // 获得webview的设置对象
        WebSettings settings = mWebViewActApplyH5.getSettings();
        // Needed for the page's script to reach the bridge registered next.
        settings.setJavaScriptEnabled(true);
        mWebViewActApplyH5.setScrollBarStyle(0);
        // Exposes DecoObject to page scripts as decoObject; only its @JavascriptInterface methods
        // are callable from the page.
        mWebViewActApplyH5.addJavascriptInterface(new DecoObject(this), "decoObject");
        mToolbar.backMode(this, "功能介绍");
    }

    private void initEvent() {
        mToolbar.setListener(new SimpleToolBar.OnClickListener() {
            @Override
            public void onTvLeftClick(TextView view) {
                // 根据浏览器历史
                if (mWebViewActApplyH5.canGoBack()) {
                    mWebViewActApplyH5.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onTvCenterClick(TextView view) {

            }

            @Override
            public void onTvRightChildClick(TextView view) {

            }

            @Override
            public void onTvRightClick(TextView view) {

            }
        });
        mWebViewActApplyH5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with no host, such as tel: or mailto:, never match and go to an external
                // app.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equals(Uri.parse(ApplyH5Activity.this.url).getHost())) {
                    mWebViewActApplyH5.loadUrl(url);
                } else {
                    try {
                        // With no app able to open the link, the exception is swallowed and the
                        // tap does nothing.
                        ApplyH5Activity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Returning true stops the WebView's own load; same-host links were already loaded
                // explicitly above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs the page's addtext function with a fixed argument after every finished
                // load, including pages reached through same-host links.
                mWebViewActApplyH5.loadUrl(
                        "javascript:addtext('49489496')");
                System.out.println("url ------------ " + url);
                super.onPageFinished(view, url);

            }
        });
    }

    public class DecoObject {
        Context mContext;

        DecoObject(Context context) {
            this.mContext = context;
        }

        /**
         * 网页调用，提交结算申请
         */
        @JavascriptInterface
        public void showToast() {
            // Despite its name, submits the application for the settleType taken from the intent;
            // the WebView calls bridge methods on a background thread.
            apply(settleType);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 根据浏览器历史
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebViewActApplyH5.canGoBack()) {
            mWebViewActApplyH5.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void apply(int type) {
        // The settlement type is sent as decimal text, e.g. 2 becomes "2", together with the id
        // from ConfigUser.
        bind(getDataLayer().getFreightDataSource().applayBlance(ConfigUser.getInstance().getUserId(), type + "")).subscribe(new SimpleNextObserver<ApiResponResult>() {
            @Override
            public void onNext(ApiResponResult responResult) {
                // The server message is shown whether or not the submission succeeded; on failure
                // the page stays open for another try.
                ToastUtil.show(responResult.getMessage());
                if (responResult.isSuccess()) {
                    // RESULT_OK is what makes ApplyBalanceActivity clear and reload its list.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Starts without a result, so the launching screen is not told about a successful submission.
     */
    public static void startActivity(Context context, String title, String url, int settleType) {
        Intent intent = new Intent(context, ApplyH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("settleType", settleType);
        context.startActivity(intent);
    }

    /**
     * Omits settleType, so a submission from this page uses type 0.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, ApplyH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "结算申请H5";
    }
}
