/*
 * Shows each cause in tv_cause as its number, a 、 and the text. The number is the row's adapter
 * position plus one, so three causes read 1、, 2、 and 3、 in list order.
 */
package com.torroria.ylgj.ui.me.mywallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;

import java.util.List;

/**
 * The reasons the wallet cannot be closed, one numbered line each.
 */
public class CauseListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CauseListAdapter(List<String> data) {
        super(R.layout.item_cause_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_cause, (helper.getAdapterPosition() + 1) + "、" + item);
    }
}
