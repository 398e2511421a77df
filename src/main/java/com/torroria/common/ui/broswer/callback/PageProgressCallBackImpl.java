package com.torroria.common.ui.broswer.callback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.scx.base.widget.WebView.NChromeClientListener;

/**
 * Page progress callback of the web screens: progress is left to the screen, and a download the
 * page starts is handed to the system (the browser) from the host.
 */
public class PageProgressCallBackImpl implements NChromeClientListener.PageProgressCallBack {

    protected Activity mHost;

    public PageProgressCallBackImpl(Activity host) {
        mHost = host;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        if (mHost == null) {
            return;
        }
        try {
            mHost.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // nothing can open it
        }
    }
}
