/*
 * Connects OrderPayConfirmDialogFragment to its inflated layout. The constructor looks up each
 * view by id, casts it to its field's type and stores it in that field, and fails naming the field
 * if a view is missing or of the wrong type. unbind later clears those same fields and the confirm
 * button's listener, and a binding can be unbound only once.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Binds the fragment's fields to views and the confirm button to onViewClicked(). The toolbar id
 * comes from the wallet R class, and every other id from com.torroria.hzd.R.
 */
public class OrderPayConfirmDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private OrderPayConfirmDialogFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View btConfirmPaymentView;

  @UiThread
  public OrderPayConfirmDialogFragment_ViewBinding(final OrderPayConfirmDialogFragment target,
      View source) {
    this.target = target;

    // Holds the confirm button as a plain View, because the same view gets both a field and a
    // listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbLianfutong = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rb_lianfutong, "field 'rbLianfutong'", RadioButton.class);
    // The description names both the field and the method, so a missing button reports both uses.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_confirm_payment, "field 'btConfirmPayment' and method 'onViewClicked'");
    target.btConfirmPayment = Utils.castView(view, com.torroria.hzd.R.id.bt_confirm_payment, "field 'btConfirmPayment'", Button.class);
    btConfirmPaymentView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, which also limits
    // repeated pay() calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbWallet = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rb_wallet, "field 'rbWallet'", RadioButton.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.imgChinaGoldPayment = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.img_china_gold_payment, "field 'imgChinaGoldPayment'", ImageView.class);
    target.rbChinaGoldPayment = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rb_china_gold_payment, "field 'rbChinaGoldPayment'", RadioButton.class);
    target.rlChinaGoldPayment = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rl_china_gold_payment, "field 'rlChinaGoldPayment'", RelativeLayout.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.rlAliPay = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rl_ali_pay, "field 'rlAliPay'", RelativeLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_name, "field 'llName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayConfirmDialogFragment target = this.target;
    // A second unbind throws instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that touches them after
    // unbind gets a NullPointerException.
    target.toolbar = null;
    target.tvName = null;
    target.tvTotalPrices = null;
    target.imageView2 = null;
    target.imageView1 = null;
    target.imageView3 = null;
    target.rbWeixin = null;
    target.rbAlipay = null;
    target.rbLianfutong = null;
    target.btConfirmPayment = null;
    target.rbWallet = null;
    target.imageView4 = null;
    target.imgChinaGoldPayment = null;
    target.rbChinaGoldPayment = null;
    target.rlChinaGoldPayment = null;
    target.rlWechat = null;
    target.rlAliPay = null;
    target.llName = null;

    // Removes the listener so the button no longer calls into the fragment.
    btConfirmPaymentView.setOnClickListener(null);
    btConfirmPaymentView = null;
  }
}
