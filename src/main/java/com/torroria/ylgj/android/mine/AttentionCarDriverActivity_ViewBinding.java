/*
 * Connects AttentionCarDriverActivity's four view fields to the views in its layout, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view. Each lookup
 * uses ButterKnife's findRequiredViewAsType, which fails at bind time if a view is missing or has
 * the wrong type. The stored target acts as a bound flag: unbind clears it, so a second unbind
 * throws.
 */
package com.torroria.ylgj.android.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The imported R is the wallet module's, so only the toolbar id resolves through it. The other ids
 * are qualified with com.torroria.hzd.R.
 */
public class AttentionCarDriverActivity_ViewBinding implements Unbinder {
  private AttentionCarDriverActivity target;

  @UiThread
  public AttentionCarDriverActivity_ViewBinding(AttentionCarDriverActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttentionCarDriverActivity_ViewBinding(AttentionCarDriverActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rvAtthionList = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rv_atthion_list, "field 'rvAtthionList'", RecyclerView.class);
    target.ssView = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ssView, "field 'ssView'", NestedScrollView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionCarDriverActivity target = this.target;
    // Throws when unbind is called twice, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references once the bindings are cleared.
    target.toolbar = null;
    target.rvAtthionList = null;
    target.ssView = null;
    target.srlFragmentHomeNewList = null;
  }
}
