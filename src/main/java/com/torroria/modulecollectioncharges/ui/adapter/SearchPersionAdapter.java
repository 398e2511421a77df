/*
 * Binds search-result person rows into cc_item_search_persion, showing portrait, name, phone, a
 * radio button and an authentication-status label chosen from the row's state. Single selection
 * lives in the row models: setPosition clears every row's checked flag, sets one, and redraws the
 * list, and convert copies that flag into the radio button. The type passed at construction
 * decides whether llContent is shown.
 */
package com.torroria.modulecollectioncharges.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;
import com.torroria.modulecollectioncharges.R;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

public class SearchPersionAdapter extends BaseQuickAdapter<CollectSearchModel.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Only 1 hides llContent; any other value shows it, including 0 from the no-argument
     * constructor.
     */
    private int type;

    public SearchPersionAdapter() {
        super(R.layout.cc_item_search_persion);
    }

    public SearchPersionAdapter(int type) {
        super(R.layout.cc_item_search_persion);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectSearchModel.DataBean.RowsBean item) {
        GlideUtil.loadPortrait(mContext, helper.getView(R.id.iv_head_portrait), item.headPortrait);
        helper.setText(R.id.tvName, item.name);
        helper.setText(R.id.tvTel, item.tel);
        // The radio state is set from the model on every bind, so a recycled item view shows this
        // row's selection and not the previous row's.
        helper.setChecked(R.id.rb, item.isChecked());
        if (type == 1) {
            helper.setVisible(R.id.llContent, false);
        } else {
            helper.setVisible(R.id.llContent, true);
        }


        // States 0 to 3 each map to a label; any other state leaves tvStatus with whatever text
        // the view already holds.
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
     * Position must be a valid index into getData(), or get throws IndexOutOfBoundsException. For
     * example, setPosition(2) on five rows unchecks all five, checks row 2, then redraws
     * everything.
     */
    public void setPosition(int position) {
        clearSelect();
        getData().get(position).setChecked(true);
        notifyDataSetChanged();
    }

    /**
     * Only resets the model flags and does not notify the adapter; callers that need the views
     * updated must redraw themselves.
     */
    public void clearSelect() {
        for (CollectSearchModel.DataBean.RowsBean data : getData()) {
            data.setChecked(false);
        }
    }

}
