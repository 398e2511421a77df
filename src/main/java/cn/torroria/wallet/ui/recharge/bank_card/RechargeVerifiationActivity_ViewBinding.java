/*
 * Connects RechargeVerifiationActivity's fields and click handler to its layout, and disconnects
 * them again. The constructor looks up each view under source, assigns it to the activity field,
 * and registers debouncing click listeners that forward to onViewClicked. It keeps the three
 * clickable views so that unbind can detach their listeners and drop every reference it set.
 */
package cn.torroria.wallet.ui.recharge.bank_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class RechargeVerifiationActivity_ViewBinding implements Unbinder {
  private RechargeVerifiationActivity target;

  private View view2131493815;

  private View view2131493871;

  private View view2131493720;

  @UiThread
  public RechargeVerifiationActivity_ViewBinding(RechargeVerifiationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeVerifiationActivity_ViewBinding(final RechargeVerifiationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is missing or the view has another
    // type, so layout and fields must stay in step.
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
    target.mRinderTv = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'mRinderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131493815 = view;
    // The debouncing listener ignores repeated rapid taps, so one burst of taps does not send
    // several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The next button has no field of its own; it is kept only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131493871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCannotReceiveVerifyCode, "method 'onViewClicked'");
    view2131493720 = view;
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
    RechargeVerifiationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelTv = null;
    target.mRinderTv = null;
    target.tvGetVerificationCode = null;
    target.etCode = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131493815.setOnClickListener(null);
    view2131493815 = null;
    view2131493871.setOnClickListener(null);
    view2131493871 = null;
    view2131493720.setOnClickListener(null);
    view2131493720 = null;
  }
}
