/*
 * Binds three views of CarRequirementDialogFragment from a root view into its fields, and clears
 * them again later. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws when a view is missing or has another type. unbind sets the same fields to null and may
 * run only once per binding.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;

public class CarRequirementDialogFragment_ViewBinding implements Unbinder {
  private CarRequirementDialogFragment target;

  @UiThread
  public CarRequirementDialogFragment_ViewBinding(CarRequirementDialogFragment target, View source) {
    this.target = target;

    target.mRcvCarType = Utils.findRequiredViewAsType(source, R.id.rcv_car_type, "field 'mRcvCarType'", RecyclerView.class);
    target.mRcvCarLength = Utils.findRequiredViewAsType(source, R.id.rcv_car_length, "field 'mRcvCarLength'", RecyclerView.class);
    // The toolbar id comes from the wallet module's R class, while the two lists use the hzd R
    // class imported above.
    target.mToolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarRequirementDialogFragment target = this.target;
    // A second unbind throws here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCarType = null;
    target.mRcvCarLength = null;
    target.mToolbar = null;
  }
}
