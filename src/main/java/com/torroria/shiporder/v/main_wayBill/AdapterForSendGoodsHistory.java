/*
 * Builds each row of the send-history list from a RowsBean: the route, the creation time as
 * month-day hour:minute, a DZ flag and the same description line the other waybill lists use. Two
 * buttons act on a row. One asks the presenter to save the entry as frequently-sent goods, and the
 * other opens the publish screen with the item's id. loadData passes page numbers on to the
 * presenter.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.router.SRouter;
import com.scx.base.util.StringUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.WayBillListModel;

import java.text.SimpleDateFormat;

/**
 * 发货历史
 */
public class AdapterForSendGoodsHistory extends CommonAdapter<WayBillListModel.RowsBean, WayBillListContract.V, WayBillListContract.P> {
    AdapterForSendGoodsHistory(Context mContext, com.torroria.shiporder.v.main_wayBill.WayBillListContract.V v, com.torroria.shiporder.v.main_wayBill.WayBillListContract.P p) {
        super(mContext, R.layout.so_item_s_send_goods_histroy, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayBillListModel.RowsBean item) {
        // Unlike the other two adapters, this one stops binding only on a null item; the save
        // handler checks the presenter again when it is clicked.
        if (item == null) {
            return;
        }

        helper.setText(R.id.tvStartCity, new SpanUtils()
                .append("" + item.getStartAddress())
                .append(!StringUtil.isEmpty(item.getStartDistrict()) ? " " + item.getStartDistrict() : "")
                .create());
        helper.setText(R.id.tvEndCity, new SpanUtils()
                .append("" + item.getArriveAddress())
                .append(!StringUtil.isEmpty(item.getArriveDistrict()) ? " " + item.getArriveDistrict() : "")
                .create());
        // createDate2 is treated as epoch milliseconds and formatted in the default time zone with
        // a new SimpleDateFormat on every bind.
        helper.setText(R.id.tvTime, TimeUtils.millis2String(item.getCreateDate2(), new SimpleDateFormat("MM-dd HH:mm")));

        helper.setGone(R.id.tvDzGoodsFlag, item.isDZGoods());
        // 设置描述详情
        helper.setText(R.id.tvDescription, new SpanUtils()
                .append(item.getCarLenghtDes()).append(" ")
                .append("" + item.getCarType()).append(" ")
                .append(item.getGoodsWeightDes())
                .append(item.isDZGoods() ? "车" : item.getGoodsWeightUnit()).append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                .append("" + item.getGoodsName()).append(" | ").setForegroundColor(ColorUtils.string2Int("#BBBBBB"))
                .append(item.getPriceDes())
                .create());

        // The save button shows only for items not yet marked as frequently sent. The re-publish
        // button shows only for non-DZ items, so at click time the last route argument is 0.
        helper.setGone(R.id.btnGray, !item.isOftenGoods());
        helper.setGone(R.id.btnPrimary, !item.isDZGoods()); //整车不能重发

        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getP() != null) {
                    // operateType 1 is the save request; the frequently-sent list sends 0 from its
                    // delete confirmation. The position is read when the button is clicked.
                    getP().saveAsOftenSendGoods(helper.getAdapterPosition(), item.getId(), 1);
                }
            }
        });

        helper.setOnClickListener(R.id.btnPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new PublishRouterPath(item.getId(), 2, null, item.isDZGoods() ? 1 : 0));
            }
        });
    }

    @Override
    public void loadData(int page) {
        // The base adapter handles the page first, and then the presenter loads it.
        super.loadData(page);
        if (getP() != null) {
            getP().getData(page);
        }
    }
}
