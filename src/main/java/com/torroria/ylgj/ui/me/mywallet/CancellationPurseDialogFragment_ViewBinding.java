/*
 * Butter Knife binding for the wallet-cancellation dialog: the constructor finds the toolbar, the
 * close button, both text views, the reason list and the state layout in the inflated view and
 * writes them into the fragment's fields. Only the close button gets a click listener, and it
 * calls the fragment's argument-free onViewClicked. The toolbar id comes from the
 * cn.torroria.wallet resources and the others from com.torroria.hzd. unbind nulls every bound
 * field and detaches the listener, and a second call throws.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;

public class CancellationPurseDialogFragment_ViewBinding implements Unbinder {
  private CancellationPurseDialogFragment target;

  /**
   * Holds the close button so unbind can detach its listener.
   */
  private View view2131298517;

  @UiThread
  public CancellationPurseDialogFragment_ViewBinding(CancellationPurseDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, com.torroria.hzd.R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131298517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped, because the fragment decides from its stored walletState
        // rather than from the tapped view.
        target.onViewClicked();
      }
    });
    // If any of these required views is missing from the layout, the constructor throws and the
    // later fields are left unset.
    target.tvReason = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationPurseDialogFragment target = this.target;
    // The target is nulled before the fields, so a repeated unbind is reported instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvClose = null;
    target.tvReason = null;
    target.tvTips = null;
    target.recyclerview = null;
    target.stateLayout = null;

    view2131298517.setOnClickListener(null);
    view2131298517 = null;
  }
}
