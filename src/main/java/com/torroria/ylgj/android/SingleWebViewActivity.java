/*
 * Shows one web page inside a full-screen WebView under a back-style toolbar. Callers go through
 * startAction, which rejects anything but an http or https address and passes the address and
 * title as intent extras. onCreate binds the views, and init then reads those extras, sets the
 * toolbar title and loads the page. Links tapped inside the page load in the same WebView, and
 * Umeng page timing covers each period the screen is visible.
 */
package com.torroria.ylgj.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;
import com.umeng.analytics.MobclickAgent;

public class SingleWebViewActivity extends BaseActivity {
    public static final String PARAM_URL = "url";
    public static final String TAG = "SingleWebViewActivity";
    public static final String PARAM_TITLE = "title";

    private SimpleToolBar mToolBar;
    private WebView mWv;
    private String mUrl, mTitle = "";

    /**
     * Throws IllegalArgumentException for null, empty or non-network addresses, such as a file:
     * scheme, so the activity never opens without a loadable URL. A null title is still put as an
     * extra.
     */
    public static void startAction(Activity activity, String url, String title) {
        if (TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            throw new IllegalArgumentException(String.format("the url %s which you provided is a invalid http url", url));
        }
        Intent intent = new Intent(activity, SingleWebViewActivity.class);
        intent.putExtra(PARAM_URL, url);
        intent.putExtra(PARAM_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_web_view);
        mToolBar = findViewById(cn.torroria.wallet.R.id.toolbar);
        mWv = findViewById(R.id.wv);
        init();
    }

    /**
     * Order matters: receiveParams fills mUrl and mTitle, and initToolbar and initWebView read
     * them.
     */
    private void init() {
        receiveParams();
        initToolbar();
        initWebView();
    }

    private void receiveParams() {
        mUrl = getIntent().getStringExtra(PARAM_URL);
        mTitle = getIntent().getStringExtra(PARAM_TITLE);
    }

    private void initToolbar() {
        mToolBar.backMode(this, mTitle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWv.setWebViewClient(new WebViewClient() {
            // Loading the link in this same view and returning true keeps navigation inside the
            // activity instead of handing the link to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWv.loadUrl(mUrl);
        // 滚动条显示的绘制样式
        mWv.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //请求焦点
        mWv.requestFocusFromTouch();
        // 设置Web支持JS
        mWv.getSettings().setJavaScriptEnabled(true);
        // 启用或禁用缩放操作。 默认值为 true。
        mWv.getSettings().setSupportZoom(true);
        // 连同内置缩放机制的 API ，允许或禁止显示内置缩放控件
        mWv.getSettings().setBuiltInZoomControls(true);
        // 控制的WebView不显示缩放控件
        mWv.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name so that Umeng can pair
        // them.
        MobclickAgent.onPageStart("一键找仓");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("一键找仓");
        MobclickAgent.onPause(this);
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "WebView页面";
    }
}
