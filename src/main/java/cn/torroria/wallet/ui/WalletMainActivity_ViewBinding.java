/*
 * Connects WalletMainActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up each required view, stores it on the activity and keeps the
 * three clickable views so unbind can remove their listeners. Unbind nulls every field and
 * listener and can run only once.
 */
package cn.torroria.wallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class WalletMainActivity_ViewBinding implements Unbinder {
  private WalletMainActivity target;

  private View rechargeView;

  private View txView;

  private View moreView;

  @UiThread
  public WalletMainActivity_ViewBinding(WalletMainActivity target) {
    // With no source view given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyInteger = Utils.findRequiredViewAsType(source, R.id.tv_money_integer, "field 'tvMoneyInteger'", TextView.class);
    // The lookup fails if the view is missing, and the message names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    // All three clickable views send taps to the single onViewClicked, which tells them apart by
    // view id; the debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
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
    WalletMainActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is why the activity's callbacks check its views for null before using
    // them.
    target.tvMoneyInteger = null;
    target.tvRecharge = null;
    target.tvTx = null;
    target.recyclerview = null;
    target.llContent = null;
    target.tvMore = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    txView.setOnClickListener(null);
    txView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
