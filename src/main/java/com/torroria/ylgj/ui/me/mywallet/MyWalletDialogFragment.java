/*
 * Shows the wallet as a full-screen dialog fragment and routes its taps to other dialogs. Taps can
 * open wallet details, top-up, or a customer-service call prompt. Adding a bank card first checks
 * the pay-password status with the server, which decides between setting a password first and
 * identity verification. afterCreate builds the toolbar and the shared loading dialog, then calls
 * initData. initData either switches the state layout to loading or shows that dialog, and the
 * error view and several event-bus receivers call it with true. On destroy it broadcasts a
 * wallet-closed event.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PhoneUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.capa.CapaLayout;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.ui.threePartiesPay.IdentityVerificationNewFragment;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;

/**
 * 我的钱包 dialog
 */
@Deprecated
public class MyWalletDialogFragment extends BaseFullDialogFragment {

  @BindView(cn.torroria.wallet.R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.tv_wallet_detail)
  TextView tvWalletDetail;
  @BindView(R.id.bt_top_up)
  Button btTopUp;
  @BindView(R.id.bt_withdraw_deposit)
  Button btWithdrawDeposit;
  @BindView(R.id.ll_contact_the_customer_service)
  LinearLayout llContactTheCustomerService;
  @BindView(R.id.ll_show_money)
  LinearLayout llShowMoney;
  @BindView(R.id.bt_add_bank_card)
  Button btAddBankCard;
  @BindView(R.id.ll_no_bank_card)
  LinearLayout llNoBankCard;
  @BindView(R.id.state_layout)
  CapaLayout stateLayout;
  @BindView(R.id.tv_money_not_wallet)
  TextView tvMoneyNotWallet;
  @BindView(R.id.tv_wallet_detail_not_wallet)
  TextView tvWalletDetailNotWallet;
  Unbinder unbinder;
  /**
   * Created once in initDialog; initData(false) and checkPaymentCodeExist show it, and the request
   * callbacks dismiss it.
   */
  private MaterialDialog mDialog;
  private double amount;
  private DecimalFormat df;
  /**
   * 没有开户
   */
  public static final int INEXISTENCE_WALLET_PASSWORD = 0;
  /**
   * 已经开户
   */
  public static final int EXIST_WALLET_PASSWORD = 1;
  public static final boolean NO_OPERATION = true;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_my_wallet;
  }

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    // initDialog runs before initData, so mDialog already exists whenever a later call passes
    // false.
    initToolbar();
    initDialog();
    initData(true);
    initStateLayout();
  }

  private void initStateLayout() {
    // Tapping the state layout's error view retries through the same state-layout loading path as
    // the first show.
    stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        initData(true);
      }
    });
  }

  private void initDialog() {
    mDialog = OrderStateSettings.createLoadingDialog(getActivity());
  }

  /**
   * With true, the state layout's loading view is shown; with false, the content stays and the
   * modal loading dialog appears instead, as the withdraw button does.
   */
  private void initData(boolean useStateLayout) {
    if (useStateLayout)
      stateLayout.toLoad();
    else
      mDialog.show();
  }

  private void initToolbar() {
    toolbar.backMode(this, "我的钱包");
  }

  private void setToolbarButton() {
    toolbar.getTvRight().setText("银行卡");
    toolbar.setListener(new SimpleToolBar.SimpleClickListener() {
      @Override
      public void onTvLeftClick(TextView leftTitle) {
        dismiss();
      }

      @Override
      public void onTvRightClick(TextView rightTitle) {
        new BankCardListDialogFragment().show(getChildFragmentManager(), null);
      }
    });
  }

  @OnClick({R.id.bt_withdraw_deposit, R.id.bt_top_up, R.id.bt_add_bank_card, R.id.tv_wallet_detail, R.id.ll_contact_the_customer_service, R.id.tv_money, R.id.tv_wallet_detail_not_wallet})
  public void onViewClicked(View view) {
    // Three ids share the first branch, so tapping the balance or either detail link opens the
    // same wallet details dialog.
    switch (view.getId()) {
      case R.id.tv_wallet_detail_not_wallet:
      case R.id.tv_wallet_detail:
      case R.id.tv_money:
        new WalletDetailsDialogFragment().show(getChildFragmentManager(), null);
        break;
      case R.id.bt_withdraw_deposit:
        initData(false);
        break;
      case R.id.bt_top_up:
        new TopUpDialogFragment().show(getChildFragmentManager(), null);
        break;
      case R.id.ll_contact_the_customer_service:
        customerService();
        break;
      case R.id.bt_add_bank_card:
        checkPaymentCodeExist();
        break;
    }
  }

  private void checkPaymentCodeExist() {
    String userId = ConfigUser.getInstance().getUserId();
    // A null or empty user id means no request is sent; the user is sent to login instead.
    if (TextUtils.isEmpty(userId)) {
      ToastUtil.show("您还没有登录,请前往登录!");
      login();
    } else {
      mDialog.show();
      UserPayPasswordStatusBody body = new UserPayPasswordStatusBody();
      body.setAppType(1);
      body.setUserId(userId);
      // onNext and onError both dismiss mDialog, which was shown just above, so the spinner does
      // not stay up after either outcome.
      bind(getDataLayer().getFreightDataSource().getUserPayPasswordStatus(body)).subscribe(new Observer<UserPayPasswordStatusResult>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(UserPayPasswordStatusResult result) {
          // Only state 0 goes on to inspect verificationState; any other state shows the server's
          // message. For example, state 0 with verificationState 1 opens identity verification,
          // while state 0 with verificationState 2 falls to the network toast.
          int state = result.getState();
          mDialog.dismiss();
          if (state == 0) {
            switch (result.getVerificationState()) {
              case INEXISTENCE_WALLET_PASSWORD:
                SetPasswordDialogFragment.newInstance("first_bank_card", null, null, null).show(getChildFragmentManager(), null);
                break;
              case EXIST_WALLET_PASSWORD:
                IdentityVerificationNewFragment.newInstance("through_the_purse_passInto").show(getChildFragmentManager(), null);
                break;
              default:
                ToastUtil.show("请检查您的网络!");
                break;
            }
          } else {
            ToastUtil.show(result.getMessage());
          }
        }

        @Override
        public void onError(Throwable e) {
          mDialog.dismiss();
          ToastUtil.show("请检查您的网络!");
        }

        @Override
        public void onComplete() {

        }
      });
    }
  }

  private void customerService() {
    OrderStateSettings.createDialog(getActivity(), "联系客服", "客服电话：400-0000-000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {

      @Override
      public void onPositive(@NonNull MaterialDialog dialog, int which) {
        // The dial runs only when the callback reports which equal to 1; any other value does
        // nothing here.
        if (which == 1) {
          PhoneUtils.dial("400-0000-000");
        }
      }
    }).show();
  }

  @Override
  public void onDestroy() {
    // Broadcast on every destroy, whichever path closed the dialog.
    Apollo.emit("message_notification_close_wallet");
    super.onDestroy();
  }

  /**
   * This receiver and the ones below reload through the state layout, not the modal dialog.
   */
  @Receive("write_off_completion")
  public void closeAllFragment() {
    initData(true);
  }

  //    第一次绑定银行卡成功,刷新钱包首页
  @Receive("first_binding_bank_card")
  public void refresh() {
    initData(true);
  }

  @Receive("wallet_alipay_result")
  public void paymentResult() {
    initData(true);
  }

  @Receive("wallet_wechat_result")
  public void wechatPaymentResult(int isSuccess) {
    // Only 0 reloads and only 1 shows a failure toast; any other value is ignored.
    switch (isSuccess) {
      case 0:
        initData(true);
        break;
      case 1:
        ToastUtil.show("微信支付失败");
        break;
      default:
        break;
    }
  }

  @Receive("third_party_payment_charge_wallet_succeed")
  public void ciccPayChargeSuccess() {
    initData(true);
  }
}
