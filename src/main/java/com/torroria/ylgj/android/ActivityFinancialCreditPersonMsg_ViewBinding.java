/*
 * Binds the terms page's toolbar and phone text from a root view. unbind clears both fields and
 * may run only once.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ActivityFinancialCreditPersonMsg_ViewBinding implements Unbinder {
  private ActivityFinancialCreditPersonMsg target;

  @UiThread
  public ActivityFinancialCreditPersonMsg_ViewBinding(ActivityFinancialCreditPersonMsg target) {
    // Looks views up from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFinancialCreditPersonMsg_ViewBinding(ActivityFinancialCreditPersonMsg target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_credit_person_msg_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFinancialCreditPersonMsg target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.tvPhone = null;
  }
}
