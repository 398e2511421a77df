/*
 * Connects PayMoreOrderActivity's @BindView fields to the matching views found under a source
 * view, and sends taps on the select-all row and the next button to onClickView. unbind undoes
 * both, and may run only once.
 */
package com.torroria.shiporder.v.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.widget.SRefreshLayout;

public class PayMoreOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private PayMoreOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the select-all row.
   */
  private View view2131297391;

  /**
   * Kept so unbind can remove the click listener from the next button.
   */
  private View view2131296652;

  @UiThread
  public PayMoreOrderActivity_ViewBinding(PayMoreOrderActivity target) {
    // Uses the activity window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMoreOrderActivity_ViewBinding(final PayMoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet R class; the other ids come from com.torroria.hzd.R.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mRvPayOrder = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rv_pay_order, "field 'mRvPayOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.mIvAllCheck = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.iv_all_check, "field 'mIvAllCheck'", ImageView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // findRequiredView throws if the layout lacks the view, so a missing id fails at bind time
    // instead of later.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_all_select, "method 'onClickView'");
    view2131297391 = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.btn_next, "method 'onClickView'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMoreOrderActivity target = this.target;
    // A second unbind call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRvPayOrder = null;
    target.refreshLayout = null;
    target.mIvAllCheck = null;
    target.mTvTotalMoney = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
