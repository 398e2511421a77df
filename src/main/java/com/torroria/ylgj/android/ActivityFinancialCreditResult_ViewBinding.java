/*
 * Binds the result screen's toolbar, phone link text, commit button, message text and extra layout
 * from a root view. Each lookup requires a view of the given id and class. unbind nulls all five
 * fields and drops the target, so it may run only once.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class ActivityFinancialCreditResult_ViewBinding implements Unbinder {
  private ActivityFinancialCreditResult target;

  @UiThread
  public ActivityFinancialCreditResult_ViewBinding(ActivityFinancialCreditResult target) {
    // The decor view is used as the lookup root, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFinancialCreditResult_ViewBinding(ActivityFinancialCreditResult target,
      View source) {
    this.target = target;

    // The toolbar id is taken from cn.torroria.wallet.R; the other views use com.torroria.hzd.R ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_credit_result_phone, "field 'tvPhone'", QMUILinkTextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_credit_result_commit, "field 'tvCommit'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_credit_result_message, "field 'tvMessage'", TextView.class);
    // This layout is hidden or shown by the activity depending on the result type.
    target.linearLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_credit_result_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFinancialCreditResult target = this.target;
    // Throws when bindings were already cleared, so unbind must not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, none of the five view fields may be used by the activity.
    target.mToolbar = null;
    target.tvPhone = null;
    target.tvCommit = null;
    target.tvMessage = null;
    target.linearLayout = null;
  }
}
