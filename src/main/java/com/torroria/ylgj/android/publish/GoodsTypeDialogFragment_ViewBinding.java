/*
 * Looks up the toolbar, goods-type grid and state layout under the given root view and assigns
 * them to a GoodsTypeDialogFragment's fields, failing during construction if any of them is
 * missing or has the wrong type. unbind clears those fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;

public class GoodsTypeDialogFragment_ViewBinding implements Unbinder {
  private GoodsTypeDialogFragment target;

  @UiThread
  public GoodsTypeDialogFragment_ViewBinding(GoodsTypeDialogFragment target, View source) {
    this.target = target;

    // The toolbar id comes from the wallet R class, while the other two come from the hzd R class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mRcvCarType = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rcv_car_type, "field 'mRcvCarType'", RecyclerView.class);
    target.mCapaLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'mCapaLayout'", CapaLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so later unbind calls fail at the check
    // above.
    this.target = null;

    target.mToolbar = null;
    target.mRcvCarType = null;
    target.mCapaLayout = null;
  }
}
