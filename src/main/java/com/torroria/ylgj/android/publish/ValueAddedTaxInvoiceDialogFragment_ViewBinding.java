/*
 * Connects a ValueAddedTaxInvoiceDialogFragment to its layout with Butter Knife. The constructor
 * finds each required view under a source view and stores it in the target's fields. It also wires
 * the submit button's click to the target's onViewClicked, and unbind later clears all of it. Both
 * constructors are marked for the UI thread. unbind may succeed only once, after which the target
 * holds no views.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.common.widget.ClearEditText;

public class ValueAddedTaxInvoiceDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  private ValueAddedTaxInvoiceDialogFragment target;

  /**
   * The tvBtn view is kept here so unbind can still remove its click listener after target.tvBtn
   * has been nulled.
   */
  private View tvBtnView;

  @UiThread
  public ValueAddedTaxInvoiceDialogFragment_ViewBinding(ValueAddedTaxInvoiceDialogFragment target) {
    // Uses the target window's decor view as the root, so every id below is searched across the
    // whole window and the window's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValueAddedTaxInvoiceDialogFragment_ViewBinding(final ValueAddedTaxInvoiceDialogFragment target, View source) {
    // Each lookup throws if its id is missing or the view is of another class, quoting the field
    // name in the message, so a layout mismatch fails here rather than later as a null field.
    this.target = target;

    View view;
    // The toolbar id comes from the wallet R class, and every other id comes from the hzd R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.cdCompanyName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_name, "field 'cdCompanyName'", ClearEditText.class);
    target.cdCompanyIdNum = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_id_num, "field 'cdCompanyIdNum'", ClearEditText.class);
    target.cdCompanyBankName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_bank_name, "field 'cdCompanyBankName'", ClearEditText.class);
    target.cdCompanyBankNum = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_bank_num, "field 'cdCompanyBankNum'", ClearEditText.class);
    target.cdCompanyTel = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_tel, "field 'cdCompanyTel'", ClearEditText.class);
    target.cdCompanyAddress = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_address, "field 'cdCompanyAddress'", ClearEditText.class);
    target.llFpMsgContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_fp_msg_content, "field 'llFpMsgContent'", LinearLayout.class);
    target.cdCompanyPostAddress = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_post_address, "field 'cdCompanyPostAddress'", ClearEditText.class);
    target.cdCompanyPostAddressDetail = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_post_address_detail, "field 'cdCompanyPostAddressDetail'", ClearEditText.class);
    target.cdCompanyAccpetName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_accpet_name, "field 'cdCompanyAccpetName'", ClearEditText.class);
    target.cdCompanyAcceptNamePhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cd_company_accept_name_phone, "field 'cdCompanyAcceptNamePhone'", ClearEditText.class);
    target.llPostAddress = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_post_address, "field 'llPostAddress'", LinearLayout.class);
    target.mRgPrecent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rg_precent, "field 'mRgPrecent'", RadioGroup.class);
    target.mRgTackTicketsWay = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rg_tack_tickets_way, "field 'mRgTackTicketsWay'", RadioGroup.class);
    target.tvInvoceAmount = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_invoce_amount, "field 'tvInvoceAmount'", TextView.class);
    target.tvInvocePostPay = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_invoce_post_pay, "field 'tvInvocePostPay'", TextView.class);
    target.tvInvocePrice = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_invoce_price, "field 'tvInvocePrice'", TextView.class);
    target.tvInvoceTotalPay = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_invoce_total_pay, "field 'tvInvoceTotalPay'", TextView.class);
    // The button is found as a plain View and cast separately because the same view also receives
    // the click listener and is stored in tvBtnView.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, com.torroria.hzd.R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // The debouncing listener drops a click that follows another too closely, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and this.target cleared before anything else, so a second unbind fails
    // with the exception below instead of touching the fields twice.
    ValueAddedTaxInvoiceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the target outlive its views without keeping references to
    // them.
    target.toolbar = null;
    target.cdCompanyName = null;
    target.cdCompanyIdNum = null;
    target.cdCompanyBankName = null;
    target.cdCompanyBankNum = null;
    target.cdCompanyTel = null;
    target.cdCompanyAddress = null;
    target.llFpMsgContent = null;
    target.cdCompanyPostAddress = null;
    target.cdCompanyPostAddressDetail = null;
    target.cdCompanyAccpetName = null;
    target.cdCompanyAcceptNamePhone = null;
    target.llPostAddress = null;
    target.mRgPrecent = null;
    target.mRgTackTicketsWay = null;
    target.tvInvoceAmount = null;
    target.tvInvocePostPay = null;
    target.tvInvocePrice = null;
    target.tvInvoceTotalPay = null;
    target.tvBtn = null;

    // Removing the listener drops the view's reference to the anonymous listener, which itself
    // holds the target.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
