/*
 * Connects InvateCodePageActivity's views to its fields and sends clicks on the save and share
 * buttons to its onViewClicked; unbind clears those fields and listeners. The one-argument
 * constructor binds against the window's decor view and delegates to the two-argument one. The
 * imported R is the wallet module's, so the toolbar id is taken from it while every other id is
 * written with the app's fully qualified R.
 */
package com.torroria.new_ylgj.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class InvateCodePageActivity_ViewBinding implements Unbinder {
  private InvateCodePageActivity target;

  /**
   * view2131298831 and view2131298844 keep the two buttons so unbind can remove their listeners.
   */
  private View view2131298831;

  private View view2131298844;

  @UiThread
  public InvateCodePageActivity_ViewBinding(InvateCodePageActivity target) {
    // Binding searches the decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvateCodePageActivity_ViewBinding(final InvateCodePageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.ivSqrCode = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.iv_sqr_code, "field 'ivSqrCode'", ImageView.class);
    target.tvInvateCode = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_invate_code, "field 'tvInvateCode'", TextView.class);
    // The save and share buttons need both a field and a handler, so each is found once as a View,
    // cast for its field and kept for unbind.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_save_pic, "field 'tvSavePic' and method 'onViewClicked'");
    target.tvSavePic = Utils.castView(view, com.torroria.hzd.R.id.tv_save_pic, "field 'tvSavePic'", TextView.class);
    view2131298831 = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, com.torroria.hzd.R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131298844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMainContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_main_content, "field 'llMainContent'", LinearLayout.class);
    target.mLlShareBitmap = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_share_bitmap, "field 'mLlShareBitmap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read into a local before the field is cleared; a second unbind finds null and
    // throws.
    InvateCodePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivSqrCode = null;
    target.tvInvateCode = null;
    target.tvSavePic = null;
    target.tvShare = null;
    target.llMainContent = null;
    target.mLlShareBitmap = null;

    // Detaching the listeners stops the buttons from keeping the activity reachable through the
    // anonymous listeners after unbind.
    view2131298831.setOnClickListener(null);
    view2131298831 = null;
    view2131298844.setOnClickListener(null);
    view2131298844 = null;
  }
}
