package com.torroria.ylgj.android.publish;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;

import java.util.List;

/**
 * Places found by the detailed-address search: each row shows the place's name and its address.
 */
public class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public AddressAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_address_title, item.getTitle());
        helper.setText(R.id.tv_address_detail, item.getSnippet());
    }
}
