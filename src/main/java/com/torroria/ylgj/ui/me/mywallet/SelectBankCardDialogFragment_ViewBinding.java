/*
 * Fills the four view fields of SelectBankCardDialogFragment from the given root view and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is missing or the
 * view has the wrong type. The toolbar id comes from cn.torroria.wallet.R and the other ids from
 * com.torroria.hzd.R, matching the fragment's @BindView annotations.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;

public class SelectBankCardDialogFragment_ViewBinding implements Unbinder {
  private SelectBankCardDialogFragment target;

  @UiThread
  public SelectBankCardDialogFragment_ViewBinding(SelectBankCardDialogFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.picturesDisplay = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.picturesDisplay, "field 'picturesDisplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankCardDialogFragment target = this.target;
    // Unbinding is allowed only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.stateLayout = null;
    target.picturesDisplay = null;
  }
}
