/*
 * Lists city names and marks checked cities with a highlight color and a visible ivCity icon;
 * clear resets all checked flags.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.CityModel;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityModel, BaseViewHolder> {

    public CityAdapter(@Nullable List<CityModel> data) {
        super(R.layout.publish_item_city, data);
    }

    public CityAdapter() {
        super(R.layout.publish_item_city);
    }

    /**
     * The icon and the text color are set in both branches, so a recycled holder keeps no state
     * from an earlier row.
     */
    @Override
    protected void convert(BaseViewHolder helper, CityModel item) {
        helper.setText(R.id.tvCity, item.getName());
        if (item.isCheck()) {
            helper.setTextColor(R.id.tvCity, ContextCompat.getColor(mContext, R.color.text_torroria));
            helper.setVisible(R.id.ivCity,true);
        } else {
            helper.setTextColor(R.id.tvCity, ContextCompat.getColor(mContext, R.color.text_3));
            helper.setVisible(R.id.ivCity,false);
        }
    }

    /**
     * Resets the flags without notifying the adapter, so the caller must refresh the list to show
     * the change. It returns early when no data is held.
     */
    public void clear() {
        if (getData() == null) {
            return;
        }
        for (CityModel item : getData()) {
            item.setCheck(false);
        }
    }

}
