/*
 * Sets up its WebSettings and two anonymous clients once, in the constructor. The clients read the
 * two listener fields each time a callback fires, so listeners can be set, replaced or cleared at
 * any time after construction. Page-finished and progress events go to the NChromeClientListener's
 * page callback, and titles go to the SimpleWebViewListener. File input requests are handed to the
 * chooser, which answers the page later through its onActivityResult.
 */
package com.scx.base.widget.WebView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: JavaScript and DOM storage on, links opened in place, progress, titles and
 * file inputs reported to the listeners, and back going back in the page history first.
 */
public class NWebView extends WebView {

    private NChromeClientListener mClientListener;
    private SimpleWebViewListener mWebViewListener;

    public NWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public NWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the view load http and https links in place. Any other
                // scheme returns true, so the view does not load it.
                return !(url.startsWith("http://") || url.startsWith("https://"));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Both the listener and its page callback may be null, so each is checked before
                // the event is forwarded.
                if (mClientListener != null && mClientListener.getPageProgressCallBack() != null) {
                    mClientListener.getPageProgressCallBack().onPageFinished(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (mClientListener != null && mClientListener.getPageProgressCallBack() != null) {
                    mClientListener.getPageProgressCallBack().onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mWebViewListener != null) {
                    mWebViewListener.onTitleChange(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // With no listener or no chooser, this returns false, which tells the web view the
                // request was not taken.
                NChromeClientListener.FileChooserCallBack chooser =
                        mClientListener == null ? null : mClientListener.getFileChooserCallBack();
                String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
                // Only the first accept type is passed on, and a missing one becomes null. The
                // chooser then falls back to any type.
                return chooser != null && chooser.openFileChooser(filePathCallback,
                        types != null && types.length > 0 ? types[0] : null);
            }
        });
    }

    public void setWebViewClientListener(NChromeClientListener listener) {
        mClientListener = listener;
    }

    public void setWebViewListener(SimpleWebViewListener listener) {
        mWebViewListener = listener;
    }

    public void setDisplayZoomControls(boolean display) {
        // The built-in zoom setting turns pinch zoom on or off, and the display setting shows or
        // hides the on-screen zoom buttons.
        getSettings().setBuiltInZoomControls(display);
        getSettings().setDisplayZoomControls(display);
    }

    /** Draws the host's window with hardware acceleration, which web pages need to scroll well. */
    public void initHardwareAccelerate(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void setLoadUrl(String url) {
        loadUrl(url);
    }

    /** Shows the HTML content. */
    public void loadData(String content) {
        // A null base URL gives relative links in the content no base to resolve against.
        loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first, and returning true consumes the key. Once
        // there is no history left, the key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
