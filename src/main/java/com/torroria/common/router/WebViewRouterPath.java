package com.torroria.common.router;

import com.scx.base.router.RouterPath;

/**
 * Route to the simple web page (SimpleWebViewActivity): title, URL, or HTML content, and whether
 * the title stays fixed instead of following the page's.
 */
public class WebViewRouterPath extends RouterPath<WebViewRouterPath> {
    public static final String PATH = "/common/simple/webview/path";

    public WebViewRouterPath(String title, String url) {
        super(title, url);
    }

    public WebViewRouterPath(String title, String url, String content) {
        super(title, url, content);
    }

    public WebViewRouterPath(String title, String url, String content, boolean fixedTitle) {
        super(title, url, content, fixedTitle);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"TITLE", "URL", "CONTENT", "FIXED_TITLE"};
    }
}
