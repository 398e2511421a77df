/*
 * Connects a WalletPasswordDialog to its inflated layout. The constructor looks up seven views by
 * id and stores them in the dialog's fields. It routes clicks on the close, confirm and
 * forget-password views to the dialog's single onViewClicked handler. unbind undoes this once,
 * nulling the fields and detaching the three listeners; a second call throws.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class WalletPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private WalletPasswordDialog target;

  /**
   * The clickable views are kept here as well as in the dialog so unbind can detach their
   * listeners after the dialog's fields are nulled.
   */
  private View imgCloseView;
  private View tvMakesureView;
  private View tvForgetPasswordView;

  @UiThread
  public WalletPasswordDialog_ViewBinding(final WalletPasswordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description names both the field and the
    // handler, so the error points at both.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener suppresses back-to-back clicks, so a rapid double tap on one of
    // these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, which has to tell the views apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvShowWithdrawDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_withdrawDeposit_money, "field 'tvShowWithdrawDepositMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    tvMakesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, unlike its neighbours.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewsd = Utils.findRequiredViewAsType(source, R.id.viewsd, "field 'viewsd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPasswordDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails at the guard above.
    this.target = null;

    target.imgClose = null;
    target.tvShowWithdrawDepositMoney = null;
    target.tvMakesure = null;
    target.views = null;
    target.etAddcard = null;
    target.tvForgetPassword = null;
    target.viewsd = null;

    // Removing the listeners drops their captured reference to the dialog along with the views.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvMakesureView.setOnClickListener(null);
    tvMakesureView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
