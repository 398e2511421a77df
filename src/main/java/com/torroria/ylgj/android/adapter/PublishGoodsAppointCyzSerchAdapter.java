/*
 * Binds carrier search results into the same card layout that the driver-list adapter uses. It
 * reads the name, vehicle length, load and portrait from different getters on the search model.
 * The primary button goes back to the host through the adapter's child-click callback, and the
 * gray button dials the carrier.
 */
package com.torroria.ylgj.android.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;

import java.util.List;

public class PublishGoodsAppointCyzSerchAdapter extends BaseQuickAdapter<CollectSearchModel.DataBean.RowsBean, BaseViewHolder> {

    public PublishGoodsAppointCyzSerchAdapter(@Nullable List<CollectSearchModel.DataBean.RowsBean> data) {
        super(R.layout.publish_item_cyz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectSearchModel.DataBean.RowsBean item) {
        // The display name comes from getName, and the length and load come from getVlength and
        // getCarLoad.
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvLicencePlate, item.getLicense());
        helper.setText(R.id.tvCarInfo, item.getVlength() + "米 | " + item.getCarLoad() + "吨");
        helper.addOnClickListener(R.id.btnPrimary);
        // The portrait URL comes from getHeadPortrait, with the current adapter position handed to
        // the loader.
        ConfigModuleCommon.getSImageLoader().loadPortrait((QMUIRadiusImageView) helper.getView(R.id.ivPortrait), item.getHeadPortrait(), helper.getAdapterPosition());
        // The listener is rebound on each convert so that the captured item matches the row being
        // shown.
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(item.getTel());
            }
        });
    }
}
