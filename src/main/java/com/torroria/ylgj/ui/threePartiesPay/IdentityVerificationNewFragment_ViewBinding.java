/*
 * Assigns IdentityVerificationNewFragment's toolbar, label, password field and finish button from
 * the given root view, and sends finish clicks to onViewClicked. unbind clears all of these once,
 * and a second call throws.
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

public class IdentityVerificationNewFragment_ViewBinding implements Unbinder {
  private IdentityVerificationNewFragment target;

  private View tvFinishView;

  @UiThread
  public IdentityVerificationNewFragment_ViewBinding(
      final IdentityVerificationNewFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the imported wallet module R, the others from com.torroria.hzd.R.
    // Each lookup throws if the view is absent or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.identityCard, "field 'identityCard'", TextView.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    // The finish view is looked up untyped and then cast, because it is both a field and the click
    // source.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // Debounced, so a fast double tap on finish triggers a single verification request.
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
    IdentityVerificationNewFragment target = this.target;
    // A repeat call fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.identityCard = null;
    target.etInputPassword = null;
    target.tvFinish = null;

    // Detaching the listener drops the click handler's captured reference to the fragment.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
