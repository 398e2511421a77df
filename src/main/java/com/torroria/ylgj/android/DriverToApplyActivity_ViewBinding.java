/*
 * Fills the view fields of a DriverToApplyActivity: each view is found by id in a root view and
 * checked for the expected type, and unbind clears the fields again. The one-argument constructor
 * takes the window's decor view as that root, so it only works after setContentView. The toolbar
 * id comes from a different R class than the other views, matching the activity's own annotation.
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class DriverToApplyActivity_ViewBinding implements Unbinder {
  private DriverToApplyActivity target;

  @UiThread
  public DriverToApplyActivity_ViewBinding(DriverToApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverToApplyActivity_ViewBinding(DriverToApplyActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mhHeader = Utils.findRequiredViewAsType(source, R.id.mh_header, "field 'mhHeader'", MaterialHeader.class);
    // This lookup uses the cn.torroria.wallet resource id rather than the imported R, so both
    // resource sets must define toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverToApplyActivity target = this.target;
    // Stops a second unbind; target is set to null straight after, so this binding no longer holds
    // the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.mhHeader = null;
    target.mToolbar = null;
  }
}
