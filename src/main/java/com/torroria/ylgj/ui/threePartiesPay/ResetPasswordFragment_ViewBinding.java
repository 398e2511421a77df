/*
 * Assigns ResetPasswordFragment's toolbar, both password fields and the next-step button from the
 * given root view, and sends clicks on that button to onViewClicked. unbind clears them and the
 * listener, and a second call throws.
 */
package com.torroria.ylgj.ui.threePartiesPay;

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

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment field has been set to null.
   */
  private View setPasswordNextStepView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported wallet module R, the password fields and button from
    // com.torroria.hzd.R. Each lookup throws if the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etPursePassword = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_purse_password, "field 'etPursePassword'", EditText.class);
    target.etPursePasswordAgain = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_purse_password_again, "field 'etPursePasswordAgain'", EditText.class);
    // The next-step view is looked up untyped and then cast, because it serves as both a field and
    // the click source.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep' and method 'onViewClicked'");
    target.setPasswordNextStep = Utils.castView(view, com.torroria.hzd.R.id.set_password_next_step, "field 'setPasswordNextStep'", TextView.class);
    setPasswordNextStepView = view;
    // Debounced, so one fast double tap sends one reset request.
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
    ResetPasswordFragment target = this.target;
    // Fails on a repeat call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPursePassword = null;
    target.etPursePasswordAgain = null;
    target.setPasswordNextStep = null;

    // The anonymous listener captures the fragment. Removing it lets the view stop referencing the
    // fragment.
    setPasswordNextStepView.setOnClickListener(null);
    setPasswordNextStepView = null;
  }
}
