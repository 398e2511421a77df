/*
 * Connects the activity's view fields to views looked up in a source view and routes clicks on
 * three of them to onViewClicked. Each clickable view is kept in a field so unbind can detach its
 * listener. unbind also clears the view fields and may be called only once.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PayCenterInputVerifyCodeActivity_ViewBinding implements Unbinder {
  private PayCenterInputVerifyCodeActivity target;

  /**
   * These views are held only so that unbind can remove their listeners.
   */
  private View view2131493815;

  private View view2131493871;

  private View view2131493720;

  @UiThread
  public PayCenterInputVerifyCodeActivity_ViewBinding(PayCenterInputVerifyCodeActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCenterInputVerifyCodeActivity_ViewBinding(PayCenterInputVerifyCodeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong class; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mTelTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTelTv'", TextView.class);
    target.mRinderTv = Utils.findRequiredViewAsType(source, R.id.reminder, "field 'mRinderTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    view2131493815 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // doesn't send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.tv_next, "field 'btn'", TextView.class);
    view2131493871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets only a listener and no field, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.tvCannotReceiveVerifyCode, "method 'onViewClicked'");
    view2131493720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCenterInputVerifyCodeActivity target = this.target;
    // A second unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTelTv = null;
    target.mRinderTv = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;
    target.btn = null;

    // Detaching the listeners stops them keeping the captured activity reachable after unbinding.
    view2131493815.setOnClickListener(null);
    view2131493815 = null;
    view2131493871.setOnClickListener(null);
    view2131493871 = null;
    view2131493720.setOnClickListener(null);
    view2131493720 = null;
  }
}
