/*
 * Binds FragmentFinancialCredit's toolbar and commit button to their views and clears them again
 * on unbind.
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

public class FragmentFinancialCredit_ViewBinding implements Unbinder {
  private FragmentFinancialCredit target;

  @UiThread
  public FragmentFinancialCredit_ViewBinding(FragmentFinancialCredit target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentFinancialCredit_ViewBinding(FragmentFinancialCredit target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has a different type, so layout
    // changes fail at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.fragment_financial_credit_commit, "field 'btnCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFinancialCredit target = this.target;
    // Prevents a second unbind; target is cleared first so later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.btnCommit = null;
  }
}
