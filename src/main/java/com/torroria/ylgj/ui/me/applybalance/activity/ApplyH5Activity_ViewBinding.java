/*
 * Looks up ApplyH5Activity's toolbar and WebView under a root view, assigns them to its fields,
 * and nulls them in unbind. The one-argument constructor uses the window's decor view, so it needs
 * the content view set first. A second unbind throws because the first clears target.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ApplyH5Activity_ViewBinding implements Unbinder {
  private ApplyH5Activity target;

  @UiThread
  public ApplyH5Activity_ViewBinding(ApplyH5Activity target) {
    // The decor view is the window's root, so every id in the content layout is found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyH5Activity_ViewBinding(ApplyH5Activity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    // The WebView lookup is required; a layout without this id makes binding fail instead of
    // leaving a null field.
    target.mWebViewActApplyH5 = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.webView_act_apply_h5, "field 'mWebViewActApplyH5'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyH5Activity target = this.target;
    // target is the only bound marker, so this check turns a repeated unbind into an explicit
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mWebViewActApplyH5 = null;
  }
}
