/*
 * Shows each search result as one line of text in tvAddress.
 */
package com.torroria.publish.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.publish.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SelectLocationModel, BaseViewHolder> {

    public SearchAdapter(@Nullable List<SelectLocationModel> data) {
        super(R.layout.publish_item_search, data);
    }

    public SearchAdapter() {
        super(R.layout.publish_item_search);
    }

    /**
     * Joins province, city, area and address with no separator, so "P", "C", "A", "X" reads
     * "PCAX". A null part appears as the text "null".
     */
    @Override
    protected void convert(BaseViewHolder helper, SelectLocationModel item) {
        helper.setText(R.id.tvAddress, item.getProvince() + item.getCity() + item.getArea() + item.getAddress());
    }
}
