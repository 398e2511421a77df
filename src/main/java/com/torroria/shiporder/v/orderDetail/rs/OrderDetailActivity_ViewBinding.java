/*
 * Binds an OrderDetailActivity's fields to views found by id in a layout, and sends clicks from
 * four of those views to the activity's single onViewClicked method. The constructor resolves
 * every field in one pass. It stops at the first view that is missing or of the wrong class,
 * leaving later fields unset. The four clickable views are also kept in this object's own fields,
 * because unbind needs them to remove their listeners. unbind may run once only: it nulls the
 * target's view fields and detaches the listeners, and a second call throws.
 */
package com.torroria.shiporder.v.orderDetail.rs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Set to null by unbind, and that null is what marks the binding as
   * already cleared.
   */
  private OrderDetailActivity target;
  /**
   * Each of these four fields holds a view that got a click listener. They are kept only so unbind
   * can remove the listeners later.
   */
  private View submitClickView;
  private View callDriverClickView;
  private View sendDriverClickView;
  private View exceptionCallDriverClickView;

  /**
   * Searches the window's decor view, so the activity's content must already be inflated when this
   * runs. Otherwise every lookup fails and the constructor throws.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source's hierarchy by id and checks the view's class. The quoted text
   * only names the field in the exception thrown when the id is absent or the class is wrong.
   * Because the first failure aborts the constructor, the fields after it stay unset.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;
    target.tvOrderDetailAgree = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_agree,
            "field 'tvOrderDetailAgree'", TextView.class);
    target.tvOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status,
            "field 'tvOrderDetailStatus'", TextView.class);
    target.tvOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'", TextView.class);
    target.tvOrderDetailGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goods_info, "field 'tvOrderDetailGoodsInfo'", TextView.class);
    target.tvOrderDetailCarReqire = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_car_reqire, "field 'tvOrderDetailCarReqire'", TextView.class);
    target.tvOrderDetailLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_load_time, "field 'tvOrderDetailLoadTime'", TextView.class);
    target.tvOrderDetailCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_creat_time, "field 'tvOrderDetailCreatTime'", TextView.class);
    target.tvOrderDetailLoadResult = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_load_result, "field 'tvOrderDetailLoadResult'", TextView.class);
    target.tvOrderDetailLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_load_address, "field 'tvOrderDetailLoadAddress'", TextView.class);
    target.tvOrderDetailFinishAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_finish_address, "field 'tvOrderDetailFinishAddress'", TextView.class);
    target.tvOrderDetailCallbackNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_callback_num, "field 'tvOrderDetailCallbackNum'", TextView.class);
    target.tvOrderDetailCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_copy, "field 'tvOrderDetailCopy'", TextView.class);
    target.tvOrderDetailCyzName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cyz_name, "field 'tvOrderDetailCyzName'", TextView.class);
    target.tvOrderDetailCyzTel = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cyz_tel, "field 'tvOrderDetailCyzTel'", TextView.class);
    target.tvOrderDetailCarDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_car_detail, "field 'tvOrderDetailCarDetail'", TextView.class);
    target.tvOrderDetailYfTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_yf_total, "field 'tvOrderDetailYfTotal'", TextView.class);
    target.tvOrderDetailCzyCallPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_czy_call_price, "field 'tvOrderDetailCzyCallPrice'", TextView.class);
    target.tvOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_type, "field 'tvOrderDetailPayType'", TextView.class);
    // Bound as a SmartRefreshLayout, so the view with this id must be that class or a subclass, or
    // the cast check throws.
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.tvOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tvOrderDetailPayTime'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.llLoadContent = Utils.findRequiredViewAsType(source, R.id.ll_load_content, "field 'llLoadContent'", LinearLayout.class);
    target.llUnloadContent = Utils.findRequiredViewAsType(source, R.id.ll_unload_content, "field 'llUnloadContent'", LinearLayout.class);
    // gvLoad and gvUnload are bound as RecyclerView, whatever their names suggest. A layout that
    // gives these ids any other widget fails here.
    target.gvLoad = Utils.findRequiredViewAsType(source, R.id.gv_load, "field 'gvLoad'", RecyclerView.class);
    target.gvUnload = Utils.findRequiredViewAsType(source, R.id.gv_unload, "field 'gvUnload'", RecyclerView.class);
    target.tvOrderDetailGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goods_price, "field 'tvOrderDetailGoodsPrice'", TextView.class);
    target.tvOrderDetailInsruranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_insrurance_money, "field 'tvOrderDetailInsruranceMoney'", TextView.class);
    target.llInsuranceContent = Utils.findRequiredViewAsType(source, R.id.ll_insurance_content, "field 'llInsuranceContent'", LinearLayout.class);
    target.llBasePayContent = Utils.findRequiredViewAsType(source, R.id.ll_base_pay_content, "field 'llBasePayContent'", LinearLayout.class);
    target.tvOrderDetailFirstPay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_first_pay, "field 'tvOrderDetailFirstPay'", TextView.class);
    target.tvOrderDetailEndPay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_end_pay, "field 'tvOrderDetailEndPay'", TextView.class);
    target.llPrePayContent = Utils.findRequiredViewAsType(source, R.id.ll_pre_pay_content, "field 'llPrePayContent'", LinearLayout.class);
    target.payDes = Utils.findRequiredViewAsType(source, R.id.pay_des, "field 'payDes'", TextView.class);
    target.tvOrderDetailAcceptOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_accept_order_num, "field 'tvOrderDetailAcceptOrderNum'", TextView.class);
    // One local is reused for every clickable view. Each view is found untyped first, so the same
    // instance can be cast for the field, stored for unbind and given the listener.
    View view;
    // The description names both the field and the method, so the error for a missing id shows
    // that both the field and the click handler depend on it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
      target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
      submitClickView = view;
      // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
      // clicking after the last one handled. The library shares that block across all its
      // listeners, so a fast double tap on submit, or a tap on submit then the call icon, calls
      // onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              // All four listeners forward to the same method, passing the clicked view.
              // onViewClicked must therefore tell the clicks apart by the view's id.
              target.onViewClicked(p0);
          }
      });
      target.mLlEditFreightContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_freight_container, "field 'mLlEditFreightContainer'", LinearLayout.class);
      target.mTvEditFreightState = Utils.findRequiredViewAsType(source, R.id.tv_edit_freight_state, "field 'mTvEditFreightState'", TextView.class);
      // The call-driver icon follows the same find, cast, store and listen pattern as the submit
      // button.
      view = Utils.findRequiredView(source, R.id.iv_call_driver, "field 'mIvCallDriver' and method 'onViewClicked'");
      target.mIvCallDriver = Utils.castView(view, R.id.iv_call_driver, "field 'mIvCallDriver'", ImageView.class);
      callDriverClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      target.mTvOriginaFreight = Utils.findRequiredViewAsType(source, R.id.tv_origina_freight, "field 'mTvOriginaFreight'", TextView.class);
      target.mTvEditFreight = Utils.findRequiredViewAsType(source, R.id.tv_edit_freight, "field 'mTvEditFreight'", TextView.class);
      target.mTvEditFreightReason = Utils.findRequiredViewAsType(source, R.id.tv_edit_freight_reason, "field 'mTvEditFreightReason'", TextView.class);
      target.mRvEditFreightImg = Utils.findRequiredViewAsType(source, R.id.rv_editfreight_img, "field 'mRvEditFreightImg'", RecyclerView.class);
      target.mLlEditFreightImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_freight_img_container, "field 'mLlEditFreightImgContainer'", LinearLayout.class);
      target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
      target.mTvFirstPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_first_pay_status, "field 'mTvFirstPayStatus'", TextView.class);
      target.mTvEndPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_end_pay_status, "field 'mTvEndPayStatus'", TextView.class);
      target.mLlExceptionContainer = Utils.findRequiredViewAsType(source, R.id.ll_exception_container, "field 'mLlExceptionContainer'", LinearLayout.class);
      target.mLlExcepitonImgContainer = Utils.findRequiredViewAsType(source, R.id.ll_exception_img_container, "field 'mLlExcepitonImgContainer'", LinearLayout.class);
      target.mTvExceptionDate = Utils.findRequiredViewAsType(source, R.id.tv_exception_date, "field 'mTvExceptionDate'", TextView.class);
      target.mTvExceptionDescripe = Utils.findRequiredViewAsType(source, R.id.tv_exception_descripe, "field 'mTvExceptionDescripe'", TextView.class);
      target.mRvExceptionImg = Utils.findRequiredViewAsType(source, R.id.rv_exception_img, "field 'mRvExceptionImg'", RecyclerView.class);
      // This TextView gets a click listener and acts as a button. Its clicks reach the same shared
      // handler.
      view = Utils.findRequiredView(source, R.id.tv_send_driver, "field 'mTvSendDriver' and method 'onViewClicked'");
      target.mTvSendDriver = Utils.castView(view, R.id.tv_send_driver, "field 'mTvSendDriver'", TextView.class);
      sendDriverClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      target.mRlCallbackCode = Utils.findRequiredViewAsType(source, R.id.rl_callback_code, "field 'mRlCallbackCode'", RelativeLayout.class);
      // This id has no matching field in the activity. The view is held only in
      // exceptionCallDriverClickView, so its listener can still be cleared in unbind.
      view = Utils.findRequiredView(source, R.id.iv_exception_call_driver, "method 'onViewClicked'");
      exceptionCallDriverClickView = view;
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
    // The target is copied to a local, and the field is cleared before any other work. This makes
    // a repeated call hit the guard and throw instead of clearing twice.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops referencing its views. Any activity code that touches these fields after
    // unbind sees null.
    target.tvOrderDetailAgree = null;
    target.tvOrderDetailStatus = null;
    target.tvOrderDetailNumber = null;
    target.tvOrderDetailGoodsInfo = null;
    target.tvOrderDetailCarReqire = null;
    target.tvOrderDetailLoadTime = null;
    target.tvOrderDetailCreatTime = null;
    target.tvOrderDetailLoadResult = null;
    target.tvOrderDetailLoadAddress = null;
    target.tvOrderDetailFinishAddress = null;
    target.tvOrderDetailCallbackNum = null;
    target.tvOrderDetailCopy = null;
    target.tvOrderDetailCyzName = null;
    target.tvOrderDetailCyzTel = null;
    target.tvOrderDetailCarDetail = null;
    target.tvOrderDetailYfTotal = null;
    target.tvOrderDetailCzyCallPrice = null;
    target.tvOrderDetailPayType = null;
    target.srlFragmentHomeNewList = null;
    target.tvOrderDetailPayTime = null;
    target.tvNeedPay = null;
    target.llLoadContent = null;
    target.llUnloadContent = null;
    target.gvLoad = null;
    target.gvUnload = null;
    target.tvOrderDetailGoodsPrice = null;
    target.tvOrderDetailInsruranceMoney = null;
    target.llInsuranceContent = null;
    target.llBasePayContent = null;
    target.tvOrderDetailFirstPay = null;
    target.tvOrderDetailEndPay = null;
    target.llPrePayContent = null;
    target.payDes = null;
    target.tvOrderDetailAcceptOrderNum = null;
    target.mBtnSubmit = null;
    target.mLlEditFreightContainer = null;
    target.mTvEditFreightState = null;
    target.mIvCallDriver = null;
    target.mTvOriginaFreight = null;
    target.mTvEditFreight = null;
    target.mTvEditFreightReason = null;
    target.mRvEditFreightImg = null;
    target.mLlEditFreightImgContainer = null;
    target.mTvPayStatus = null;
    target.mTvFirstPayStatus = null;
    target.mTvEndPayStatus = null;
    target.mLlExceptionContainer = null;
    target.mLlExcepitonImgContainer = null;
    target.mTvExceptionDate = null;
    target.mTvExceptionDescripe = null;
    target.mRvExceptionImg = null;
    target.mTvSendDriver = null;
    target.mRlCallbackCode = null;

    // Each anonymous listener captures the activity as target, so a listener left on a view would
    // keep the activity reachable. These four fields are never null at this point, because the
    // constructor either sets all four or throws.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    callDriverClickView.setOnClickListener(null);
    callDriverClickView = null;
    sendDriverClickView.setOnClickListener(null);
    sendDriverClickView = null;
    exceptionCallDriverClickView.setOnClickListener(null);
    exceptionCallDriverClickView = null;
  }
}
