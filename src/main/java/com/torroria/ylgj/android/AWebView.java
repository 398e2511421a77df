package com.torroria.ylgj.android;

import com.torroria.ylgj.ui.CommWebViewActivity;

/**
 * The loan and credit web pages of the finance screens, opened with their address in "link".
 */
public class AWebView extends CommWebViewActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("link");
    }
}
