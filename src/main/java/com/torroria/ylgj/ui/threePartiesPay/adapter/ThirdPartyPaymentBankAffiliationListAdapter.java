/*
 * Shows a list of banks, each with a checked or unchecked icon and the bank's name. Taps on a row
 * are passed to the adapter's item-child click listener. Selection itself is stored on each item's
 * isCheck flag by the caller and is only drawn here.
 */
package com.torroria.ylgj.ui.threePartiesPay.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;

import java.util.ArrayList;

@Deprecated
public class ThirdPartyPaymentBankAffiliationListAdapter extends BaseQuickAdapter<ThirdPartyPaymentBankCardListResult.CpcnBankListBean, BaseViewHolder> {

    public ThirdPartyPaymentBankAffiliationListAdapter(ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> data) {
        super(R.layout.item_third_party_payment_bank_affiliation_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdPartyPaymentBankCardListResult.CpcnBankListBean item) {
        // Only registers the tap; flipping isCheck and refreshing the list is left to the host's
        // listener.
        helper.addOnClickListener(R.id.ll_item);
        ImageView iv_select = helper.getView(R.id.iv_select);
        boolean check = item.isCheck();
        // The background is set in both branches so that a recycled holder never keeps the
        // previous row's icon.
        if (check) {
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_check);
        } else {
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_no_check);
        }
        String bankName = item.getBankName();// 银行名称
        helper.setText(R.id.tv_bank_name, bankName);
    }
}
