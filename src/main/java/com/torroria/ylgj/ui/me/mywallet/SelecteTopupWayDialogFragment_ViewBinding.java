/*
 * Fills the seven view fields of SelecteTopupWayDialogFragment from the root view and connects the
 * three option rows to onViewClicked. Each row is looked up once, cast into its field, kept in a
 * private field and given a click listener. unbind reverses this: it nulls the target's fields,
 * removes the three listeners and drops the kept views.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class SelecteTopupWayDialogFragment_ViewBinding implements Unbinder {
  private SelecteTopupWayDialogFragment target;

  /**
   * Kept apart from the target's fields so that unbind can still reach the row views to detach
   * their listeners after clearing the target.
   */
  private View viewAlipay;

  private View viewWechat;

  private View viewCiccPay;

  @UiThread
  public SelecteTopupWayDialogFragment_ViewBinding(SelecteTopupWayDialogFragment target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.imgAlipaySelete = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.img_alipay_selete, "field 'imgAlipaySelete'", ImageView.class);
    View view;
    // A single lookup serves both the field and the click listener; the description names both so
    // a failed lookup reports what needed the view.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, com.torroria.hzd.R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewAlipay = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession, so a
    // double tap on a row is meant to emit only one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgWechatSelete = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.img_wechat_selete, "field 'imgWechatSelete'", ImageView.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, com.torroria.hzd.R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCiccPay = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.img_cicc_pay, "field 'imgCiccPay'", ImageView.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_cicc_pay, "field 'llCiccPay' and method 'onViewClicked'");
    target.llCiccPay = Utils.castView(view, com.torroria.hzd.R.id.ll_cicc_pay, "field 'llCiccPay'", LinearLayout.class);
    viewCiccPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecteTopupWayDialogFragment target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgAlipaySelete = null;
    target.llAlipay = null;
    target.imgWechatSelete = null;
    target.llWechat = null;
    target.imgCiccPay = null;
    target.llCiccPay = null;

    // Removing the listeners stops the retained rows from calling onViewClicked on a fragment
    // whose views are gone.
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewCiccPay.setOnClickListener(null);
    viewCiccPay = null;
  }
}
