/*
 * Connects the fragment's four view fields to the views of its inflated layout and clears them
 * again on unbind. The constructor looks up each id in the source view and casts it to the field's
 * type. unbind may run only once per binding.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scx.base.widget.SRefreshLayout;
import com.torroria.hzd.R;
import com.torroria.shiporder.widget.FilterShipOrderView;

public class WayBillListFragment_ViewBinding implements Unbinder {
  private WayBillListFragment target;

  @UiThread
  public WayBillListFragment_ViewBinding(WayBillListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so each of the four ids must be in so_fragment_ship_order_list.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", FilterShipOrderView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayBillListFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.appBarLayout = null;
    target.filterView = null;
    target.rv = null;
  }
}
