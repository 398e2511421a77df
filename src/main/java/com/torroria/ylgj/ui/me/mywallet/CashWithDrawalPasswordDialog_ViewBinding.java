/*
 * Connects the password dialog's layout to its fields and click handling. The constructor looks up
 * each required view in source and assigns it to the target's field. For the close, confirm and
 * forget-password views it also installs a debouncing listener that forwards to the target's
 * onViewClicked. Those three views are kept here as well, so unbind can detach their listeners
 * later. The constructor runs once before unbind, and unbind may run only once.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class CashWithDrawalPasswordDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats that null as its already-unbound marker.
   */
  private CashWithDrawalPasswordDialog target;

  /**
   * Kept only so unbind can remove the listener; the target's own field is nulled separately.
   */
  private View imgCloseView;

  private View tvMakesureView;

  private View tvForgetPasswordView;

  @UiThread
  public CashWithDrawalPasswordDialog_ViewBinding(CashWithDrawalPasswordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing base class ignores rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_makesure, "field 'tvMakesure' and method 'onViewClicked'");
    target.tvMakesure = Utils.castView(view, R.id.tv_makesure, "field 'tvMakesure'", TextView.class);
    tvMakesureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field is bound as a field only, with no click forwarding and no view kept here.
    target.etAddcard = Utils.findRequiredViewAsType(source, R.id.et_addcard, "field 'etAddcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the close and confirm views, this calls the no-argument onViewClicked overload,
        // so that handler receives no view to inspect.
        target.onViewClicked();
      }
    });
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithDrawalPasswordDialog target = this.target;
    // A second unbind fails fast here instead of dereferencing view fields that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvMakesure = null;
    target.etAddcard = null;
    target.tvForgetPassword = null;
    target.rlView = null;

    // Each anonymous listener captured target, so removing it stops the views from keeping the
    // dialog reachable.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvMakesureView.setOnClickListener(null);
    tvMakesureView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
