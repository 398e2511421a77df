/*
 * Binds each quoting driver's bid to a list row that shows the quantity he takes and his total
 * price.
 */
package com.torroria.shiporder.v.source.normal_goods;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.MoneyUtil;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.SourceDetailModel;

import java.util.ArrayList;

/**
 * The drivers who quoted for a normal goods source: the weight each takes and his total price.
 */
public class SDNormalGoodsDriversAdapter extends BaseQuickAdapter<SourceDetailModel.BidListBean, BaseViewHolder> {

    /**
     * Starts with an empty mutable list, so rows appear only after the screen sets data on the
     * adapter.
     */
    public SDNormalGoodsDriversAdapter() {
        super(R.layout.so_item_source_driver, new ArrayList<SourceDetailModel.BidListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceDetailModel.BidListBean item) {
        // A null weight unit adds nothing after the number; the weight and the total go through
        // different MoneyUtil rounding calls, both to two places.
        helper.setText(R.id.tvName, "承运数量：" + MoneyUtil.formatToStringHalfDown(item.getBidWeight(), 2)
                + (item.getGoodsWeightUnit() == null ? "" : item.getGoodsWeightUnit()));
        helper.setText(R.id.tvValue, "承运总价：" + MoneyUtil.formatToStringHalfUp(item.getTotal(), 2) + "元");
    }
}
