/*
 * Binds the wallet dialog fragment's layout to its fields and forwards its clicks. The constructor
 * looks up every required view in source and stores it on the target. For the seven clickable
 * views it installs a debouncing listener that calls the target's onViewClicked with the tapped
 * view. Those seven views are also kept in fields here, so unbind can detach their listeners
 * before dropping them. unbind nulls all twelve target fields and may run only once.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;

public class MyWalletDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null and treats that null as already
   * unbound.
   */
  private MyWalletDialogFragment target;

  /**
   * This field and the other view fields below exist only so unbind can clear their listeners; the
   * fragment keeps its own typed references.
   */
  private View tvMoneyView;

  private View tvWalletDetailView;

  private View btTopUpView;

  private View btWithdrawDepositView;

  private View llContactTheCustomerServiceView;

  private View btAddBankCardView;

  private View tvWalletDetailNotWalletView;

  @UiThread
  public MyWalletDialogFragment_ViewBinding(MyWalletDialogFragment target, View source) {
    this.target = target;

    View view;
    // The toolbar uses the wallet module's R imported above, while every other lookup uses
    // com.torroria.hzd.R explicitly.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method so the failure says which binding broke.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and reports the same field name if it is
    // not.
    target.tvMoney = Utils.castView(view, com.torroria.hzd.R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    // Every listener passes the tapped view through, so onViewClicked can switch on its id; the
    // debouncing base ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_wallet_detail, "field 'tvWalletDetail' and method 'onViewClicked'");
    target.tvWalletDetail = Utils.castView(view, com.torroria.hzd.R.id.tv_wallet_detail, "field 'tvWalletDetail'", TextView.class);
    tvWalletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_top_up, "field 'btTopUp' and method 'onViewClicked'");
    target.btTopUp = Utils.castView(view, com.torroria.hzd.R.id.bt_top_up, "field 'btTopUp'", Button.class);
    btTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_withdraw_deposit, "field 'btWithdrawDeposit' and method 'onViewClicked'");
    target.btWithdrawDeposit = Utils.castView(view, com.torroria.hzd.R.id.bt_withdraw_deposit, "field 'btWithdrawDeposit'", Button.class);
    btWithdrawDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_contact_the_customer_service, "field 'llContactTheCustomerService' and method 'onViewClicked'");
    target.llContactTheCustomerService = Utils.castView(view, com.torroria.hzd.R.id.ll_contact_the_customer_service, "field 'llContactTheCustomerService'", LinearLayout.class);
    llContactTheCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one get a typed lookup with no listener and no view field kept
    // here.
    target.llShowMoney = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_show_money, "field 'llShowMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_add_bank_card, "field 'btAddBankCard' and method 'onViewClicked'");
    target.btAddBankCard = Utils.castView(view, com.torroria.hzd.R.id.bt_add_bank_card, "field 'btAddBankCard'", Button.class);
    btAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoBankCard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_no_bank_card, "field 'llNoBankCard'", LinearLayout.class);
    // The state layout must be present, because the fragment calls toLoad and getErrorView on it
    // right after creation.
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.tvMoneyNotWallet = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_money_not_wallet, "field 'tvMoneyNotWallet'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_wallet_detail_not_wallet, "field 'tvWalletDetailNotWallet' and method 'onViewClicked'");
    target.tvWalletDetailNotWallet = Utils.castView(view, com.torroria.hzd.R.id.tv_wallet_detail_not_wallet, "field 'tvWalletDetailNotWallet'", TextView.class);
    tvWalletDetailNotWalletView = view;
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
    MyWalletDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields that are
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target fields are nulled first, so the fragment no longer holds any of the bound views.
    target.toolbar = null;
    target.tvMoney = null;
    target.tvWalletDetail = null;
    target.btTopUp = null;
    target.btWithdrawDeposit = null;
    target.llContactTheCustomerService = null;
    target.llShowMoney = null;
    target.btAddBankCard = null;
    target.llNoBankCard = null;
    target.stateLayout = null;
    target.tvMoneyNotWallet = null;
    target.tvWalletDetailNotWallet = null;

    // Each listener captured target, so removing it stops the views from keeping the fragment
    // reachable after unbind.
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvWalletDetailView.setOnClickListener(null);
    tvWalletDetailView = null;
    btTopUpView.setOnClickListener(null);
    btTopUpView = null;
    btWithdrawDepositView.setOnClickListener(null);
    btWithdrawDepositView = null;
    llContactTheCustomerServiceView.setOnClickListener(null);
    llContactTheCustomerServiceView = null;
    btAddBankCardView.setOnClickListener(null);
    btAddBankCardView = null;
    tvWalletDetailNotWalletView.setOnClickListener(null);
    tvWalletDetailNotWalletView = null;
  }
}
