/*
 * Binds lending organisations into rows of the apply dialog, with name, logo and a radio button.
 * The radio's checked state is drawn only from the item's check flag when the row is bound. A tap
 * on the radio reaches the owner as a child click, so a change of selection must update the flags
 * and refresh the rows.
 */
package com.torroria.ylgj.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.FragmentFinalcialCreditDialogPayload;

import java.util.List;

/**
 * 创建 立即申请弹框
 */

public class FragmentFinalcialCreditDialogAdapter extends BaseQuickAdapter<FragmentFinalcialCreditDialogPayload.Data , BaseViewHolder> {

    public FragmentFinalcialCreditDialogAdapter(@Nullable List<FragmentFinalcialCreditDialogPayload.Data> data) {
        super(R.layout.item_financial_credit_dialog , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FragmentFinalcialCreditDialogPayload.Data item) {

            helper.setText(R.id.item_financial_credit_dialog_orgName,item.getOrgName())
                    .addOnClickListener(R.id.item_financial_credit_dialog_radio);

        ImageView pic = helper.getView(R.id.item_financial_credit_dialog_orgLogo);
        Glide.with(mContext).load(item.getOrgLogo()).into(pic);

        RadioButton view = helper.getView(R.id.item_financial_credit_dialog_radio);
        // Only the exact string "1" checks the radio; null or any other value clears it. Both
        // states are set so a recycled row drops its previous state.
        if("1".equals(item.getCheck())){
            view.setChecked(true);
        }else{
            view.setChecked(false);
        }

    }
}
