/*
 * Connects ChinaGoldPaymentFragment's annotated fields to views under the given root, and routes
 * clicks on the bank label, forget-password link, pay button and bank row to onViewClicked. The
 * constructor looks up each view as required and casts it to the field's type, and keeps the four
 * clickable views so unbind can detach their listeners. unbind clears every field and listener,
 * and a second call throws.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ChinaGoldPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ChinaGoldPaymentFragment target;

  /**
   * This field and the next three hold the clickable views only so unbind can remove their click
   * listeners.
   */
  private View view2131298782;

  private View view2131298601;

  private View view2131298639;

  private View view2131297499;

  @UiThread
  public ChinaGoldPaymentFragment_ViewBinding(final ChinaGoldPaymentFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet R class and the rest from com.torroria.hzd.R, matching
    // the fragment's annotations.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    // findRequiredView throws if the id is absent from the layout. The description string names
    // both the field and the click method for that error.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_payment_bank, "field 'tvPaymentBank' and method 'onViewClicked'");
    target.tvPaymentBank = Utils.castView(view, com.torroria.hzd.R.id.tv_payment_bank, "field 'tvPaymentBank'", TextView.class);
    view2131298782 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPassword = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, com.torroria.hzd.R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131298601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_immediate_payment, "field 'tvImmediatePayment' and method 'onViewClicked'");
    target.tvImmediatePayment = Utils.castView(view, com.torroria.hzd.R.id.tv_immediate_payment, "field 'tvImmediatePayment'", TextView.class);
    view2131298639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_selecte_bank, "field 'llSelecteBank' and method 'onViewClicked'");
    target.llSelecteBank = Utils.castView(view, com.torroria.hzd.R.id.ll_selecte_bank, "field 'llSelecteBank'", LinearLayout.class);
    view2131297499 = view;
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
    ChinaGoldPaymentFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after unbind.
    target.toolbar = null;
    target.tvMoney = null;
    target.tvPaymentMethod = null;
    target.tvPaymentBank = null;
    target.etInputPassword = null;
    target.tvForgetPassword = null;
    target.tvImmediatePayment = null;
    target.llSelecteBank = null;

    // Removing each listener drops the listener's reference to the fragment before the stored view
    // is released.
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131298601.setOnClickListener(null);
    view2131298601 = null;
    view2131298639.setOnClickListener(null);
    view2131298639 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
  }
}
