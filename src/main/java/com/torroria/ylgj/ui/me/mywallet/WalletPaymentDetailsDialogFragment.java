/*
 * Shows the details of one wallet transaction in a full-screen dialog. newInstance stores the
 * transaction bean as a Parcelable argument. afterCreate sets the toolbar to back mode and then
 * fills the bound text views from that bean, so the views must already be bound when it runs.
 * Numeric codes for deal type, direction and result are turned into fixed labels, and amounts get
 * a yuan suffix.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.utils.DateUtil;

@Deprecated
public class WalletPaymentDetailsDialogFragment extends BaseFullDialogFragment {

  @BindView(R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(com.torroria.hzd.R.id.tv_serial_number)
  TextView tvSerialNumber;
  @BindView(com.torroria.hzd.R.id.tv_type_payment)
  TextView tvTypePayment;
  @BindView(com.torroria.hzd.R.id.tv_time)
  TextView tvTime;
  @BindView(com.torroria.hzd.R.id.tv_residue_money)
  TextView tvResidueMoney;
  @BindView(com.torroria.hzd.R.id.tv_remark)
  TextView tvRemark;
  @BindView(com.torroria.hzd.R.id.tv_schedule)
  TextView tvSchedule;
  @BindView(com.torroria.hzd.R.id.tv_water_type)
  TextView tvWaterType;
  @BindView(com.torroria.hzd.R.id.tv_money)
  TextView tvMoney;

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    initToolbar();
    initData();
  }

  private void initToolbar() {
    toolbar.backMode(this, "收支详情");
  }

  private void initData() {
    // The key must match the one used in newInstance; getArguments is only populated when the
    // fragment is created through it.
    WalletDetailsResult.DataBean detailsOfTheWater = getArguments().getParcelable("detailsOfTheWater");
    tvSerialNumber.setText(detailsOfTheWater.getSerialNo());
    // Codes 1 to 6 each pick a label, e.g. 3 shows the recharge label. Any other value leaves
    // whatever text the layout set.
    switch (detailsOfTheWater.getDealType()) {
      case 1:
        tvTypePayment.setText("提现");
        break;
      case 2:
        tvTypePayment.setText("在线支付");
        break;
      case 3:
        tvTypePayment.setText("充值");
        break;
      case 4:
        tvTypePayment.setText("收款");
        break;
      case 5:
        tvTypePayment.setText("返现");
        break;
      case 6:
        tvTypePayment.setText("退款");
        break;
    }
    // inOut 1 labels the amount as outgoing and 2 as incoming; any other value leaves the label
    // unchanged.
    if (detailsOfTheWater.getInOut() == 1) {
      tvWaterType.setText("出账金额");
    } else if (detailsOfTheWater.getInOut() == 2) {
      tvWaterType.setText("入账金额");
    }
    // The amount is printed in its default string form followed by the yuan sign, e.g. 12.5
    // becomes "12.5元".
    tvMoney.setText(detailsOfTheWater.getDealMoney() + "元");
    // The creation timestamp is formatted by DateUtil with a date-and-seconds pattern.
    tvTime.setText(DateUtil.timeStamp2date(detailsOfTheWater.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    tvResidueMoney.setText(detailsOfTheWater.getAmount() + "元");
    tvRemark.setText(detailsOfTheWater.getRemark());
    // Result codes 0 to 3 map to success, in progress, failed and rejected; other values leave the
    // layout's text.
    switch (detailsOfTheWater.getResult()) {
      case 0:
        tvSchedule.setText("操作成功");
        break;
      case 1:
        tvSchedule.setText("提现中...");
        break;
      case 2:
        tvSchedule.setText("操作失败");
        break;
      case 3:
        tvSchedule.setText("请求被拒绝");
        break;
    }
  }

  /**
   * Passing the bean through arguments rather than a field lets the framework restore it when it
   * re-creates the fragment.
   */
  public static WalletPaymentDetailsDialogFragment newInstance(WalletDetailsResult.DataBean detailsOfTheWater) {
    Bundle args = new Bundle();
    args.putParcelable("detailsOfTheWater", detailsOfTheWater);
    WalletPaymentDetailsDialogFragment fragment = new WalletPaymentDetailsDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public int getLayoutId() {
    return com.torroria.hzd.R.layout.fragment_dialog_wallet_payment_details;
  }
}
