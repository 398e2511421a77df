/*
 * Wires FreightCollectActivity's fields to views found by id under a root view, and routes clicks
 * on tvSet1 and tvSet to onViewClicked. unbind later clears these fields and detaches the
 * listeners. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set. Each findRequired call throws when a view is missing or of the wrong
 * type, and its message names the field.
 */
package com.torroria.modulecollectioncharges.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.modulecollectioncharges.R;

public class FreightCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private FreightCollectActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewTvSet1;

  private View viewTvSet;

  @UiThread
  public FreightCollectActivity_ViewBinding(FreightCollectActivity target) {
    // The decor view contains the whole window, so lookups cover the activity's set content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightCollectActivity_ViewBinding(final FreightCollectActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    // Found as a plain View and then cast, because the same view also receives the click listener
    // below.
    view = Utils.findRequiredView(source, R.id.tvSet1, "field 'tvSet1' and method 'onViewClicked'");
    target.tvSet1 = Utils.castView(view, R.id.tvSet1, "field 'tvSet1'", TextView.class);
    viewTvSet1 = view;
    // The debouncing listener drops repeated taps in quick succession before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rlBtn, "field 'rlBtn'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSet, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tvSet, "field 'tvSet'", TextView.class);
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreightCollectActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvSet1 = null;
    target.rlBtn = null;
    target.recyclerView = null;
    target.tvSet = null;
    target.fresh = null;
    target.llList = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    viewTvSet1.setOnClickListener(null);
    viewTvSet1 = null;
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
  }
}
