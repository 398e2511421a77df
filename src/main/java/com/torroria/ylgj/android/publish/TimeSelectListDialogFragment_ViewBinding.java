/*
 * Binds a TimeSelectListDialogFragment to its layout: the grid, the state layout, the blank area
 * and the close icon are looked up by id and stored on the fragment. The blank area and the close
 * icon both forward clicks, with the clicked view, to onViewClicked. unbind clears the fields and
 * detaches both listeners.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.torroria.hzd.R;

public class TimeSelectListDialogFragment_ViewBinding implements Unbinder {
  private TimeSelectListDialogFragment target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  private View vBlankView;

  private View ivCloseView;

  @UiThread
  public TimeSelectListDialogFragment_ViewBinding(final TimeSelectListDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    view = Utils.findRequiredView(source, R.id.v_blank, "field 'vBlank' and method 'onViewClicked'");
    target.vBlank = view;
    vBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets the fragment's single handler tell the two sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSelectListDialogFragment target = this.target;
    // Calling unbind twice throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.stateLayout = null;
    target.vBlank = null;
    target.ivClose = null;

    vBlankView.setOnClickListener(null);
    vBlankView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
