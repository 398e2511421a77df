/*
 * Binds the root view of PayCenterActivity to its mViewRoot field by id, and clears it again on
 * unbind. The one-argument constructor binds against the activity's decor view; unbinding twice
 * throws.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class PayCenterActivity_ViewBinding implements Unbinder {
  private PayCenterActivity target;

  @UiThread
  public PayCenterActivity_ViewBinding(PayCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCenterActivity_ViewBinding(PayCenterActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the layout has no view with this id.
    target.mViewRoot = Utils.findRequiredView(source, R.id.view_toot, "field 'mViewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCenterActivity target = this.target;
    // Nulling target first makes a second unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewRoot = null;
  }
}
