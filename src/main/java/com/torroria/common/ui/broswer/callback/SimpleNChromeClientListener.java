package com.torroria.common.ui.broswer.callback;

import android.app.Activity;

import com.scx.base.widget.WebView.NChromeClientListener;

/**
 * The web screens' listener of their web view: page progress goes to the callback the screen
 * builds in getPageProgressCallBack(), and file inputs are picked through the host.
 */
public abstract class SimpleNChromeClientListener implements NChromeClientListener {

    protected Activity mHost;
    protected PageProgressCallBack mPageProgressCallBack;
    private final FileChooserCallBack mFileChooserCallBack;

    public SimpleNChromeClientListener(Activity host) {
        mHost = host;
        mFileChooserCallBack = new FileChooserCallBack(host);
    }

    @Override
    public FileChooserCallBack getFileChooserCallBack() {
        return mFileChooserCallBack;
    }
}
