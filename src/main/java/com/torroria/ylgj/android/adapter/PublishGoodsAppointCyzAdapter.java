/*
 * Binds one driver row per list item into the shared carrier-card layout, showing the name, plate
 * and a length/load summary, and loading the portrait. The primary button is handed back to the
 * host screen through the adapter's child-click callback. The gray button dials the driver
 * straight from the adapter.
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
import com.torroria.ylgj.model.driver.DriverResult;

import java.util.List;

public class PublishGoodsAppointCyzAdapter extends BaseQuickAdapter<DriverResult.DataBean.RowsBean, BaseViewHolder> {

    public PublishGoodsAppointCyzAdapter(@Nullable List<DriverResult.DataBean.RowsBean> data) {
        // Uses the same item layout as the search-result adapter, so the two adapters must keep to
        // the same view ids.
        super(R.layout.publish_item_cyz, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DriverResult.DataBean.RowsBean item) {

        helper.setText(R.id.tvName, item.getDriverName());
        helper.setText(R.id.tvLicencePlate, item.getLicense());
        // The car-info line puts the two values between fixed unit labels, for example length 9.6
        // and load 18 give "9.6米 | 18吨".
        helper.setText(R.id.tvCarInfo, item.getCarLength() + "米 | " + item.getCarLoadWeight() + "吨");
        // Registers the view id only; the screen that owns this adapter handles the click in its
        // item-child-click listener.
        helper.addOnClickListener(R.id.btnPrimary);
        // The current adapter position goes to the shared image loader with the view and URL.
        ConfigModuleCommon.getSImageLoader().loadPortrait((QMUIRadiusImageView) helper.getView(R.id.ivPortrait), item.getPhotoUrl(), helper.getAdapterPosition());
        // The listener is set again on every bind, so a recycled row always dials the number of
        // the item it now shows.
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(item.getTel());
            }
        });
    }

}
