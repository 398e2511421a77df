/*
 * Connects a GoodsPhotoDialogFragment's fields to views found under the given root view, and
 * routes clicks on the two image views to the fragment's onSingleClick and onTotalClick. The
 * constructor does every lookup and listener hookup at once. unbind reverses this by clearing the
 * fragment's fields and the listeners on the two kept views, and it may run only once per binding.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.mall.library.view.AspectRatioImageView;
import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class GoodsPhotoDialogFragment_ViewBinding implements Unbinder {
  private GoodsPhotoDialogFragment target;

  /**
   * Keeps the iv_single view so unbind can still detach its listener after the fragment's field
   * has been set to null.
   */
  private View view2131624480;

  private View view2131624481;

  @UiThread
  public GoodsPhotoDialogFragment_ViewBinding(final GoodsPhotoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mCbPhoto = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cb_photo, "field 'mCbPhoto'", CheckBox.class);
    // One lookup serves both the field and the click handler, so an error for a missing view names
    // both of them.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.iv_single, "field 'mIvSingle' and method 'onSingleClick'");
    target.mIvSingle = Utils.castView(view, com.torroria.hzd.R.id.iv_single, "field 'mIvSingle'", AspectRatioImageView.class);
    view2131624480 = view;
    // Clicks go through Butterknife's debouncing listener, which filters out rapid repeat taps
    // before onSingleClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSingleClick();
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.iv_total, "field 'mIvTotal' and method 'onTotalClick'");
    target.mIvTotal = Utils.castView(view, com.torroria.hzd.R.id.iv_total, "field 'mIvTotal'", AspectRatioImageView.class);
    view2131624481 = view;
    // This is the same pattern as iv_single; the view is kept in view2131624481 so unbind can
    // remove this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalClick();
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPhotoDialogFragment target = this.target;
    // A second call to unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbPhoto = null;
    target.mIvSingle = null;
    target.mIvTotal = null;
    target.mTvTip = null;

    // The listeners are removed through the kept view references, because the fragment's fields
    // were already cleared above.
    view2131624480.setOnClickListener(null);
    view2131624480 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
  }
}
