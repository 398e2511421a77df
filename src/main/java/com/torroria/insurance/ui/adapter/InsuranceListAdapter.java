/*
 * Binds each insurance policy row to a list item, writing its waybill number, insured amount,
 * stage, premium and payment time as text into the item layout; the fragment's list supplies the
 * rows.
 */
package com.torroria.insurance.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.StringUtil;
import com.torroria.insurance.R;
import com.torroria.insurance.model.InsuranceListResult;

import java.util.List;

public class InsuranceListAdapter extends BaseQuickAdapter<InsuranceListResult.DataBean.RowsBean, BaseViewHolder> {

    public InsuranceListAdapter(@Nullable List<InsuranceListResult.DataBean.RowsBean> data) {
       super( R.layout.i_item_insurance_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceListResult.DataBean.RowsBean item) {
        // A null or empty freight number shows the placeholder "未生成" instead of a blank cell.
        String freightNum = StringUtil.isEmpty(item.getFreightNum())?"未生成":item.getFreightNum();
        helper.setText(R.id.tvWaybillNumber,freightNum); //运单号
        // A null amount shows "0". Amounts of 10000 or more are shown in units of 万: "25000"
        // becomes "2.5万", while "5000" becomes "5000.0" because the double is concatenated as is.
        String amountText = "0";
        if (item.getAmount()!=null) {
            double amount = Double.parseDouble(item.getAmount());
            if (amount >= 10000) {
                amountText = amount / 10000 + "万";
            } else {
                amountText = amount + "";
            }
        }

        helper.setText(R.id.tvInsuredAmount,amountText); //投保金额
        helper.setText(R.id.tvInsuranceState, item.getInsuranceStage());
        if (!TextUtils.isEmpty(item.getPremium())) {
            // The premium is rounded to two decimals with a 元 suffix, so "12.3" gives "12.30元";
            // this cell is written only when the premium is non-empty.
            helper.setText(R.id.tvPremium,
                    String.format("%.2f", Double.valueOf(item.getPremium())) + "元");
        }
        helper.setText(R.id.tvPurchasingDate, item.getPayTime());
        // The bottom section of the item layout is hidden on every row.
        helper.getView(R.id.llBottom).setVisibility(View.GONE);
    }
}
