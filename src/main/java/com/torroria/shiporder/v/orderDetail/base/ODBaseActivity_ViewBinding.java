/*
 * Binds ODBaseActivity's view fields by id in the constructor and clears them in unbind, which may
 * run only once. Each lookup is required, so a layout missing one of these ids fails at bind time.
 * The source view also gets a debounced click listener that forwards to target.onClick.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scx.base.widget.SRefreshLayout;
import com.torroria.hzd.R;

public class ODBaseActivity_ViewBinding implements Unbinder {
  private ODBaseActivity target;

  private View viewSource;

  @UiThread
  public ODBaseActivity_ViewBinding(ODBaseActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ODBaseActivity_ViewBinding(final ODBaseActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.parentOrderBasicInfo = Utils.findRequiredView(source, R.id.parentOrderBasicInfo, "field 'parentOrderBasicInfo'");
    target.rvOrderBasicInfo = Utils.findRequiredViewAsType(source, R.id.rvOrderBasicInfo, "field 'rvOrderBasicInfo'", RecyclerView.class);
    target.rvAddressInfo = Utils.findRequiredViewAsType(source, R.id.rvAddressInfo, "field 'rvAddressInfo'", RecyclerView.class);
    target.rvCyzInfo = Utils.findRequiredViewAsType(source, R.id.rvCyzInfo, "field 'rvCyzInfo'", RecyclerView.class);
    target.btnBottomParent = Utils.findRequiredViewAsType(source, R.id.btnBottomParent, "field 'btnBottomParent'", LinearLayout.class);
    viewSource = source;
    // Clicks on the source view itself go to target.onClick; the debouncing listener drops clicks
    // that follow too closely.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ODBaseActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.parentOrderBasicInfo = null;
    target.rvOrderBasicInfo = null;
    target.rvAddressInfo = null;
    target.rvCyzInfo = null;
    target.btnBottomParent = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
