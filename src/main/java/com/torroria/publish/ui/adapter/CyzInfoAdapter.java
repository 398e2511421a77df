/*
 * Lists CyzInfoModel.DataBean entries with name, plate, vehicle length and load, and a portrait,
 * and pages its data through SelectCyzPresenter. loadData passes a page number to the presenter's
 * getCyzList. convert fills each row, sends btnPrimary clicks to the adapter's child-click
 * listener, and makes btnGray dial the entry's phone number.
 */
package com.torroria.publish.ui.adapter;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.publish.R;
import com.torroria.publish.model.CyzInfoModel;
import com.torroria.publish.ui.select_cyz.SelectCyzPresenter;

public class CyzInfoAdapter extends CommonAdapter<CyzInfoModel.DataBean, SV, SP> {

    public CyzInfoAdapter(Context context, SV SV, SelectCyzPresenter presenter) {
        super(context, R.layout.publish_item_cyz, SV, presenter);
    }

    /**
     * Does nothing when no presenter is attached. The cast expects the presenter to be a
     * SelectCyzPresenter.
     */
    @Override
    public void loadData(int page) {
        if (getP() != null)
            ((SelectCyzPresenter) getP()).getCyzList(page);

    }

    @Override
    protected void convert(BaseViewHolder helper, final CyzInfoModel.DataBean item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvLicencePlate, item.getLicense());
        // Builds text such as "4.2米 | 10吨" from a length of 4.2 and a load of 10.
        helper.setText(R.id.tvCarInfo, item.getVlength() + "米 | " + item.getCar_load() + "吨");
        helper.addOnClickListener(R.id.btnPrimary);
        ConfigModuleCommon.getSImageLoader().loadPortrait((QMUIRadiusImageView) helper.getView(R.id.ivPortrait), item.getPhoto_url(), helper.getAdapterPosition());
        // item is final so that the listener dials the phone number of the row it was bound with.
        helper.setOnClickListener(R.id.btnGray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.dial(item.getTel());
            }
        });
    }

}
