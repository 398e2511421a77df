/*
 * Connects a RemarkDialogFragment to its layout: the constructor looks up the toolbar, two text
 * inputs, the save button and a layout by id, stores them in the fragment's fields and routes
 * save-button clicks to onViewClicked, and unbind reverses all of it. Each lookup throws if a
 * required view is missing or has the wrong type, naming the field in the message.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class RemarkDialogFragment_ViewBinding implements Unbinder {
  private RemarkDialogFragment target;

  /**
   * Kept apart from target.btSave so unbind can still detach the listener after it has cleared the
   * fragment's fields.
   */
  private View btSaveView;

  @UiThread
  public RemarkDialogFragment_ViewBinding(final RemarkDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_content, "field 'mEtContent'", EditText.class);
    target.etSecurityDeposit = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_securityDeposit, "field 'etSecurityDeposit'", EditText.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, com.torroria.hzd.R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llMargin = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.fragment_dialog_remark_margin, "field 'llMargin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkDialogFragment target = this.target;
    // A second unbind fails fast here, since target and btSaveView are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEtContent = null;
    target.etSecurityDeposit = null;
    target.btSave = null;
    target.llMargin = null;

    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
