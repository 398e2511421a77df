/*
 * Draws the driver card of a whole-truck order detail. Each row item carries the loaded order and
 * a combined fee computed elsewhere, and its call icon is wired to the phone dialer. The rows
 * reuse the normal-goods item type, so one E holds both the model and allComMoney.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.MoneyUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;

/**
 * The driver row of the whole-truck order detail: the driver, his truck, the quote and the
 * combined fee, with a button that dials him.
 */
public class ODDZGoodsCyzInfoAdapter extends CommonAdapter<ODNormalGoodsCyzInfoAdapter.E, ODDZGoodsContract.V, ODDZGoodsContract.P> {

    /**
     * Package-private, so only code in this package builds it. It hands the view and presenter to
     * CommonAdapter and reuses the layout named for normal-goods driver rows.
     */
    ODDZGoodsCyzInfoAdapter(Context context, ODDZGoodsContract.V view, ODDZGoodsContract.P presenter) {
        super(context, R.layout.so_item_order_detail_cyz_info_normal_goods, view, presenter);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ODNormalGoodsCyzInfoAdapter.E item) {
        // A row with no order, or with an order that has no bid detail, is left unbound, so its
        // views keep whatever the layout or a recycled holder last showed.
        if (item == null || item.model == null || item.model.getBidDetail() == null) {
            return;
        }
        helper.setText(R.id.tvCyzName, item.model.getBidDetail().getCyzName() + "  " + item.model.getBidDetail().getCyzLicense());
        // The quote line and the freight line both show the bid's total, rounded half-up to two
        // places (for example, 1200.5 shows as 1200.50). Only the combined fee comes from the item
        // itself.
        helper.setText(R.id.tvMoney, "报价  ￥" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getTotal(), 2));
        helper.setText(R.id.tvTransportMoney, "运费：" + MoneyUtil.formatToStringHalfUp(item.model.getBidDetail().getTotal(), 2));
        helper.setText(R.id.tvAllMoney, MoneyUtil.formatToStringHalfUp(item.allComMoney, 2));
        helper.setText(R.id.tvTime, item.model.getBidDetail().getBidTime());
        helper.setOnClickListener(R.id.ivCall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read when the icon is tapped, from the item captured at this bind,
                // and passed to PhoneUtils.dial.
                PhoneUtils.dial(item.model.getBidDetail().getCyzTel());
            }
        });
    }
}
