/*
 * Shows the user's bound bank cards plus an optional entry for adding a new card. Each row has a
 * selection icon taken from the item's isCheck flag. Taps on ll_item go to the host's item-child
 * click listener. The label depends on the account number.
 */
package com.torroria.ylgj.ui.threePartiesPay.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;

import java.util.ArrayList;

@Deprecated
public class ThirdPartyPaymentBoundBankCardListAdapter extends BaseQuickAdapter<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean, BaseViewHolder> {

    public ThirdPartyPaymentBoundBankCardListAdapter(ArrayList<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean> data) {
        super(R.layout.item_third_party_payment_bound_bank_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean item) {
        helper.addOnClickListener(R.id.ll_item);
        ImageView iv_select = helper.getView(R.id.iv_select);
        boolean isCheck = item.isCheck();
        if (isCheck) {
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_check);
        } else {
            iv_select.setBackgroundResource(R.drawable.ic_bank_card_no_check);
        }
        String accountNumber = item.getAccountNumber();// 银行卡号

        // The sentinel "newBankCard" marks the add-a-card entry; calling equals on the literal
        // means a null account number does not throw here.
        if ("newBankCard".equals(accountNumber)) {// 添加新银行卡
            helper.setText(R.id.tv_bank_name, "使用新卡");
        } else {
            if (!TextUtils.isEmpty(accountNumber)) {
                // Longer numbers show only the last four digits. For example, "6222020012345678"
                // gives "5678", which is shown as the bank name followed by "(5678)".
                if (accountNumber.length() > 4) {
                    accountNumber = accountNumber.substring(accountNumber.length() - 4);
                    String bankName = item.getBankName();// 银行名称- 银行卡尾号
                    helper.setText(R.id.tv_bank_name, bankName + "(" + accountNumber + ")");
                } else {
                    // A number of four characters or fewer, such as "123", is shown in full inside
                    // the parentheses.
                    String bankName = item.getBankName();// 银行名称- 银行卡号
                    helper.setText(R.id.tv_bank_name, bankName + "(" + accountNumber + ")");
                }
            } else {
                // A null or empty account number shows the bank name alone, with no parentheses.
                String bankName = item.getBankName();// 银行名称
                helper.setText(R.id.tv_bank_name, bankName);
            }
        }
    }
}
