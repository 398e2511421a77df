/*
 * Finds IdentityCorrectionFragment's bound views inside the given root view, assigns them to its
 * fields, and sends clicks on the finish button to onViewClicked. The constructor is marked for
 * the UI thread. unbind reverses the binding and may be called only once per instance, because a
 * second call finds target already cleared and throws.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class IdentityCorrectionFragment_ViewBinding implements Unbinder {
  private IdentityCorrectionFragment target;

  /**
   * The finish view is kept here so unbind can remove its listener after the fragment's own field
   * has been set to null.
   */
  private View tvFinishView;

  @UiThread
  public IdentityCorrectionFragment_ViewBinding(final IdentityCorrectionFragment target,
      View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet module's R, the others from com.torroria.hzd.R. Each
    // lookup throws if the view is absent or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.etCardholder = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.imgChangeName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.img_change_name, "field 'imgChangeName'", ImageView.class);
    target.identityCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.identityCard, "field 'identityCard'", TextView.class);
    target.etIdentificationCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_identification_card, "field 'etIdentificationCard'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    // The finish view is looked up untyped and then cast, because it serves both as a field and as
    // the click source. The description names both, and it is used in the error message if the
    // lookup fails.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, com.torroria.hzd.R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // ButterKnife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a fast double tap reaches onViewClicked once.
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
    IdentityCorrectionFragment target = this.target;
    // target is set to null below, which is what makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etCardholder = null;
    target.imgChangeName = null;
    target.identityCard = null;
    target.etIdentificationCard = null;
    target.etCardNumber = null;
    target.tvFinish = null;

    // The anonymous listener captures the fragment. Removing it stops the view from keeping the
    // fragment reachable.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
