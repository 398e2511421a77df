/*
 * Binds the five TextViews of an apply-balance row into an ApplyBalanceAdapter.ViewHolder and
 * clears them again. The constructor looks up each view by id in the row's root view and stores it
 * in the matching holder field. unbind nulls those same fields, and it works only once per binding
 * because a second call throws.
 */
package com.torroria.ylgj.ui.me.applybalance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class ApplyBalanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyBalanceAdapter.ViewHolder target;

  @UiThread
  public ApplyBalanceAdapter$ViewHolder_ViewBinding(ApplyBalanceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view is not a TextView, so the item layout must contain all five ids.
    target.mTvTitleItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvTitle_item_apply_balance, "field 'mTvTitleItemApplyBalance'", TextView.class);
    target.mTvTypeItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvType_item_apply_balance, "field 'mTvTypeItemApplyBalance'", TextView.class);
    target.mTvApplyItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvApply_item_apply_balance, "field 'mTvApplyItemApplyBalance'", TextView.class);
    target.mTvStatusItemApplyBalance = Utils.findRequiredViewAsType(source, R.id.tvStatus_item_apply_balance, "field 'mTvStatusItemApplyBalance'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBalanceAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so a repeated unbind
    // throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleItemApplyBalance = null;
    target.mTvTypeItemApplyBalance = null;
    target.mTvApplyItemApplyBalance = null;
    target.mTvStatusItemApplyBalance = null;
    target.tvContract = null;
  }
}
