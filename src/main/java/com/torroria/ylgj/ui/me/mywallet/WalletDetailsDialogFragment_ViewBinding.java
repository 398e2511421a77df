/*
 * Looks up the five views of WalletDetailsDialogFragment by id in the inflated layout and stores
 * them in the fragment's fields. No click listeners are attached here. unbind nulls those fields
 * and may run once, since target is cleared first and a repeat call throws.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailsDialogFragment_ViewBinding implements Unbinder {
  private WalletDetailsDialogFragment target;

  @UiThread
  public WalletDetailsDialogFragment_ViewBinding(WalletDetailsDialogFragment target, View source) {
    this.target = target;

    // This toolbar id comes from cn.torroria.wallet.R. The other ids come from com.torroria.hzd.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mhHeader = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.mh_header, "field 'mhHeader'", MaterialHeader.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WalletDetailsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.mhHeader = null;
  }
}
