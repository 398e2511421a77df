/*
 * Looks up ApplyBalanceActivity's toolbar, list and swipe-refresh layout under a root view,
 * assigns them to its fields, and nulls them again in unbind. The one-argument constructor uses
 * the window's decor view as the root, so it only finds the views once the content view is set. A
 * second unbind throws because the first clears target.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ApplyBalanceActivity_ViewBinding implements Unbinder {
  private ApplyBalanceActivity target;

  @UiThread
  public ApplyBalanceActivity_ViewBinding(ApplyBalanceActivity target) {
    // The decor view covers the whole window, so ids from the content layout and the toolbar are
    // all reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBalanceActivity_ViewBinding(ApplyBalanceActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name if the id is missing or of another
    // type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mRvContentActApplyBalance = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rvContent_act_apply_balance, "field 'mRvContentActApplyBalance'", RecyclerView.class);
    target.mSrlActApplyBalance = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.srl_act_apply_balance, "field 'mSrlActApplyBalance'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBalanceActivity target = this.target;
    // target doubles as the bound flag; unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvContentActApplyBalance = null;
    target.mSrlActApplyBalance = null;
  }
}
