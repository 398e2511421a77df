/*
 * Finds the seven views of a WithdrawDepositInputMoneyDialog layout in a source view and assigns
 * them to the dialog's fields. It attaches debounced click listeners to the close icon, the
 * confirm text and the forget-password text, and all three call the dialog's onViewClicked.
 * Construction must happen on the UI thread once the layout exists. unbind then clears the seven
 * fields and the three listeners, and may be called only once.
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

public class WithdrawDepositInputMoneyDialog_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind, which makes a second call fail its check.
   */
  private WithdrawDepositInputMoneyDialog target;

  /**
   * Kept here so unbind can still reach the clickable views after the dialog's fields are cleared.
   */
  private View view2131297101;

  private View view2131298691;

  private View view2131298601;

  @UiThread
  public WithdrawDepositInputMoneyDialog_ViewBinding(
      final WithdrawDepositInputMoneyDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException at bind time, with the field and method named;
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowWithdrawDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_show_withdrawDeposit_money, "field 'tvShowWithdrawDepositMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    view2131298691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast or type check is done.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    view2131298601 = view;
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
    WithdrawDepositInputMoneyDialog target = this.target;
    // Clearing target first makes any later unbind throw here rather than touch the nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvShowWithdrawDepositMoney = null;
    target.tvMakesure = null;
    target.views = null;
    target.etAddcard = null;
    target.tvForgetPassword = null;
    target.viewsd = null;

    // The listeners capture the dialog, so they are detached before the references are dropped.
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131298691.setOnClickListener(null);
    view2131298691 = null;
    view2131298601.setOnClickListener(null);
    view2131298601 = null;
  }
}
