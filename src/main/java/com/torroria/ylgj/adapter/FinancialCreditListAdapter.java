/*
 * Binds loan products into item_financial_credit_list rows: lender name with product name, daily
 * rate with %, money limit with ¥, arrival time, short info and lender logo. The commit button's
 * label shows whether the user has already applied. Clicks on that button and on the product
 * introduction reach the owner through the child click listener.
 */
package com.torroria.ylgj.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.FinancialCreditListPayload;

import java.util.List;

public class FinancialCreditListAdapter extends BaseQuickAdapter<FinancialCreditListPayload.Data , BaseViewHolder> {

    public FinancialCreditListAdapter(@Nullable List<FinancialCreditListPayload.Data> data) {
        super(R.layout.item_financial_credit_list , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialCreditListPayload.Data item) {

        // The lender object must be non-null; it supplies both the title prefix and the logo.
        FinancialCreditListPayload.Data.YlgjLoanOrg ylgjLoanOrg = item.getYlgjLoanOrg();

        helper.setText(R.id.item_financial_credit_list_financeProductsName,ylgjLoanOrg.getOrgName()+"-"+item.getFinanceProductsName())
                .setText(R.id.item_financial_credit_list_dayRate,item.getDayRate()+"%")
                .setText(R.id.item_financial_credit_list_moneyLimit,"￥"+item.getMoneyLimit())
                .setText(R.id.item_financial_credit_list_arriveTime,item.getArriveTime())
                .setText(R.id.item_financial_credit_list_productMessage,item.getSimpleInfo())
                .addOnClickListener(R.id.item_financial_credit_list_commit)
                .addOnClickListener(R.id.item_financial_credit_list_product_introduction);


        // No application info means nothing has been submitted, so the button reads "apply now"
        // (立即申请). Otherwise it reads "loan progress" (贷款进度). Both labels are set explicitly so a
        // recycled row never keeps the other one.
        if( item.getYlgjLoanApplicationInfo()==null ) {
            helper.setText(R.id.item_financial_credit_list_commit,"立即申请");
        }else{
            helper.setText(R.id.item_financial_credit_list_commit,"贷款进度");
        }


        ImageView view = helper.getView(R.id.item_financial_credit_list_pic);
        Glide.with(mContext).load(ylgjLoanOrg.getOrgLogo()).into(view);
    }
}
