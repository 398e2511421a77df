/*
 * Builds each row of the frequently-sent goods list from a WayBillListModel.RowsBean and sends row
 * actions either to the list's presenter or to the publish screen. convert fills in the route, a
 * whole-vehicle (整车) flag and a one-line description. It then wires a delete button that asks for
 * confirmation before calling the presenter, and a re-publish button that navigates using the
 * item's id. Paging goes through loadData, which hands each page number to the presenter.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.content.Context;
import android.view.View;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.WayBillListModel;

/**
 * 常发货源
 */
public class AdapterForOftenSendGoods extends CommonAdapter<WayBillListModel.RowsBean, WayBillListContract.V, WayBillListContract.P> {
    AdapterForOftenSendGoods(Context mContext, com.torroria.shiporder.v.main_wayBill.WayBillListContract.V v, com.torroria.shiporder.v.main_wayBill.WayBillListContract.P p) {
        super(mContext, R.layout.so_item_s_often_send_goods, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, WayBillListModel.RowsBean item) {
        // Binding stops here when the view, presenter or host activity is missing, because the
        // delete dialog below needs the host activity.
        if (item == null || getV() == null || getP() == null || getV().getHostActivity() == null) {
            return;
        }
        // The district is appended after a space only when it is non-empty, so an address with no
        // district shows the address alone.
        helper.setText(R.id.tvStartCity, new SpanUtils()
                .append("" + item.getStartAddress())
                .append(!StringUtil.isEmpty(item.getStartDistrict()) ? " " + item.getStartDistrict() : "")
                .create());
        helper.setText(R.id.tvEndCity, new SpanUtils()
                .append(item.getArriveAddress())
                .append(!StringUtil.isEmpty(item.getArriveDistrict()) ? " " + item.getArriveDistrict() : "")
                .create());

        // BaseViewHolder.setGone shows the view when its flag is true, so the flag appears only
        // when isDZGoods is true.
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

        // 删除
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DialogUtil.showDialogRedTextTitle(getV().getHostActivity()
                        , "是否删除此条常发货源？"
                        , "删除"
                        , new TorroRiaDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Only the dialog action reported at index 1 runs the delete. The
                                // position is read at click time, so it is the row's position when
                                // tapped. operateType 0 is sent from here, while the history list
                                // sends 1.
                                if (index == 1 && getP() != null) {
                                    getP().saveAsOftenSendGoods(helper.getAdapterPosition(), item.getId(), 0);
                                }
                            }
                        });
            }
        });

        // 重新发布
        helper.setOnClickListener(R.id.btnPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new PublishRouterPath(item.getId(), 2, null, item.isDZGoods() ? 1 : 0));
            }
        });
    }

    @Override
    public void loadData(int page) {
        // The base adapter does its own page handling first, and then the presenter fetches that
        // page.
        super.loadData(page);
        if (getP() != null) {
            getP().getData(page);
        }
    }
}
