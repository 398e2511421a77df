/*
 * Looks up the fragment's list, refresh layout and empty-data text from its root view, and clears
 * them again on unbind.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scx.base.widget.SRefreshLayout;
import com.torroria.hzd.R;

/**
 * Binds the fragment's views from its layout; a missing or mistyped view
 * fails at bind time.
 */
public class OrderBillListFragment_ViewBinding implements Unbinder {
  private OrderBillListFragment target;

  @UiThread
  public OrderBillListFragment_ViewBinding(OrderBillListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBillListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run twice.
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.nodata = null;
  }
}
