/*
 * Connects SelectCarInfoActivity's fields to views found by id in a given root view, and routes
 * clicks on the confirm button to onViewClicked. The one-argument constructor uses the activity
 * window's decor view as that root. unbind undoes all of this once, clearing the fields and the
 * click listener.
 */
package com.torroria.publish.ui.select_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class SelectCarInfoActivity_ViewBinding implements Unbinder {
  private SelectCarInfoActivity target;

  private View tvOkView;

  @UiThread
  public SelectCarInfoActivity_ViewBinding(SelectCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarInfoActivity_ViewBinding(final SelectCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type. The quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.rcvCarType = Utils.findRequiredViewAsType(source, R.id.rcv_car_type, "field 'rcvCarType'", RecyclerView.class);
    target.rcvCarLength = Utils.findRequiredViewAsType(source, R.id.rcv_car_length, "field 'rcvCarLength'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClicked'");
    tvOkView = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a fast double
    // tap does not post two results.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarInfoActivity target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvCarType = null;
    target.rcvCarLength = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
