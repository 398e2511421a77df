/*
 * Shows district names in a list and colors each row's text by its checked flag; callers can reset
 * every flag.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.DistrictModel;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<DistrictModel, BaseViewHolder> {

    public AreaAdapter(@Nullable List<DistrictModel> data) {
        super(R.layout.publish_item_area, data);
    }

    public AreaAdapter() {
        super(R.layout.publish_item_area);
    }

    /**
     * Runs for each bound row. A checked item gets the text_torroria color and any other item gets
     * text_3.
     */
    @Override
    protected void convert(BaseViewHolder helper, DistrictModel item) {
        helper.setText(R.id.tvArea, item.getName());
        if (item.isCheck()) {
            helper.setTextColor(R.id.tvArea, ContextCompat.getColor(mContext, R.color.text_torroria));
        } else {
            helper.setTextColor(R.id.tvArea, ContextCompat.getColor(mContext, R.color.text_3));
        }
    }

    /**
     * Clears only the model flags. Rows already on screen keep their color until the caller
     * notifies the adapter. With no data it returns at once.
     */
    public void clear() {
        if (getData() == null) {
            return;
        }
        for (DistrictModel item : getData()) {
            item.setCheck(false);
        }
    }

}
