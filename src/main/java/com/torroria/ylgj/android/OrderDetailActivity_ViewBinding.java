/*
 * Fills five OrderDetailActivity fields from views with com.torroria.hzd.R ids, by default found
 * under the window's decor view. It attaches no listeners, and unbind sets those fields back to
 * null.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Call this only after the activity's content view is set, so the required views can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // A missing view or a type mismatch throws, and the message names the field.
    target.buckleLossAmount = Utils.findRequiredViewAsType(source, R.id.buckleLossAmount,
        "field 'buckleLossAmount'", TextView.class);
    target.arrivalAmount = Utils.findRequiredViewAsType(source, R.id.arrivalAmount,
        "field 'arrivalAmount'", TextView.class);
    target.withholdingInformationInformation = Utils.findRequiredViewAsType(source,
        R.id.withholdingInformationInformation, "field 'withholdingInformationInformation'", LinearLayout.class);
    target.buckleDamageInformation = Utils.findRequiredViewAsType(source,
        R.id.buckleDamageInformation, "field 'buckleDamageInformation'", TextView.class);
    target.mBtnToPay = Utils.findRequiredViewAsType(source, R.id.bt_to_pay,
        "field 'mBtnToPay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buckleLossAmount = null;
    target.arrivalAmount = null;
    target.withholdingInformationInformation = null;
    target.buckleDamageInformation = null;
    target.mBtnToPay = null;
  }
}
