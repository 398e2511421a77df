package com.torroria.publish.ui.select_goods_type.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;

/**
 * The goods types the shipper added himself, in a grid; each has a delete mark, reported as a
 * child click.
 */
public class HistoryGoodsTypeAdapter extends BaseQuickAdapter<GoodsTypeModel, BaseViewHolder> {

    public HistoryGoodsTypeAdapter() {
        super(R.layout.publish_item_history_goods_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeModel item) {
        helper.setText(R.id.tvName, item.getName());
        helper.getView(R.id.tvName).setSelected(item.isChecked());
        helper.addOnClickListener(R.id.ivDel);
    }
}
