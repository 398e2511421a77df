/*
 * Binds SDBaseActivity's views. The constructor looks up the refresh layout, the list and two
 * buttons by id, failing if any is missing or of the wrong type. It routes both button clicks to
 * target.onClick through a debouncing listener. unbind reverses this by clearing the target's
 * fields and the button listeners, and it may run only once.
 */
package com.torroria.shiporder.v.source.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scx.base.widget.SRefreshLayout;
import com.torroria.hzd.R;

public class SDBaseActivity_ViewBinding implements Unbinder {
  private SDBaseActivity target;

  /**
   * Kept so unbind can detach the listener from the btnLookMore view.
   */
  private View view2131296625;

  /**
   * Kept so unbind can detach the listener from the btnCancel view.
   */
  private View view2131296620;

  @UiThread
  public SDBaseActivity_ViewBinding(SDBaseActivity target) {
    // Without a given root, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDBaseActivity_ViewBinding(final SDBaseActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.rvSourceBasicInfo = Utils.findRequiredViewAsType(source, R.id.rvSourceBasicInfo, "field 'rvSourceBasicInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnLookMore, "field 'btnLookMore' and method 'onClick'");
    target.btnLookMore = Utils.castView(view, R.id.btnLookMore, "field 'btnLookMore'", TextView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SDBaseActivity target = this.target;
    // A second unbind throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvSourceBasicInfo = null;
    target.btnLookMore = null;
    target.btnCancel = null;

    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
