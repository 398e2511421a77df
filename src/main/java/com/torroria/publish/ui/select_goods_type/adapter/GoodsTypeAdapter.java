package com.torroria.publish.ui.select_goods_type.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

/**
 * The common goods types of the picker, in a grid; the chosen one shows checked.
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeModel, BaseViewHolder> {

    public GoodsTypeAdapter() {
        super(R.layout.publish_item_goods_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeModel item) {
        helper.setText(R.id.tvName, item.getName());
        helper.getView(R.id.tvName).setSelected(item.isChecked());
    }
}
