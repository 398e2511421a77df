/*
 * Looks up FinanceChargeDetailsActivity's views in the window's decor view and assigns them to its
 * fields. It also routes taps on the charge button to onViewClicked. unbind nulls every field and
 * detaches that click listener, and a second call throws because target is already null. The
 * toolbar id comes from the imported R class, while the other ids are fully qualified from the
 * other module's R.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinanceChargeDetailsActivity_ViewBinding implements Unbinder {
  private FinanceChargeDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the charge button.
   */
  private View chargeView;

  @UiThread
  public FinanceChargeDetailsActivity_ViewBinding(FinanceChargeDetailsActivity target) {
    // Every id below must exist in the activity's layout, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceChargeDetailsActivity_ViewBinding(final FinanceChargeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.ivTx = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.iv_tx, "field 'ivTx'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tel, "field 'tel'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.type, "field 'type'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.amount, "field 'amount'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.pwd, "field 'pwd'", EditText.class);
    target.no = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.no, "field 'no'", EditText.class);
    // Found as a plain View first so the same instance is both cast into the charge field and
    // given the listener.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.charge, "field 'charge' and method 'onViewClicked'");
    target.charge = Utils.castView(view, com.torroria.hzd.R.id.charge, "field 'charge'", TextView.class);
    chargeView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not start
    // two confirmations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceChargeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivTx = null;
    target.name = null;
    target.tel = null;
    target.type = null;
    target.amount = null;
    target.pwd = null;
    target.no = null;
    target.charge = null;

    // Detaching the listener stops a later tap from calling into the unbound activity.
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
