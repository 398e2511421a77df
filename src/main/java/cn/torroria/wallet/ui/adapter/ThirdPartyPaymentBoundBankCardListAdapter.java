package cn.torroria.wallet.ui.adapter;

import cn.torroria.wallet.R;
import cn.torroria.wallet.model.bank_card.BindBankCardModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the bound-card chooser: each card as "bank(last four digits)", and the row whose
 * account number is "newBankCard" as using a new card. The whole row is the click target.
 */
public class ThirdPartyPaymentBoundBankCardListAdapter extends BaseQuickAdapter<BindBankCardModel.DataBean, BaseViewHolder> {

    public ThirdPartyPaymentBoundBankCardListAdapter(List<BindBankCardModel.DataBean> data) {
        super(R.layout.item_third_party_payment_bound_bank_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindBankCardModel.DataBean item) {
        helper.addOnClickListener(R.id.ll_item);
        String accountNumber = item.getAccountNumber();
        if ("newBankCard".equals(accountNumber)) {
            helper.setText(R.id.tv_bank_name, "使用新卡");
        } else if (accountNumber == null || accountNumber.isEmpty()) {
            helper.setText(R.id.tv_bank_name, item.getBankName());
        } else {
            String tail = accountNumber.length() > 4 ? accountNumber.substring(accountNumber.length() - 4) : accountNumber;
            helper.setText(R.id.tv_bank_name, item.getBankName() + "(" + tail + ")");
        }
    }
}
