/*
 * Binds person rows from CollectPersonModel into cc_item_person_list item views for a RecyclerView
 * through BaseQuickAdapter's convert callback. Each row shows a portrait, name, phone, freight
 * total and two counts. The delete view's taps are sent to whatever item-child click listener the
 * hosting screen registers.
 */
package com.torroria.modulecollectioncharges.ui.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.R;

import java.util.List;

public class PersionListAdapter extends BaseQuickAdapter<CollectPersonModel.DataBean.RowsBean, BaseViewHolder> {

    public PersionListAdapter(@Nullable List<CollectPersonModel.DataBean.RowsBean> data) {
        super(R.layout.cc_item_person_list, data);
    }

    public PersionListAdapter() {
        super(R.layout.cc_item_person_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectPersonModel.DataBean.RowsBean item) {
        GlideUtil.loadPortrait(mContext, helper.getView(R.id.iv_head_portrait), item.getHeadPortrait());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTel, item.getTel());
        // Registering tvDel makes its taps reach the adapter's OnItemChildClickListener with the
        // row position, instead of being handled here.
        helper.addOnClickListener(R.id.tvDel);
        // Appending to an empty string makes the value text, so BaseViewHolder's CharSequence
        // setText overload is used and a number is never taken as a string resource id.
        helper.setText(R.id.tvPayTotal,  item.getTotalFreight() + "");

        // The count is drawn at 24sp and the "笔" suffix at 12sp (the true flag means sp), so a
        // count of 3 shows a large "3" followed by a small "笔".
        SpannableStringBuilder builder = new SpanUtils().append("" + item.getTotalIngNum()).setFontSize(24, true).append("笔").setFontSize(12, true).create();
        helper.setText(R.id.tvOngoingBid, builder);

        SpannableStringBuilder builder1 = new SpanUtils().append("" + item.getTotalNum()).setFontSize(24, true).append("笔").setFontSize(12, true).create();
        helper.setText(R.id.tvTotalBid, builder1);
    }
}
