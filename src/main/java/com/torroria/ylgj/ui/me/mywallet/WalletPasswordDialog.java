/*
 * A full-screen dialog that asks for a six-character wallet password and then pays for an order
 * from the wallet. newInstance stores the order id, amount and payment type in the arguments, and
 * afterCreate reads the type, creates a loading dialog and shows the amount. Confirming checks the
 * password length and dispatches on type 1 to 6 to one of six request methods, each sending the
 * order id, password and user id. For types 2 to 6, a result whose state is not "1" emits a
 * type-specific Apollo event and closes the dialog. Type 1 emits "the_purse_to_pay" without
 * closing, and it emits the same event when the request errors.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.PurseToPayResult;
import com.torroria.ylgj.model.WalleWithDrawalModle;
import com.torroria.ylgj.model.WalletPayAllOrderBody;
import com.torroria.ylgj.model.WalletPayFirstPartBody;
import com.torroria.ylgj.model.WalletPayInsuranceOnlyBody;
import com.torroria.ylgj.model.WalletPayLaterBody;
import com.torroria.ylgj.model.WalletPayLeftPartBody;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WalletPasswordDialog extends BaseFullDialogFragment {

  @BindView(R.id.img_close)
  ImageView imgClose;
  @BindView(R.id.views)
  View views;
  @BindView(R.id.tv_show_withdrawDeposit_money)
  TextView tvShowWithdrawDepositMoney;
  @BindView(R.id.viewsd)
  RelativeLayout viewsd;
  @BindView(R.id.et_addcard)
  EditText etAddcard;
  @BindView(R.id.tv_forget_password)
  TextView tvForgetPassword;
  @BindView(R.id.tv_makesure)
  TextView tvMakesure;

  /**
   * Trimmed text of the password field, captured in isEmptey and read by whichever request method
   * runs next.
   */
  String password;
  /**
   * Payment type. It defaults to 1, but afterCreate overwrites it from the arguments, and isEmptey
   * uses it to pick the request.
   */
  private int type = 1;

  /**
   * Loading dialog created in afterCreate and dismissed by each request's result or error
   * callback.
   */
  private MaterialDialog mProgress;

  /**
   * @param orderId 订单id
   * @param moneyNumber 金额
   * @param type 支付类型
   */
  public static WalletPasswordDialog newInstance(
      String orderId, String moneyNumber, int type) {
    Bundle args = new Bundle();
    args.putString("orderId", orderId);
    args.putString("moneyNumber", moneyNumber);
    args.putInt("type", type);
    WalletPasswordDialog fragment = new WalletPasswordDialog();
    fragment.setArguments(args);
    return fragment;
  }

  //根据类型对应不同的参数
  //为1的时候对应 的是钱包支付     4支付剩余运费   5后付运费     6所有订单合并支付

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_input_password;
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    // Read before anything else so the dispatch in isEmptey sees the caller's type. A missing key
    // yields 0, which matches no branch, so confirming then sends nothing.
    type = getArguments().getInt("type");
    initProgress();
    init();
  }

  private void init() {
    String moneyNumber = getArguments().getString("moneyNumber");
    tvShowWithdrawDepositMoney.setText(moneyNumber);
  }

  private void initProgress() {
    mProgress = OrderStateSettings.createLoadingDialog(getActivity());
  }

  @OnClick({R.id.tv_makesure, R.id.img_close, R.id.tv_forget_password})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_makesure:
        isEmptey();
        break;
      case R.id.img_close:
        dismiss();
        break;
      case R.id.tv_forget_password:
        // Opens the reset-password dialog on the same fragment manager, then closes this one.
        new SetPasswordAgainDialogFragment()
            .show(getFragmentManager(), null);
        dismiss();
        break;
    }
  }

  private void isEmptey() {
    password = etAddcard.getText().toString().trim();
    // Accepts exactly six characters after trimming, and only the length is checked. For example,
    // " 123456 " passes, while "12345" shows the error toast.
    if (!TextUtils.isEmpty(password) && password.length() == 6) {
      if (type == 1) {
        thePurseToPay();
      } else if (type == 2) {
        walletPayInsuranceOnly();//钱包仅支付保险
      } else if (type == 3) {
        walletPayFirstPart();//钱包支付首款
      } else if (type == 4) {
        walletPayLeftPart();//钱包支付剩余运费
      } else if (type == 5) {
        walletPayLater();//货到后付运费
      } else if (type == 6) {
        walletPayAllOrder();
      }
    } else {
      ToastUtil.show("请输入正确的密码!");
    }
  }

  //所有订单合并支付
  private void walletPayAllOrder() {
    WalletPayAllOrderBody body = new WalletPayAllOrderBody();
    // The single orderId argument is sent as the order ids field of the combined payment.
    body.setOrderIds(getArguments().getString("orderId"));
    body.setPassword(password);
    body.setUserId(ConfigUser.getInstance().getUserId());
    bind(getDataLayer().getFreightDataSource().walletPayAllOrder(body))
        .subscribe(
            new Observer<PurseToPayResult>() {

              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(PurseToPayResult result) {
                mProgress.dismiss();
                // State "1" is handled as a failure: the server message is shown and the dialog
                // stays open. Any other state shows the message, emits the success event for
                // subscribers and dismisses the dialog.
                if ("1".equals(result.getState())) {
                  ToastUtil.show(result.getMessage());
                } else {
                  ToastUtil.show(result.getMessage());
                  Apollo.emit("THIRD_PARTY_PAYMENT_PAY_ALL_ORDER_SUCCEED");
                  dismiss();
                }
              }

              @Override
              public void onError(Throwable e) {
                // A failed request shows a generic retry message and leaves the dialog open for
                // another attempt.
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
              }

              @Override
              public void onComplete() {}
            });
  }

  //货到后付运费
  private void walletPayLater() {
    WalletPayLaterBody body = new WalletPayLaterBody();
    body.setOrderId(getArguments().getString("orderId"));
    body.setPassword(password);
    body.setUserId(ConfigUser.getInstance().getUserId());
    bind(getDataLayer().getFreightDataSource().walletPayLater(body))
        .subscribe(
            new Observer<PurseToPayResult>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(PurseToPayResult result) {
                mProgress.dismiss();
                // Same outcome rules as walletPayAllOrder, but with the pay-later event.
                if ("1".equals(result.getState())) {
                  ToastUtil.show(result.getMessage());
                } else {
                  ToastUtil.show(result.getMessage());
                  Apollo.emit("THIRD_PARTY_PAYMENT_PAY_LATER_SUCCEED");
                  dismiss();
                }
              }

              @Override
              public void onError(Throwable e) {
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
              }

              @Override
              public void onComplete() {}
            });
  }

  //钱包支付剩余部分
  private void walletPayLeftPart() {
    WalletPayLeftPartBody body = new WalletPayLeftPartBody();
    body.setOrderId(getArguments().getString("orderId"));
    body.setPassword(password);
    body.setUserId(ConfigUser.getInstance().getUserId());
    bind(getDataLayer().getFreightDataSource().walletPayLeftPart(body))
        .subscribe(
            new Observer<PurseToPayResult>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(PurseToPayResult result) {
                mProgress.dismiss();
                // Same outcome rules as walletPayAllOrder, but with the left-part event.
                if ("1".equals(result.getState())) {
                  ToastUtil.show(result.getMessage());
                } else {
                  ToastUtil.show(result.getMessage());
                  Apollo.emit("THIRD_PARTY_PAYMENT_PAY_LEFT_PART_SUCCEED");
                  dismiss();
                }
              }

              @Override
              public void onError(Throwable e) {
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
              }

              @Override
              public void onComplete() {}
            });
  }

  //钱包支付首款
  private void walletPayFirstPart() {
    WalletPayFirstPartBody body = new WalletPayFirstPartBody();
    body.setOrderId(getArguments().getString("orderId"));
    body.setPassword(password);
    body.setUserId(ConfigUser.getInstance().getUserId());
    bind(getDataLayer().getFreightDataSource().walletPayFirstPart(body))
        .subscribe(
            new Observer<PurseToPayResult>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(PurseToPayResult result) {
                mProgress.dismiss();
                // Same outcome rules as walletPayAllOrder, but with the first-part event.
                if ("1".equals(result.getState())) {
                  ToastUtil.show(result.getMessage());
                } else {
                  ToastUtil.show(result.getMessage());
                  Apollo.emit("THIRD_PARTY_PAYMENT_PAY_FIRST_PART_SUCCEED");
                  dismiss();
                }
              }

              @Override
              public void onError(Throwable e) {
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
              }

              @Override
              public void onComplete() {}
            });
  }

  //钱包仅支付保险
  private void walletPayInsuranceOnly() {
    WalletPayInsuranceOnlyBody body = new WalletPayInsuranceOnlyBody();
    body.setOrderId(getArguments().getString("orderId"));
    body.setPassword(password);
    body.setUserId(ConfigUser.getInstance().getUserId());
    bind(getDataLayer().getFreightDataSource().walletPayInsuranceOnly(body))
        .subscribe(
            new Observer<PurseToPayResult>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(PurseToPayResult result) {
                mProgress.dismiss();
                // Same outcome rules as walletPayAllOrder, but with the insurance event.
                if ("1".equals(result.getState())) {
                  ToastUtil.show(result.getMessage());
                } else {
                  ToastUtil.show(result.getMessage());
                  Apollo.emit("THIRD_PARTY_PAYMENT_PAY_INSURANCE_SUCCEED");
                  dismiss();
                }
              }

              @Override
              public void onError(Throwable e) {
                ToastUtil.show("购买失败，请稍后重试");
                mProgress.dismiss();
              }

              @Override
              public void onComplete() {}
            });
  }

  private void thePurseToPay() {
    mProgress.show();
    WalleWithDrawalModle body = new WalleWithDrawalModle();
    String orderId = getArguments().getString("orderId");
    // Reads the type from the arguments again and sends it with the request, so the server
    // receives the same value the dispatch used.
    int type = getArguments().getInt("type");
    String userId = ConfigUser.getInstance().getUserId();
    body.setPassword(password);
    body.setUserId(userId);
    body.setOrderId(orderId);
    body.setType(type);
    bind(getDataLayer().getFreightDataSource().thePurseToPay(body))
        .subscribe(
            new Observer<PurseToPayResult>() {
              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(PurseToPayResult result) {
                mProgress.dismiss();
                if ("1".equals(result.getState())) {
                  ToastUtil.show(result.getMessage());
                } else {
                  ToastUtil.show(result.getMessage());
                  // Unlike the other payment paths, success here emits its event but does not
                  // dismiss the dialog.
                  Apollo.emit("the_purse_to_pay");
                }
              }

              @Override
              public void onError(Throwable e) {
                // The same event is emitted on error as on success, so subscribers receive it
                // either way. No toast is shown on this path.
                Apollo.emit("the_purse_to_pay");
                mProgress.dismiss();
              }

              @Override
              public void onComplete() {}
            });
  }
}
