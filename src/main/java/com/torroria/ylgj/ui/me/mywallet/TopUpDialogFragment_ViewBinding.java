/*
 * Wires a TopUpDialogFragment to its inflated layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields. Three of them get a debounced click listener
 * that forwards to the fragment's single onViewClicked handler: the payment-mode row, the
 * next-step button and the clear icon. References to those three clickable views are kept here so
 * unbind can detach their listeners later. unbind clears the fragment's view fields and the
 * listeners, and a second call throws.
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

public class TopUpDialogFragment_ViewBinding implements Unbinder {
  private TopUpDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The fragment field holds the cast
   * view and this holds the raw lookup.
   */
  private View llPaymentModeView;

  private View btNextStepView;

  private View ivEliminateView;

  @UiThread
  public TopUpDialogFragment_ViewBinding(final TopUpDialogFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet module's R, while every other id here comes from
    // com.torroria.hzd.R. A required lookup throws if the view is absent and names the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_payment_mode, "field 'llPaymentMode' and method 'onViewClicked'");
    target.llPaymentMode = Utils.castView(view, com.torroria.hzd.R.id.ll_payment_mode, "field 'llPaymentMode'", LinearLayout.class);
    llPaymentModeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps reaches
    // onViewClicked once. The handler receives the clicked view and tells the three sources apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTopUpMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_top_up_money, "field 'etTopUpMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_next_step, "field 'btNextStep' and method 'onViewClicked'");
    target.btNextStep = Utils.castView(view, com.torroria.hzd.R.id.bt_next_step, "field 'btNextStep'", Button.class);
    btNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.iv_eliminate, "field 'ivEliminate' and method 'onViewClicked'");
    target.ivEliminate = Utils.castView(view, com.torroria.hzd.R.id.iv_eliminate, "field 'ivEliminate'", ImageView.class);
    ivEliminateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvModePayment = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_mode_payment, "field 'tvModePayment'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TopUpDialogFragment target = this.target;
    // Guards against a double unbind. Target is cleared before the fields, so a second call finds
    // it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llPaymentMode = null;
    target.etTopUpMoney = null;
    target.btNextStep = null;
    target.ivEliminate = null;
    target.tvModePayment = null;

    // Listeners are removed through the stored views because the fragment's own references were
    // nulled just above.
    llPaymentModeView.setOnClickListener(null);
    llPaymentModeView = null;
    btNextStepView.setOnClickListener(null);
    btNextStepView = null;
    ivEliminateView.setOnClickListener(null);
    ivEliminateView = null;
  }
}
