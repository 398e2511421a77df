/*
 * Connects WithdrawalActivity's view fields and its three click targets to views found under a
 * root view, and undoes all of it in unbind.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WithdrawalActivity_ViewBinding implements Unbinder {

  private WithdrawalActivity target;
  /**
   * Holds the tv_all, ll_pay_select and tv_next views, in that order, so unbind can detach their
   * listeners.
   */
  private View view2131493740;
  private View view2131493318;
  private View view2131493871;

  @UiThread public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the text
    // names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvGrossAmount =
        Utils.findRequiredViewAsType(source, R.id.tv_gross_amount, "field 'tvGrossAmount'",TextView.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'",TextView.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'",TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvRechargeText =
        Utils.findRequiredViewAsType(source, R.id.tv_recharge_text, "field 'tvRechargeText'",TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view2131493740 = view;
    // DebouncingOnClickListener drops a click that follows another too closely; all three ids go
    // to onViewClicked, which branches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_select, "method 'onViewClicked'");
    view2131493318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131493871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners stops the activity and the views from keeping each other
    // referenced after unbinding.
    target.topBar = null;
    target.tvGrossAmount = null;
    target.tvBankType = null;
    target.ivBank = null;
    target.tvBankName = null;
    target.etMoney = null;
    target.tvRechargeText = null;

    view2131493740.setOnClickListener(null);
    view2131493740 = null;
    view2131493318.setOnClickListener(null);
    view2131493318 = null;
    view2131493871.setOnClickListener(null);
    view2131493871 = null;
  }
}
