/*
 * Binds MyOrderDialogFragment's toolbar, tab layout and view pager from the inflated source view,
 * and unbind nulls those fields again.
 */
package com.torroria.ylgj.android.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class MyOrderDialogFragment_ViewBinding implements Unbinder {
  private MyOrderDialogFragment target;

  @UiThread
  public MyOrderDialogFragment_ViewBinding(MyOrderDialogFragment target, View source) {
    this.target = target;

    // The imported R is cn.torroria.wallet.R, so only the toolbar id comes from it; tab_layout and
    // viewpager are named through com.torroria.hzd.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderDialogFragment target = this.target;
    // The null check on target makes unbind a one-shot call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
