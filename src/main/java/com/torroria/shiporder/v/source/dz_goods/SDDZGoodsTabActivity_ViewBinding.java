/*
 * Binds SDDZGoodsTabActivity's annotated view fields and routes clicks on four views to its
 * onClick, after the base binding has run. The constructor keeps each clickable view in a field so
 * unbind can clear its listener. unbind nulls the activity fields, detaches those listeners and
 * then clears the base binding, and it can run only once.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;
import com.torroria.shiporder.v.source.base.SDBaseActivity_ViewBinding;

public class SDDZGoodsTabActivity_ViewBinding extends SDBaseActivity_ViewBinding {
  private SDDZGoodsTabActivity target;

  private View btnPayBatchView;
  private View ivQuestionView;
  private View btnGoBatchPayView;
  private View btnCancelBatchPayView;

  @UiThread
  public SDDZGoodsTabActivity_ViewBinding(SDDZGoodsTabActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDDZGoodsTabActivity_ViewBinding(final SDDZGoodsTabActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or has another
    // type, so a layout lacking these views fails at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnPayBatch, "field 'btnPayBatch' and method 'onClick'");
    target.btnPayBatch = view;
    btnPayBatchView = view;
    // The debouncing listener drops rapid repeat clicks, then forwards to the switch in the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.parentBatchPay = Utils.findRequiredView(source, R.id.parentBatchPay, "field 'parentBatchPay'");
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
    target.tvAllBatchPayMoney = Utils.findRequiredViewAsType(source, R.id.tvAllBatchPayMoney, "field 'tvAllBatchPayMoney'", TextView.class);
    // ivQuestion, btnGoBatchPay and btnCancelBatchPay have no activity field; only this binding
    // holds them, for unbind.
    view = Utils.findRequiredView(source, R.id.ivQuestion, "method 'onClick'");
    ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGoBatchPay, "method 'onClick'");
    btnGoBatchPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelBatchPay, "method 'onClick'");
    btnCancelBatchPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SDDZGoodsTabActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnPayBatch = null;
    target.parentBatchPay = null;
    target.cbAllSelect = null;
    target.tvAllBatchPayMoney = null;

    // Listeners are cleared through the kept views, since three of the clicked views have no
    // activity field.
    btnPayBatchView.setOnClickListener(null);
    btnPayBatchView = null;
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    btnGoBatchPayView.setOnClickListener(null);
    btnGoBatchPayView = null;
    btnCancelBatchPayView.setOnClickListener(null);
    btnCancelBatchPayView = null;

    // The base binding is cleared last, reversing the constructor, where super ran first.
    super.unbind();
  }
}
