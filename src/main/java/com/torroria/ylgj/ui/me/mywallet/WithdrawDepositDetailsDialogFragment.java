/*
 * Shows the outcome of a withdrawal, with the bank text and amount passed in through newInstance.
 * The next-step button only dismisses the dialog. Whenever the fragment is destroyed it emits the
 * Apollo event "wallet_alipay_result", and WithdrawDepositDialogFragment receives that event and
 * dismisses itself.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.Apollo;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

@Deprecated
public class WithdrawDepositDetailsDialogFragment extends BaseFullDialogFragment {
  @BindView(cn.torroria.wallet.R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(R.id.tv_bank_name)
  TextView tvBankName;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.bt_next_step)
  Button btNextStep;

  /**
   * Both values are stored as argument strings under the keys that initDate reads back.
   */
  public static WithdrawDepositDetailsDialogFragment newInstance(String bankInfo, String amount) {
    Bundle args = new Bundle();
    args.putString("bankInfo", bankInfo);
    args.putString("amount", amount);
    WithdrawDepositDetailsDialogFragment fragment = new WithdrawDepositDetailsDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    initToolbar();
    initDate();
  }

  private void initToolbar() {
    toolbar.backMode(this, "提现详情");
  }

  private void initDate() {
    String amount = getArguments().getString("amount");
    String bankInfo = getArguments().getString("bankInfo");
    tvBankName.setText(bankInfo);
    // The amount string is shown as given, followed by the yuan sign, e.g. "50.00" becomes
    // "50.00元".
    tvMoney.setText(amount + "元");
  }

  @OnClick(R.id.bt_next_step)
  public void onViewClicked(View view) {
    // Only the next-step id is handled, and it just closes the dialog.
    switch (view.getId()) {
      case R.id.bt_next_step:
        dismiss();
        break;
    }
  }

  @Override
  public void onDestroy() {
    // Emitted on every destruction, whether or not the button was used, and before the superclass
    // runs its own teardown.
    Apollo.emit("wallet_alipay_result");
    super.onDestroy();
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_withdraw_deposit_details;
  }
}
