/*
 * Looks up the toolbar, city label, address list and state layout of
 * DetailedAddressSelectionDialogFragment in a root view and assigns them to its fields. Each
 * lookup throws if the id is absent or the view has another type, so the layout must contain all
 * four. unbind sets the fields to null and drops the target reference, so a second call throws.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;

public class DetailedAddressSelectionDialogFragment_ViewBinding implements Unbinder {
  private DetailedAddressSelectionDialogFragment target;

  @UiThread
  public DetailedAddressSelectionDialogFragment_ViewBinding(DetailedAddressSelectionDialogFragment target,
      View source) {
    // The target is kept only so that unbind can later null the same four fields.
    this.target = target;

    // In this file R is the wallet module's class, so the toolbar id is unqualified. The other
    // three ids use com.torroria.hzd.R.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRcvAddressPick = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rcv_address_pick, "field 'mRcvAddressPick'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'mStateLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailedAddressSelectionDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvCity = null;
    target.mRcvAddressPick = null;
    target.mStateLayout = null;
  }
}
