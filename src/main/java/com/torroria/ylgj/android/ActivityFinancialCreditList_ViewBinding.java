/*
 * Binds the list activity's four view fields from a root view and clears them on unbind. It fails
 * early through findRequiredViewAsType if a view with the expected id and type is missing.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class ActivityFinancialCreditList_ViewBinding implements Unbinder {
  private ActivityFinancialCreditList target;

  @UiThread
  public ActivityFinancialCreditList_ViewBinding(ActivityFinancialCreditList target) {
    // With no root given, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFinancialCreditList_ViewBinding(ActivityFinancialCreditList target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    // The toolbar id comes from cn.torroria.wallet.R, as in the matching @BindView.
    target.mToolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFinancialCreditList target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, the activity's callbacks must check for null, as close does with
    // refreshLayout.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.mToolbar = null;
  }
}
