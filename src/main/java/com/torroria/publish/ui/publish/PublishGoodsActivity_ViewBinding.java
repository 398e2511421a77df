/*
 * Binds PublishGoodsActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and wires 21 views to the activity's one onClickView(View)
 * handler; unbind() reverses this. Each clickable view is also kept in a field here, because
 * unbind needs it to remove the listener after the activity's own fields are cleared. Bind once
 * the content view is set, and call unbind only once.
 */
package com.torroria.publish.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.hzd.R;

/**
 * Binds the screen's views and click handlers from its layout; a missing or mistyped view
 * fails at bind time.
 */
public class PublishGoodsActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, and a null here is how a second
   * unbind call is detected.
   */
  private PublishGoodsActivity target;

  /**
   * Each of these 21 fields holds one clickable view so that unbind can clear its listener.
   * Several of them, such as llStartAreaView, have no field on the activity at all.
   */
  private View btnNextView;
  private View sendGoodsView;
  private View appointCyzView;
  private View llStartAreaView;
  private View llCarTypeView;
  private View llEndAreaView;
  private View llShipmentTimeView;
  private View llArriveTimeView;
  private View llGoodsInfoView;
  private View llSettlementView;
  private View llFreightView;
  private View tvScanTakeInsuranceNeedKnowView;
  private View tvPublishAgreeTxtView;
  private View llCollectionCarView;
  private View llAgreementView;
  private View llOftenGoodsView;
  private View rlCheckInsuranceView;
  private View etStartDetailAddressView;
  private View etEndDetailAddressView;
  private View llDaishouPanelView;
  private View llDaishouContentPanelView;

  @UiThread
  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target) {
    // The window's decor view is the root searched for every id, so setContentView must already
    // have run or every lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGoodsActivity_ViewBinding(final PublishGoodsActivity target, View source) {
    this.target = target;

    // This is a scratch holder for each clickable view in turn. Its value is copied into the
    // matching field before the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class. The message names the field from the description text.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", QMUITopBarLayout.class);
    target.mTvStartAddress = Utils.findRequiredViewAsType(source, R.id.mTvStartAddress, "field 'mTvStartAddress'", TextView.class);
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.mTvEndAddress, "field 'mTvEndAddress'", TextView.class);
    // R.id.mLlCollectionCar here and R.id.ll_collection_car below are separate ids, so the layout
    // needs both: the field gets one view and the click listener the other. The same holds for
    // mLlOftenGoods with ll_often_goods, mLlAgreement with ll_agreement, and the two detail
    // address edits with their et_ ids.
    target.mLlCollectionCar = Utils.findRequiredViewAsType(source, R.id.mLlCollectionCar, "field 'mLlCollectionCar'", LinearLayout.class);
    target.mLlOftenGoods = Utils.findRequiredViewAsType(source, R.id.mLlOftenGoods, "field 'mLlOftenGoods'", LinearLayout.class);
    target.mLlInsurance = Utils.findRequiredViewAsType(source, R.id.mLlInsurance, "field 'mLlInsurance'", LinearLayout.class);
    target.tvCountInsurance = Utils.findRequiredViewAsType(source, R.id.tvCountInsurance, "field 'tvCountInsurance'", TextView.class);
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.mLlAgreement, "field 'mLlAgreement'", LinearLayout.class);
    target.mEtEndDetailAddress = Utils.findRequiredViewAsType(source, R.id.mEtEndDetailAddress, "field 'mEtEndDetailAddress'", EditText.class);
    target.mEtStartDetailAddress = Utils.findRequiredViewAsType(source, R.id.mEtStartDetailAddress, "field 'mEtStartDetailAddress'", EditText.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.mTvCarType, "field 'mTvCarType'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.mTvDistance, "field 'mTvDistance'", TextView.class);
    target.mTvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.mTvGoodsInfo, "field 'mTvGoodsInfo'", TextView.class);
    target.mTvShipmentTime = Utils.findRequiredViewAsType(source, R.id.mTvShipmentTime, "field 'mTvShipmentTime'", TextView.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.mTvArriveTime, "field 'mTvArriveTime'", TextView.class);
    target.mTvSettlementWay = Utils.findRequiredViewAsType(source, R.id.mTvSettlementWay, "field 'mTvSettlementWay'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.mTvFreight, "field 'mTvFreight'", TextView.class);
    target.mScrollViewSecondSteep = Utils.findRequiredViewAsType(source, R.id.mScrollViewSecondSteep, "field 'mScrollViewSecondSteep'", ScrollView.class);
    target.mEtContractPerson = Utils.findRequiredViewAsType(source, R.id.mEtContractPerson, "field 'mEtContractPerson'", EditText.class);
    target.mEtContractPhone = Utils.findRequiredViewAsType(source, R.id.mEtContractPhone, "field 'mEtContractPhone'", EditText.class);
    // etNote and etGoodsPrice are cast to CustomEditText, so the layout must use that class for
    // these ids; a plain EditText would fail the cast.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", CustomEditText.class);
    // A view that is both a field and a click target is found once with findRequiredView and then
    // cast with castView. The field and the listener therefore refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickView'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // This is kept for unbind, which nulls the activity's mBtnNext before it removes this
    // listener.
    btnNextView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on by posting to the view's thread. Two quick clicks in the same frame, even on two
    // different views here, reach onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is the only thing that tells onClickView which of the 21 views
        // fired.
        target.onClickView(p0);
      }
    });
    target.mScrollViewFirstSteep = Utils.findRequiredViewAsType(source, R.id.mScrollViewFirstSteep, "field 'mScrollViewFirstSteep'", ScrollView.class);
    target.llSecondPanel = Utils.findRequiredViewAsType(source, R.id.llSecondPanel, "field 'llSecondPanel'", LinearLayout.class);
    target.llDaishouPanel = Utils.findRequiredViewAsType(source, R.id.llDaishouPanel, "field 'llDaishouPanel'", LinearLayout.class);
    target.llDaishouContentPanel = Utils.findRequiredViewAsType(source, R.id.llDaishouContentPanel, "field 'llDaishouContentPanel'", LinearLayout.class);
    target.personDaishou = Utils.findRequiredViewAsType(source, R.id.personDaishou, "field 'personDaishou'", TextView.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.etGoodsPrice, "field 'etGoodsPrice'", CustomEditText.class);
    // send_goods and appoint_cyz are bound like btn_next: each becomes a field on the activity and
    // also sends its clicks to onClickView.
    view = Utils.findRequiredView(source, R.id.send_goods, "field 'sendGoods' and method 'onClickView'");
    target.sendGoods = Utils.castView(view, R.id.send_goods, "field 'sendGoods'", Button.class);
    sendGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appoint_cyz, "field 'appointCyz' and method 'onClickView'");
    target.appointCyz = Utils.castView(view, R.id.appoint_cyz, "field 'appointCyz'", Button.class);
    appointCyzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // From here on the views only take clicks. The description names just the method, and the view
    // is kept only in this class, so the activity cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.ll_start_area, "method 'onClickView'");
    llStartAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClickView'");
    llCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_area, "method 'onClickView'");
    llEndAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipment_time, "method 'onClickView'");
    llShipmentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_arrive_time, "method 'onClickView'");
    llArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_info, "method 'onClickView'");
    llGoodsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settlement, "method 'onClickView'");
    llSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_freight, "method 'onClickView'");
    llFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScanTakeInsuranceNeedKnow, "method 'onClickView'");
    tvScanTakeInsuranceNeedKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_agree_txt, "method 'onClickView'");
    tvPublishAgreeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_car, "method 'onClickView'");
    llCollectionCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClickView'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_often_goods, "method 'onClickView'");
    llOftenGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_insurance, "method 'onClickView'");
    rlCheckInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // et_start_detail_address and et_end_detail_address send their clicks to onClickView too.
    // These ids differ from R.id.mEtStartDetailAddress and R.id.mEtEndDetailAddress, which are
    // bound to fields above.
    view = Utils.findRequiredView(source, R.id.et_start_detail_address, "method 'onClickView'");
    etStartDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_detail_address, "method 'onClickView'");
    etEndDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // ll_daishou_panel and ll_daishou_content_panel are click targets only. The activity's
    // llDaishouPanel and llDaishouContentPanel fields come from the other ids, R.id.llDaishouPanel
    // and R.id.llDaishouContentPanel.
    view = Utils.findRequiredView(source, R.id.ll_daishou_panel, "method 'onClickView'");
    llDaishouPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_daishou_content_panel, "method 'onClickView'");
    llDaishouContentPanelView = view;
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
    PublishGoodsActivity target = this.target;
    // A second call finds target null and throws IllegalStateException, so unbind must run at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first, so from here on the binding counts as unbound even if a later step
    // throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the views; any of its code that
    // reads them after this gets null.
    target.toolbar = null;
    target.mTvStartAddress = null;
    target.mTvEndAddress = null;
    target.mLlCollectionCar = null;
    target.mLlOftenGoods = null;
    target.mLlInsurance = null;
    target.tvCountInsurance = null;
    target.mLlAgreement = null;
    target.mEtEndDetailAddress = null;
    target.mEtStartDetailAddress = null;
    target.mTvCarType = null;
    target.mTvDistance = null;
    target.mTvGoodsInfo = null;
    target.mTvShipmentTime = null;
    target.mTvArriveTime = null;
    target.mTvSettlementWay = null;
    target.mTvFreight = null;
    target.mScrollViewSecondSteep = null;
    target.mEtContractPerson = null;
    target.mEtContractPhone = null;
    target.etNote = null;
    target.mBtnNext = null;
    target.mScrollViewFirstSteep = null;
    target.llSecondPanel = null;
    target.llDaishouPanel = null;
    target.llDaishouContentPanel = null;
    target.personDaishou = null;
    target.etGoodsPrice = null;
    target.sendGoods = null;
    target.appointCyz = null;

    // All 21 fields are non-null here, because the constructor either sets every one or throws,
    // leaving no binding to unbind. Removing each listener drops the anonymous listener, which
    // holds the activity, from its view; the field is then nulled.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    sendGoodsView.setOnClickListener(null);
    sendGoodsView = null;
    appointCyzView.setOnClickListener(null);
    appointCyzView = null;
    llStartAreaView.setOnClickListener(null);
    llStartAreaView = null;
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    llEndAreaView.setOnClickListener(null);
    llEndAreaView = null;
    llShipmentTimeView.setOnClickListener(null);
    llShipmentTimeView = null;
    llArriveTimeView.setOnClickListener(null);
    llArriveTimeView = null;
    llGoodsInfoView.setOnClickListener(null);
    llGoodsInfoView = null;
    llSettlementView.setOnClickListener(null);
    llSettlementView = null;
    llFreightView.setOnClickListener(null);
    llFreightView = null;
    tvScanTakeInsuranceNeedKnowView.setOnClickListener(null);
    tvScanTakeInsuranceNeedKnowView = null;
    tvPublishAgreeTxtView.setOnClickListener(null);
    tvPublishAgreeTxtView = null;
    llCollectionCarView.setOnClickListener(null);
    llCollectionCarView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    llOftenGoodsView.setOnClickListener(null);
    llOftenGoodsView = null;
    rlCheckInsuranceView.setOnClickListener(null);
    rlCheckInsuranceView = null;
    etStartDetailAddressView.setOnClickListener(null);
    etStartDetailAddressView = null;
    etEndDetailAddressView.setOnClickListener(null);
    etEndDetailAddressView = null;
    llDaishouPanelView.setOnClickListener(null);
    llDaishouPanelView = null;
    llDaishouContentPanelView.setOnClickListener(null);
    llDaishouContentPanelView = null;
  }
}
