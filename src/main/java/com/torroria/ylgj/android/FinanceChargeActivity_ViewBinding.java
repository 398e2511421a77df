/*
 * Looks up FinanceChargeActivity's four views in the window's decor view and stores them in its
 * fields; unbind clears them again.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Binds FinanceChargeActivity's views by id. The toolbar id comes from cn.torroria.wallet.R; the
 * other ids are qualified with com.torroria.hzd.R.
 */
public class FinanceChargeActivity_ViewBinding implements Unbinder {
  private FinanceChargeActivity target;

  @UiThread
  public FinanceChargeActivity_ViewBinding(FinanceChargeActivity target) {
    // Uses the decor view as the search root, so every id must exist in the activity's layout or
    // the lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceChargeActivity_ViewBinding(FinanceChargeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.phone_number, "field 'phoneNumber'", EditText.class);
    target.search = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.search, "field 'search'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceChargeActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneNumber = null;
    target.search = null;
    target.list = null;
  }
}
