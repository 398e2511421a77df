/*
 * Looks up the WebView and toolbar of a TransportActivity under a root view and assigns them to
 * its fields. unbind clears both fields and may run once, since a second call finds target null
 * and throws.
 */
package com.torroria.ylgj.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;

public class TransportActivity_ViewBinding implements Unbinder {
    private TransportActivity target;

    @UiThread
    public TransportActivity_ViewBinding(TransportActivity target) {
        // The decor view is the search root, so the activity's content must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransportActivity_ViewBinding(TransportActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id._wv_main, "field 'mWebView'", WebView.class);
        // Uses the same cn.torroria.wallet toolbar id as the activity's @BindView.
        target.toolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind fails the check above.
        this.target = null;

        target.mWebView = null;
        target.toolbar = null;
    }
}
