/*
 * Shows the user agreement page in a WebView that has JavaScript enabled, with a back image and a
 * toolbar back button that both close the screen. Links tapped inside the page load in the same
 * WebView through loadurl instead of being handed to another app. After each page finishes
 * loading, the activity calls the page's addtext JavaScript function with a fixed argument.
 */
package com.torroria.ylgj.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;

public class ServiceAgreementActivity extends BaseActivity {
    private WebView wv;
    private ImageView auseragreementImageBack;


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_usersgreement);
        wv = (WebView) this.findViewById(R.id._wv);
        auseragreementImageBack = (ImageView) findViewById(R.id.auseragreement_image_back);
        auseragreementImageBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        loadurl(wv, STORE_USERAGREEMENT_URL);
        wv.setFocusable(false);
        wv.getSettings().setJavaScriptEnabled(true);//支持js

        wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurl(view, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page load, including pages reached through links, so
                // each loaded page is expected to define addtext.
                wv.loadUrl("javascript:addtext('49489496')");
                super.onPageFinished(view, url);
            }
        });

        wv.setOnTouchListener(new WebView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Returning false leaves the touch unconsumed, so the WebView still scrolls and
                // handles taps as usual.
                return false;
            }
        });
        // The toolbar id comes from cn.torroria.wallet.R, not the app's own R.
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "用户协议");
    }

    /**
     * A single load point used for the first page and for every link inside it.
     */
    public void loadurl(final WebView view, final String url) {
        view.loadUrl(url);
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "用户协议";
    }
}
