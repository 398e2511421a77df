/*
 * Butter Knife binding for the pay-password screen. It fills the toolbar, the phone label, the
 * code field, the two password fields and the get-code button into the activity. Both buttons
 * route their clicks to onClickView through a debouncing listener. unbind nulls those fields,
 * detaches both listeners and can run only once.
 */
package com.torroria.ylgj.android.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;
import com.torroria.hzd.R;

/**
 * Binds the screen's views and click handlers from its layout; a missing or mistyped view
 * fails at bind time.
 */
public class EditPayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private EditPayPasswordActivity target;

  /**
   * The two clicked views are kept so that unbind can detach their listeners.
   */
  private View btnGetCodeView;
  private View btnConfirmView;

  @UiThread
  public EditPayPasswordActivity_ViewBinding(EditPayPasswordActivity target) {
    // Binding against the window's decor view lets views anywhere in the activity be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPayPasswordActivity_ViewBinding(final EditPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet module's R class, not this app's R.
    target.mToolBar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The view is found first, so it can both get a click listener and be cast into the button
    // field.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClickView'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'", Button.class);
    btnGetCodeView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_cpassword, "field 'mEtConfirmPassword'", EditText.class);
    // The confirm button only gets a click handler; it is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickView'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPayPasswordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mBtnGetCode = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;

    // Listeners are detached so the views stop referencing the activity through the handlers.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
