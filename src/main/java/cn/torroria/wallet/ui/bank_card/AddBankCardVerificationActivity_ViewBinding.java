/*
 * Connects the verification screen's layout to its fields and click handler. The constructor looks
 * up each view by id, assigns four fields and routes three buttons to onViewClicked, and unbind
 * later clears all of them. Lookups use the required-view helpers, so a missing id or a wrong view
 * type fails during binding rather than later.
 */
package cn.torroria.wallet.ui.bank_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class AddBankCardVerificationActivity_ViewBinding implements Unbinder {
  private AddBankCardVerificationActivity target;

  private View tvGetVerificationCodeView;

  private View tvNextView;

  private View tvCannotReceiveVerifyCodeView;

  @UiThread
  public AddBankCardVerificationActivity_ViewBinding(AddBankCardVerificationActivity target) {
    // Binds against the whole window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardVerificationActivity_ViewBinding(AddBankCardVerificationActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable view; the ones with no field on the target are kept here
    // only so unbind can detach their listeners.
    View view;
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
    target.mReminderTv = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'mReminderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCannotReceiveVerifyCode, "method 'onViewClicked'");
    tvCannotReceiveVerifyCodeView = view;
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
    AddBankCardVerificationActivity target = this.target;
    // A second unbind fails, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelTv = null;
    target.mReminderTv = null;
    target.tvGetVerificationCode = null;
    target.etCode = null;

    // Listeners are removed so the views no longer point back to the activity.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvCannotReceiveVerifyCodeView.setOnClickListener(null);
    tvCannotReceiveVerifyCodeView = null;
  }
}
