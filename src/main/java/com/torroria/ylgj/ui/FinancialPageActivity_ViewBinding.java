/*
 * Assigns FinancialPageActivity's annotated view fields and click handlers from views found under
 * a root view, and clears them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each of the three clickable views forwards to onViewClicked
 * through a debouncing listener. unbind may run only once per binding.
 */
package com.torroria.ylgj.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.youth.banner.Banner;

public class FinancialPageActivity_ViewBinding implements Unbinder {
  private FinancialPageActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View applyTaxView;

  private View applyOrderView;

  private View applyDxmView;

  @UiThread
  public FinancialPageActivity_ViewBinding(FinancialPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancialPageActivity_ViewBinding(final FinancialPageActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet module's R and the other ids from hzd's R, matching the
    // activity's annotations. Each findRequired call fails if its id is absent under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.llTaxContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_tax_content, "field 'llTaxContent'", LinearLayout.class);
    target.llOrderContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_order_content, "field 'llOrderContent'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.apply_tax, "field 'applyTax' and method 'onViewClicked'");
    target.applyTax = Utils.castView(view, com.torroria.hzd.R.id.apply_tax, "field 'applyTax'", LinearLayout.class);
    applyTaxView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not trigger
    // two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.apply_order, "field 'applyOrder' and method 'onViewClicked'");
    target.applyOrder = Utils.castView(view, com.torroria.hzd.R.id.apply_order, "field 'applyOrder'", LinearLayout.class);
    applyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // apply_dxm gets only a click listener, because the activity declares no field for it.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.apply_dxm, "method 'onViewClicked'");
    applyDxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancialPageActivity target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later use of them in the activity
    // would throw.
    target.toolbar = null;
    target.llTaxContent = null;
    target.llOrderContent = null;
    target.banner = null;
    target.applyTax = null;
    target.applyOrder = null;

    applyTaxView.setOnClickListener(null);
    applyTaxView = null;
    applyOrderView.setOnClickListener(null);
    applyOrderView = null;
    applyDxmView.setOnClickListener(null);
    applyDxmView = null;
  }
}
