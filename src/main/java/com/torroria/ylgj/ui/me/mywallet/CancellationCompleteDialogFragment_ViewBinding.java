/*
 * Butter Knife binding for the completion dialog: the constructor looks up the toolbar and the
 * confirm text in the inflated view and stores them in the fragment's fields. It also routes taps
 * on the confirm text to the fragment's onViewClicked through a debouncing listener. unbind clears
 * those fields and the listener, and it may run only once per binding.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class CancellationCompleteDialogFragment_ViewBinding implements Unbinder {
  private CancellationCompleteDialogFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the fragment's field has been
   * cleared.
   */
  private View view2131298691;

  @UiThread
  public CancellationCompleteDialogFragment_ViewBinding(CancellationCompleteDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // The lookup throws if the layout has no view with this id, so a layout change surfaces when
    // the binding is built.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, com.torroria.hzd.R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    view2131298691 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap emits the
    // completion event only once.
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
    CancellationCompleteDialogFragment target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMakesure = null;

    view2131298691.setOnClickListener(null);
    view2131298691 = null;
  }
}
