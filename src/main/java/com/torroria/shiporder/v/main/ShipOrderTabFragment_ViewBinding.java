package com.torroria.shiporder.v.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

/**
 * Connects the fragment's views to its fields and routes tv_pay_more clicks to onClickView.
 */
public class ShipOrderTabFragment_ViewBinding implements Unbinder {
  private ShipOrderTabFragment target;

  private View tvPayMoreView;

  @UiThread
  public ShipOrderTabFragment_ViewBinding(final ShipOrderTabFragment target, View source) {
    this.target = target;

    target.tvOpenTicks = Utils.findRequiredViewAsType(source, R.id.tv_open_ticks, "field 'tvOpenTicks'", TextView.class);
    View view;
    // One lookup serves both the mTvPayMore field and the click handler; a missing id throws at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_pay_more, "field 'mTvPayMore' and method 'onClickView'");
    target.mTvPayMore = Utils.castView(view, R.id.tv_pay_more, "field 'mTvPayMore'", TextView.class);
    tvPayMoreView = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipOrderTabFragment target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpenTicks = null;
    target.mTvPayMore = null;
    target.mTabLayout = null;
    target.shadowView = null;
    target.viewPager = null;

    // The click listener is detached so the view stops calling into the cleared fragment.
    tvPayMoreView.setOnClickListener(null);
    tvPayMoreView = null;
  }
}
