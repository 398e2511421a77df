/*
 * Assigns PayInputVerificationCodeDialogFragment's toolbar, phone label, code field and two
 * buttons from the given root view. Only the confirm button gets a click listener here, and it
 * forwards clicks to onViewClicked(View). unbind clears every field and the listener, and may be
 * called once per binding.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PayInputVerificationCodeDialogFragment_ViewBinding implements Unbinder {
  private PayInputVerificationCodeDialogFragment target;

  /**
   * Kept so unbind can remove the confirm listener after the fragment's field has been set to
   * null.
   */
  private View btConfirmView;

  @UiThread
  public PayInputVerificationCodeDialogFragment_ViewBinding(
      final PayInputVerificationCodeDialogFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet module R, the rest from com.torroria.hzd.R. Each lookup
    // throws if the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvTel = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // btGetCode is bound as a field only. This binding attaches no listener to it.
    target.btGetCode = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.bt_get_code, "field 'btGetCode'", Button.class);
    // The confirm view is looked up untyped and then cast, because it is both a field and the
    // click source.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, com.torroria.hzd.R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, to match the target's onViewClicked(View) signature. The
        // debouncing listener lets only the first of several rapid taps through.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInputVerificationCodeDialogFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTel = null;
    target.etVerificationCode = null;
    target.btGetCode = null;
    target.btConfirm = null;

    // Removing the listener drops its captured reference to the fragment.
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
