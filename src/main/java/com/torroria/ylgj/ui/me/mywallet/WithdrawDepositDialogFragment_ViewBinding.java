/*
 * Looks up the views of a WithdrawDepositDialogFragment layout in a source view, stores them in
 * the fragment's fields, and sends clicks from five of them to the fragment's single
 * onViewClicked(View) handler, which tells them apart by the clicked view. The constructor must
 * run on the UI thread once the layout is inflated. unbind reverses it by clearing the nine fields
 * and removing the five listeners. It reaches the clickable views through this object's own
 * fields, because it has already nulled the fragment's fields by then.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class WithdrawDepositDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private WithdrawDepositDialogFragment target;

  /**
   * Set once in the constructor and used only by unbind; the same holds for the four view fields
   * below.
   */
  private View view2131297487;

  private View view2131297221;

  private View view2131298629;

  private View view2131296597;

  private View view2131298461;

  @UiThread
  public WithdrawDepositDialogFragment_ViewBinding(final WithdrawDepositDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // toolbar's id comes from cn.torroria.wallet.R and all the others from com.torroria.hzd.R, so the
    // inflated layout must hold ids from both.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a layout missing one of these ids fails at bind time. castView throws likewise
    // when the view has the wrong type.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_payment_mode, "field 'llPaymentMode' and method 'onViewClicked'");
    target.llPaymentMode = Utils.castView(view, com.torroria.hzd.R.id.ll_payment_mode, "field 'llPaymentMode'", LinearLayout.class);
    view2131297487 = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous debounced click has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWithdrawDepositMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_withdraw_deposit_money, "field 'etWithdrawDepositMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.iv_eliminate, "field 'ivEliminate' and method 'onViewClicked'");
    target.ivEliminate = Utils.castView(view, com.torroria.hzd.R.id.iv_eliminate, "field 'ivEliminate'", ImageView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_gross_amount, "field 'tvGrossAmount' and method 'onViewClicked'");
    target.tvGrossAmount = Utils.castView(view, com.torroria.hzd.R.id.tv_gross_amount, "field 'tvGrossAmount'", TextView.class);
    view2131298629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button shares the one handler; the fragment branches on p0's id.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, com.torroria.hzd.R.id.bt_confirm, "field 'btConfirm'", Button.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccountingDate = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_accounting_date, "field 'tvAccountingDate'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClicked'");
    target.tvAllWithdrawal = Utils.castView(view, com.torroria.hzd.R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    view2131298461 = view;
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
    WithdrawDepositDialogFragment target = this.target;
    // The first unbind nulls target at once, so a repeated call throws here instead of reaching
    // the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvBankName = null;
    target.llPaymentMode = null;
    target.etWithdrawDepositMoney = null;
    target.ivEliminate = null;
    target.tvGrossAmount = null;
    target.btConfirm = null;
    target.tvAccountingDate = null;
    target.tvAllWithdrawal = null;

    // Each anonymous listener captures the fragment, so detaching them stops the views from
    // keeping it reachable.
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131298629.setOnClickListener(null);
    view2131298629 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
  }
}
