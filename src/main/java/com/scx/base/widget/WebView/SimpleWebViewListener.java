package com.scx.base.widget.WebView;

/**
 * Hears the page's title as the web view learns it.
 */
public class SimpleWebViewListener {
    public void onTitleChange(String title) {
    }
}
