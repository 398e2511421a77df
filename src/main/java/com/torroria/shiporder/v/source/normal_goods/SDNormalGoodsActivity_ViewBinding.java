/*
 * Looks up, by id under one root view, every view the normal-goods source screen uses, and stores
 * each in the activity's field. It also hooks the look-more button to the activity's
 * onViewClicked. The one-argument constructor takes the decor view as the root, so it must run
 * after the content view is set, or the lookups fail. unbind clears every field and detaches the
 * listener, and the target field records whether the binding is live.
 */
package com.torroria.shiporder.v.source.normal_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

/**
 * Binds the screen's views and click handlers from its layout; a missing or mistyped view
 * fails at bind time.
 */
public class SDNormalGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to refuse a second call.
   */
  private SDNormalGoodsActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the activity's own field
   * has been cleared.
   */
  private View btnLookMoreView;

  @UiThread
  public SDNormalGoodsActivity_ViewBinding(SDNormalGoodsActivity target) {
    // The decor view holds the whole window's content, so each id below is found wherever it sits
    // in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDNormalGoodsActivity_ViewBinding(final SDNormalGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the failure message, which is the way to trace a layout
    // id that went missing or changed type.
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tv_goods_weight, "field 'tvGoodsWeight'", TextView.class);
    target.tvCarLengthAquire = Utils.findRequiredViewAsType(source, R.id.tv_car_length_aquire, "field 'tvCarLengthAquire'", TextView.class);
    target.tvCarTypeAquire = Utils.findRequiredViewAsType(source, R.id.tv_car_type_aquire, "field 'tvCarTypeAquire'", TextView.class);
    target.tvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'tvLoadTime'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvCallPrice = Utils.findRequiredViewAsType(source, R.id.tv_call_price, "field 'tvCallPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvSendGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_send_goods_name, "field 'tvSendGoodsName'", TextView.class);
    target.tvAcceptName = Utils.findRequiredViewAsType(source, R.id.tv_accept_name, "field 'tvAcceptName'", TextView.class);
    target.tvGoodsRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tvGoodsRemark'", TextView.class);
    target.rvCyzInfo = Utils.findRequiredViewAsType(source, R.id.rvCyzInfo, "field 'rvCyzInfo'", RecyclerView.class);
    target.ssView = Utils.findRequiredViewAsType(source, R.id.ssView, "field 'ssView'", NestedScrollView.class);
    // Each radio button, the line view paired with it and their group are bound separately.
    // Renaming any of these ids in the layout means changing the matching lookup here.
    target.hasChooseDriver = Utils.findRequiredViewAsType(source, R.id.has_choose_driver, "field 'hasChooseDriver'", RadioButton.class);
    target.tvHasChooseLine = Utils.findRequiredViewAsType(source, R.id.tv_has_choose_line, "field 'tvHasChooseLine'", TextView.class);
    target.rbHasCallPrice = Utils.findRequiredViewAsType(source, R.id.rb_has_call_price, "field 'rbHasCallPrice'", RadioButton.class);
    target.tvHasCallLine = Utils.findRequiredViewAsType(source, R.id.tv_has_call_line, "field 'tvHasCallLine'", TextView.class);
    target.rgAll = Utils.findRequiredViewAsType(source, R.id.rg_all, "field 'rgAll'", RadioGroup.class);
    // The button is found as a plain View first, so that one reference can be cast into the field
    // and also kept for the listener. The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnLookMore, "field 'btnLookMore' and method 'onViewClicked'");
    target.btnLookMore = Utils.castView(view, R.id.btnLookMore, "field 'btnLookMore'", QMUIAlphaTextView.class);
    btnLookMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The lookups do not depend on one another, so their order has no effect on the bound result.
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvInsrurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insrurance_price, "field 'tvInsrurancePrice'", TextView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.llShowContent = Utils.findRequiredViewAsType(source, R.id.ll_show_content, "field 'llShowContent'", LinearLayout.class);
    target.llGoodsPriceContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_price_content, "field 'llGoodsPriceContent'", LinearLayout.class);
    target.llInsuranceContent = Utils.findRequiredViewAsType(source, R.id.ll_insurance_content, "field 'llInsuranceContent'", LinearLayout.class);
    target.mLlArriveTime = Utils.findRequiredViewAsType(source, R.id.ll_arrive_time, "field 'mLlArriveTime'", LinearLayout.class);
    target.llTvRemark = Utils.findRequiredViewAsType(source, R.id.ll_tv_remark, "field 'llTvRemark'", LinearLayout.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SDNormalGoodsActivity target = this.target;
    // The guard reads the saved target before clearing it, so a second unbind throws instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so after unbind the activity holds none of
    // these views.
    target.tvLoadAddress = null;
    target.tvUnloadAddress = null;
    target.tvGoodsType = null;
    target.tvGoodsWeight = null;
    target.tvCarLengthAquire = null;
    target.tvCarTypeAquire = null;
    target.tvLoadTime = null;
    target.tvArriveTime = null;
    target.tvCallPrice = null;
    target.tvPayType = null;
    target.tvSendGoodsName = null;
    target.tvAcceptName = null;
    target.tvGoodsRemark = null;
    target.rvCyzInfo = null;
    target.ssView = null;
    target.hasChooseDriver = null;
    target.tvHasChooseLine = null;
    target.rbHasCallPrice = null;
    target.tvHasCallLine = null;
    target.rgAll = null;
    target.btnLookMore = null;
    target.tvArrow = null;
    target.tvGoodsPrice = null;
    target.tvInsrurancePrice = null;
    target.srlFragmentHomeNewList = null;
    target.llShowContent = null;
    target.llGoodsPriceContent = null;
    target.llInsuranceContent = null;
    target.mLlArriveTime = null;
    target.llTvRemark = null;
    target.llType1 = null;

    // The listener is removed through the saved view, since the activity's btnLookMore field was
    // already nulled above. The saved reference is then dropped too.
    btnLookMoreView.setOnClickListener(null);
    btnLookMoreView = null;
  }
}
