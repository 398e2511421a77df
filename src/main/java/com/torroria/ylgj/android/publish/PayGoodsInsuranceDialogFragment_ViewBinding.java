/*
 * Connects the insurance dialog fragment to its layout. The constructor looks up each required
 * view by id, casts it into the fragment's field and attaches click handlers to the card-type and
 * notice views. unbind reverses this by clearing every field and removing both listeners, and it
 * may be called only once per instance.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class PayGoodsInsuranceDialogFragment_ViewBinding implements Unbinder {
  private PayGoodsInsuranceDialogFragment target;

  /**
   * Kept so unbind can remove the click listener set on the card-type view.
   */
  private View view2131298507;

  /**
   * Kept so unbind can remove the click listener set on the notice view.
   */
  private View view2131298644;

  @UiThread
  public PayGoodsInsuranceDialogFragment_ViewBinding(PayGoodsInsuranceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet module's R imported above, while every other id is
    // qualified with com.torroria.hzd.R.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mCbInvoice = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cb_invoice, "field 'mCbInvoice'", CheckBox.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtMobile = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_mobile, "field 'mEtMobile'", EditText.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_card_type, "field 'mTvCardType' and method 'onCarTypeClick'");
    target.mTvCardType = Utils.castView(view, com.torroria.hzd.R.id.tv_card_type, "field 'mTvCardType'", TextView.class);
    view2131298507 = view;
    // The debouncing listener drops repeated taps, so a quick double tap does not open the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTypeClick();
      }
    });
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_card_number, "field 'mEtCardNumber'", EditText.class);
    target.mEtInsuranceMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_insurance_money, "field 'mEtInsuranceMoney'", EditText.class);
    target.mTvInsuranceFee = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_insurance_fee, "field 'mTvInsuranceFee'", TextView.class);
    // Same pattern as the card-type view: one lookup serves both the field and the notice click
    // handler.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_insurance_notice, "field 'tvInsuranceNotice' and method 'onViewClicked'");
    target.tvInsuranceNotice = Utils.castView(view, com.torroria.hzd.R.id.tv_insurance_notice, "field 'tvInsuranceNotice'", TextView.class);
    view2131298644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGoodsInsuranceDialogFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of this layout.
    target.mToolbar = null;
    target.mCbInvoice = null;
    target.mTvTip = null;
    target.mEtName = null;
    target.mEtMobile = null;
    target.mTvCardType = null;
    target.mEtCardNumber = null;
    target.mEtInsuranceMoney = null;
    target.mTvInsuranceFee = null;
    target.tvInsuranceNotice = null;

    // Removing the listeners releases the anonymous handlers, each of which holds the target
    // fragment.
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298644.setOnClickListener(null);
    view2131298644 = null;
  }
}
