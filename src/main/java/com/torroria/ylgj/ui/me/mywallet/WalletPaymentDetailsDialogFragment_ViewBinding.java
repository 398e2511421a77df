/*
 * Binding happens once: the constructor fills the fragment's fields from the source view, and
 * unbind clears them. No listeners are attached, so nulling the fields is all unbind has to undo.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Binds the nine fields. The toolbar id comes from the wallet module's R and the rest from
 * com.torroria.hzd.R, so the inflated layout must contain ids from both. Any missing id or
 * mismatched type throws while binding.
 */
public class WalletPaymentDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null records that the bindings were cleared.
   */
  private WalletPaymentDetailsDialogFragment target;

  @UiThread
  public WalletPaymentDetailsDialogFragment_ViewBinding(WalletPaymentDetailsDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType checks both that the id exists and that the view has the given class.
    // The quoted description goes into the exception message to name the failing field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvSerialNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvTypePayment = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_type_payment, "field 'tvTypePayment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResidueMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_residue_money, "field 'tvResidueMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.tvWaterType = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_water_type, "field 'tvWaterType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPaymentDetailsDialogFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any repeat call.
    this.target = null;

    // Nulling the fields stops the fragment from referring to views of a layout that is being torn
    // down.
    target.toolbar = null;
    target.tvSerialNumber = null;
    target.tvTypePayment = null;
    target.tvTime = null;
    target.tvResidueMoney = null;
    target.tvRemark = null;
    target.tvSchedule = null;
    target.tvWaterType = null;
    target.tvMoney = null;
  }
}
