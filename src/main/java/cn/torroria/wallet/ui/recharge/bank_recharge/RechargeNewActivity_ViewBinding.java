/*
 * Connects RechargeNewActivity's amount field and next button to its layout. The click is
 * forwarded to the no-argument onViewClicked. unbind clears the field and the listener, and throws
 * if it is called twice.
 */
package cn.torroria.wallet.ui.recharge.bank_recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class RechargeNewActivity_ViewBinding implements Unbinder {
  private RechargeNewActivity target;

  private View view2131493871;

  @UiThread
  public RechargeNewActivity_ViewBinding(RechargeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeNewActivity_ViewBinding(final RechargeNewActivity target, View source) {
    this.target = target;

    View view;
    // Fails when et_money is absent or is not an EditText.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131493871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;

    // Removing the listener stops the button from holding the activity after unbind.
    view2131493871.setOnClickListener(null);
    view2131493871 = null;
  }
}
