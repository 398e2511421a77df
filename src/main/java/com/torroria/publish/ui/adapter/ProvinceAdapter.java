/*
 * Lists province names and shows a checked province on a white background and the others on
 * bg_province_color; clear resets every checked flag.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.ProvinceModel;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceModel, BaseViewHolder> {

    public ProvinceAdapter(@Nullable List<ProvinceModel> data) {
        super(R.layout.publish_item_province, data);
    }

    public ProvinceAdapter() {
        super(R.layout.publish_item_province);
    }

    /**
     * The name is set the same way in both branches; only the llProvince background follows the
     * checked flag.
     */
    @Override
    protected void convert(BaseViewHolder helper, ProvinceModel item) {
        if (item.isCheck()) {
            helper.setText(R.id.tvProvince, item.getName());
            helper.setBackgroundColor(R.id.llProvince, ContextCompat.getColor(mContext, R.color.white));
        } else {
            helper.setText(R.id.tvProvince, item.getName());
            helper.setBackgroundColor(R.id.llProvince, ContextCompat.getColor(mContext, R.color.bg_province_color));
        }
    }

    /**
     * Changes only the models. It returns at once on null data, and the caller must notify the
     * adapter for rows to repaint.
     */
    public void clear() {
        if (getData() == null) {
            return;
        }
        for (ProvinceModel item : getData()) {
            item.setCheck(false);
        }
    }

}
