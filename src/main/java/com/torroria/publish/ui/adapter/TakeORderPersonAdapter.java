/*
 * Lists contact persons with portrait, name and phone number, and keeps one person checked through
 * setPosition.
 */
package com.torroria.publish.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scx.base.util.GlideUtil;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.publish.R;

public class TakeORderPersonAdapter extends BaseQuickAdapter<CollectPersonModel.DataBean.RowsBean, BaseViewHolder> {


    public TakeORderPersonAdapter() {
        super(R.layout.publish_item_search_persion);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectPersonModel.DataBean.RowsBean item) {
        GlideUtil.loadPortrait(mContext, (QMUIRadiusImageView) helper.getView(R.id.iv_head_portrait), item.getHeadPortrait());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTel, item.getTel());
        // The radio button mirrors the item's flag but is disabled, so a tap on it cannot toggle
        // it; its state comes only from the model.
        helper.setChecked(R.id.rb, item.isChecked());
        helper.setEnabled(R.id.rb, false);
        helper.setVisible(R.id.llContent, false);
    }

    /**
     * Clears every flag, checks the item at position, then redraws all rows. A position outside
     * the data makes List.get throw.
     */
    public void setPosition(int position) {
        clearSelect();
        getData().get(position).setChecked(true);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter; setPosition follows it with notifyDataSetChanged.
     */
    public void clearSelect() {
        for (CollectPersonModel.DataBean.RowsBean rowsBean : getData()) {
            rowsBean.setChecked(false);
        }
    }
}
