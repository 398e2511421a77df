/*
 * Lists CollectPersonModel rows in the same cc_item_search_persion layout as the search adapter,
 * but read-only. The radio button is disabled and llContent is always hidden. Selection is held in
 * each row's checked flag, and setPosition and clearSelect maintain it the same way as in the
 * search adapter.
 */
package com.torroria.modulecollectioncharges.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.modulecollectioncharges.R;

public class TakeORderPersonAdapter extends BaseQuickAdapter<CollectPersonModel.DataBean.RowsBean, BaseViewHolder> {

    public TakeORderPersonAdapter() {
        super(R.layout.cc_item_search_persion);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectPersonModel.DataBean.RowsBean item) {
        GlideUtil.loadPortrait(mContext, helper.getView(R.id.iv_head_portrait), item.getHeadPortrait());
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvTel, item.getTel());
        helper.setChecked(R.id.rb, item.isChecked());
        // Disabling the radio stops users from toggling it, so the checked state changes only
        // through setPosition.
        helper.setEnabled(R.id.rb, false);
        helper.setVisible(R.id.llContent, false);

        // Same state-to-label mapping as the search adapter; unknown states leave the label
        // unchanged.
        switch (item.state) {
            case 0:
                //未认证
                helper.setText(R.id.tvStatus, "未认证");
                break;
            case 1:
                //认证中
                helper.setText(R.id.tvStatus, "认证中");

                break;
            case 2:
                //已认证
                helper.setText(R.id.tvStatus, "已认证");

                break;
            case 3:
                //认证未通过
                helper.setText(R.id.tvStatus, "认证未通过");

                break;
            default:
                break;
        }


    }

    /**
     * Position must index an existing row; all rows are unchecked first, so at most one stays
     * checked.
     */
    public void setPosition(int position) {
        clearSelect();
        getData().get(position).setChecked(true);
        notifyDataSetChanged();
    }

    public void clearSelect() {
        for (CollectPersonModel.DataBean.RowsBean data : getData()) {
            data.setChecked(false);
        }
    }

}
