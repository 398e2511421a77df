/*
 * Shows a web page in a WebView, loaded from the "url" intent extra, and lets the page send a
 * value back through a JavaScript bridge. Reading the URL and configuring and loading the WebView
 * happen in the toolbar setup, so the bound views must exist by then. Links with mailto:, geo: or
 * tel: schemes leave the WebView for a system app, and everything else loads in place. A value
 * from the page that contains "http" is saved as the share URL and opens the share route; any
 * other value opens the invite-code page.
 */
package com.torroria.new_ylgj.share;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.torroria.common.router.ShareRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;

/**
 * <p/>
 * 模块名：  ShareIntegratActivity
 * 注意事项:  分享获取积分的功能主页面
 */
public class ShareIntegratActivity extends BaseActivity {
    @BindView(R.id.wb_share_webview)
    WebView integralWebview;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;

    /**
     * Null when the intent has no "url" extra; it is passed to loadUrl unchanged.
     */
    String url;

    @Override
    protected int setLayoutResId() {
        return R.layout.act_share_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initToolbar() {
        // backMode is given the bar's title; the left text view then gets its own handler that
        // only finishes the screen.
        toolbar.backMode(this, "我的分享");
        toolbar.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The WebView is configured and loaded only when an intent is present.
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            initWebView();
        }

    }

    private void initWebView() {
        integralWebview.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Request-based variant, called on API 24 and later; returning true stops the
                // WebView from loading the link itself.
                if (request != null) {
                    String url = request.getUrl().toString();
                    if (openSpecialLink(url)) {
                        return true;
                    }
                }
                return false;
            }
        });

        // JavaScript must be on for the page to call the AndroidJS bridge added below.
        integralWebview.getSettings().setJavaScriptEnabled(true);
        integralWebview.getSettings().setDisplayZoomControls(true);
        integralWebview.getSettings().setLoadWithOverviewMode(true);
        integralWebview.getSettings().setSupportZoom(false);
        integralWebview.getSettings().setUseWideViewPort(false);
        integralWebview.getSettings().setBuiltInZoomControls(false);
       // Exposes AndroidJs to page scripts under the global name AndroidJS; only methods annotated
       // @JavascriptInterface are callable.
       integralWebview.addJavascriptInterface(new AndroidJs(), "AndroidJS");
        // A WebView holds one client at a time, so from here on WebViewClientDemo handles
        // navigation, again routing through openSpecialLink.
        integralWebview.setWebViewClient(new WebViewClientDemo());
        integralWebview.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, http resources inside an https page are blocked.
            integralWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        integralWebview.loadUrl(url);
    }

    private boolean openSpecialLink(String link) {
        // Example: "tel:123" goes to an ACTION_VIEW intent, while an "https:" link returns false
        // and loads in the WebView.
        if (link != null && (link.startsWith("mailto:") || link.startsWith("geo:") || link.startsWith("tel:"))) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException ignored) {
                // no app on the device opens this kind of link
            }
            // Returns true even when no app could open the link, so the WebView never tries to
            // load these schemes.
            return true;
        }
        return false;
    }

    /**
     * Handles the string-based navigation callback and keeps the default page-finished behaviour.
     */
    public class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return openSpecialLink(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
         }
    }

/**
 * Page JavaScript invokes these methods on a WebView background thread, not on the UI thread.
 */
public class AndroidJs {

    @JavascriptInterface
    public void showInfoFromJs(String id) {

        Log.d("------id-----",id+"");
        // An empty or null value from the page only shows a toast.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showShort("数据异常");
            return;
        }
        // Any value containing "http" (so also "https") is treated as a link; a plain code such as
        // "AB12" goes to the invite-code page under the extra "invatecode".
        if (id.contains("http")) {
            // The link is saved to shared preferences before navigating to the share route.
            SharedPreferencesUtils.saveShareUrl(ShareIntegratActivity.this, id);
            SRouter.nav(ShareRoute.createNormalShareRoute("share_integrate"));
        } else {
            Intent intent = new Intent(ShareIntegratActivity.this, InvateCodePageActivity.class);
            intent.putExtra("invatecode", id);
            startActivity(intent);
        }
    }

}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Binds the @BindView fields through ShareIntegratActivity_ViewBinding; they stay null
       // until this call.
       ButterKnife.bind(this);
    }


}
