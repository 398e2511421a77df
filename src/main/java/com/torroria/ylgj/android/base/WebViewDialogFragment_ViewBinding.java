/*
 * Connects the four annotated view fields of a WebViewDialogFragment to views in a source layout,
 * and clears them again on unbind. The constructor looks up each id and casts the view;
 * findRequiredViewAsType throws IllegalStateException naming the field when an id is missing.
 * After unbind every field reads null, so anything that must use a view, such as destroying the
 * WebView, has to happen before that point.
 */
package com.torroria.ylgj.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WebViewDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null target marks this binding as already used up.
     */
    private WebViewDialogFragment target;

    @UiThread
    public WebViewDialogFragment_ViewBinding(WebViewDialogFragment target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
        target.mWv = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.wv, "field 'mWv'", WebView.class);
        target.srlCommon = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.srl_common, "field 'srlCommon'", SwipeRefreshLayout.class);
        target.tvApply = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.fragment_dialog_webview_button, "field 'tvApply'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewDialogFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding keeps no
        // hold on the fragment afterwards.
        this.target = null;

        target.mToolBar = null;
        target.mWv = null;
        target.srlCommon = null;
        target.tvApply = null;
    }
}
