package com.torroria.ylgj.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.torroria.hzd.R;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * A web page inside the app (e.g. the change-phone-number page): the tool bar shows the page's
 * title, links open in the same view, and back steps back through the page's history first.
 */
public class CommWebViewActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    protected SimpleToolBar mToolbar;
    protected WebView mWebView;
    private ProgressBar mProgress;

    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, CommWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The page to open. */
    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_web_view);
        mToolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.web_view);
        mProgress = findViewById(R.id.progress_bar);
        mToolbar.backMode(this, "");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                mProgress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mToolbar.centerText(title);
            }
        });
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
