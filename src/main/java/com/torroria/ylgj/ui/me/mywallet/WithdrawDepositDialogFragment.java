/*
 * Collects a withdrawal amount and a bank card before handing off to the confirmation dialog.
 * newInstance stores the available balance and an accounting-date text as string arguments.
 * afterCreate sets up the toolbar, the amount field and the labels. A card is picked in
 * SelectBankCardDialogFragment, and the choice arrives as a "select_bank_card" event that sets
 * bankId. Confirm validates the amount and card and opens WithdrawDepositInputMoneyDialog with
 * both. The dialog closes on the "wallet_alipay_result" event, which
 * WithdrawDepositDetailsDialogFragment emits when destroyed, or on "write_off_completion".
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.utils.MoneyImportUtils;
import com.torroria.ylgj.utils.ToastUtil;

@Deprecated
public class WithdrawDepositDialogFragment extends BaseFullDialogFragment {
  @BindView(cn.torroria.wallet.R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(R.id.tv_all_withdrawal)
  TextView tvAllWithdrawal;
  @BindView(R.id.tv_gross_amount)
  TextView tvGrossAmount;
  @BindView(R.id.iv_eliminate)
  ImageView ivEliminate;
  @BindView(R.id.et_withdraw_deposit_money)
  EditText etWithdrawDepositMoney;
  @BindView(R.id.ll_payment_mode)
  LinearLayout llPaymentMode;
  @BindView(R.id.bt_confirm)
  Button btConfirm;
  @BindView(R.id.tv_bank_name)
  TextView tvBankName;
  @BindView(R.id.tv_accounting_date)
  TextView tvAccountingDate;
  /**
   * Set only by checkTheBankCard; while it is null or empty, checkout refuses to proceed.
   */
  String bankId;


  /**
   * "money" must be a numeric string, because both checkout and the withdraw-all click parse it
   * with Double.valueOf.
   */
  public static WithdrawDepositDialogFragment newInstance(String money, String rechargeText) {
    Bundle args = new Bundle();
    args.putString("money", money);
    args.putString("rechargeText", rechargeText);
    WithdrawDepositDialogFragment fragment = new WithdrawDepositDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    initToolbar();
    initEditText();
    initData();
  }

  private void initData() {
    String money = getArguments().getString("money");
    tvGrossAmount.setText("可用金额:" + money + "元");
    tvAccountingDate.setText(getArguments().getString("rechargeText"));
  }

  private void initToolbar() {
    toolbar.backMode(this, "提现");
  }

  @OnClick({R.id.bt_confirm, R.id.iv_eliminate, R.id.ll_payment_mode, R.id.tv_all_withdrawal, R.id.tv_bank_name})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Passes the chosen card's id, or an empty string before any card has been chosen.
      case R.id.ll_payment_mode:
        //选择提现银行卡
        SelectBankCardDialogFragment.newInstance(bankCardEntity != null ? bankCardEntity.bankCardID : "")
                .show(getChildFragmentManager(), null);
        break;
      case R.id.bt_confirm:
        checkout();
        break;
      case R.id.iv_eliminate:
        // Clearing the text also hides this clear icon through the watcher set up in initEditText.
        etWithdrawDepositMoney.setText(null);
        break;
      case R.id.tv_all_withdrawal:
        // A positive balance copies the argument string verbatim into the field, e.g. "35.20".
        // Zero or a negative balance only shows a toast.
        Double money = Double.valueOf(getArguments().getString("money"));
        if (money > 0d) {
          etWithdrawDepositMoney.setText(getArguments().getString("money"));
        } else {
          ToastUtil.show("您确定有更多的余额能提现");
        }
        break;
    }
  }


  /**
   * 检查界面数据信息
   */
  private void checkout() {
    // The checks run in order: an empty amount, then a missing card, then the parsed amount must
    // be above zero and no more than the balance.
    if (TextUtils.isEmpty(etWithdrawDepositMoney.getText().toString().trim())) {
      ToastUtil.show("请输入您要提现的金额!");
    } else if (TextUtils.isEmpty(bankId)) {
      ToastUtil.show("请选择你要提现的银行卡!");
    } else {
      Double currentMoney = Double.valueOf(etWithdrawDepositMoney.getText().toString().trim());
      Double money = Double.valueOf(getArguments().getString("money"));

      // With a balance of "100", an entry of 100 passes because the check is >=, 100.01 fails, and
      // 0 falls to the last toast.
      if (currentMoney > 0.00) {
        if (money >= currentMoney) {

          //提现金额-打开 提现-确认弹窗
          WithdrawDepositInputMoneyDialog.newInstance(etWithdrawDepositMoney.getText().toString().trim(), (bankId)).show(getChildFragmentManager(), null);

        } else {
          ToastUtil.show("请输入正确的提现金额!");
        }
      } else {
        ToastUtil.show("请输入提现金额或者提现银行卡!");
      }
    }

  }

  /**
   * 初始化金额输入框，有内容时显示清除按钮
   */
  private void initEditText() {
    // The watcher added below decides the clear icon's visibility on every edit.
    MoneyImportUtils.initMoneyEditText(etWithdrawDepositMoney);
    etWithdrawDepositMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        String string = editable.toString().trim();

        // The text is trimmed first, so input that is only whitespace hides the icon.
        if (string.length() > 0 && !TextUtils.isEmpty(string)) {
          ivEliminate.setVisibility(View.VISIBLE);
        } else {
          ivEliminate.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Kept so the picker can be reopened with the current card's id.
   */
  SelectBankCardDialogFragment.BankCardEntity bankCardEntity = null;

  /**
   * Each event replaces any earlier choice. The label shows the card name with the card number in
   * parentheses, and bankId is what checkout reads.
   */
  @Receive("select_bank_card")
  public void checkTheBankCard(SelectBankCardDialogFragment.BankCardEntity bankCardEntity) {
    this.bankCardEntity = bankCardEntity;
    tvBankName.setText(bankCardEntity.bankCardName + "(" + bankCardEntity.cardNumber + ")");
    bankId = bankCardEntity.bankCardID;

  }

  @Receive("wallet_alipay_result")
  public void withdrawalToComplete() {
    // Reached after the withdrawal result dialog is destroyed, so both dialogs close together.
    dismiss();
  }

  /**
   * Closes this dialog when the "write_off_completion" event arrives.
   */
  @Receive("write_off_completion")
  public void closeAllFragment() {
    dismiss();
  }


  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_withdraw_deposit;

  }
}
