/*
 * Binds the web view screen's toolbar, WebView and progress bar fields to views found by id, and
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view, and unbind works only once.
 */
package com.torroria.common.ui.broswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.WebView.NWebView;
import com.torroria.common.R;

public class SimpleWebViewActivity_ViewBinding implements Unbinder {
    private SimpleWebViewActivity target;

    @UiThread
    public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target) {
        // The window's decor view is the search root, so the layout must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SimpleWebViewActivity_ViewBinding(SimpleWebViewActivity target, View source) {
        this.target = target;
        // Each lookup throws an error naming the field if the id is missing or the view is of
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NWebView.class);
        target.mProBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress_bar, "field 'mProBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SimpleWebViewActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mWebView = null;
        target.mProBar = null;
    }
}
