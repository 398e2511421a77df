/*
 * Connects WithdrawDepositDetailsDialogFragment to its layout. It binds the toolbar, the bank-name
 * and amount texts and the next-step button, and forwards the button's clicks to the fragment's
 * onViewClicked. unbind nulls those fields and detaches the listener; calling it twice throws.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WithdrawDepositDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null records that the bindings were cleared.
   */
  private WithdrawDepositDetailsDialogFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's button field is nulled.
   */
  private View btNextStepView;

  @UiThread
  public WithdrawDepositDetailsDialogFragment_ViewBinding(final WithdrawDepositDetailsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The description names both the field and the click handler, so a missing id reports both.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, com.torroria.hzd.R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    // The debouncing listener suppresses back-to-back clicks, so one double tap reaches
    // onViewClicked once.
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
    WithdrawDepositDetailsDialogFragment target = this.target;
    // Repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call.
    this.target = null;

    target.toolbar = null;
    target.tvBankName = null;
    target.tvMoney = null;
    target.btNextStep = null;

    // Detaching the listener releases its captured reference to the fragment.
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
  }
}
