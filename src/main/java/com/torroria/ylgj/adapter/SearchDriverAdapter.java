/*
 * Binds driver search results into item_search_driver rows with name and phone number. The add
 * button is registered so the owner receives its clicks through the child click listener.
 */
package com.torroria.ylgj.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.SearchDriverPayload;

import java.util.List;

public class SearchDriverAdapter extends BaseQuickAdapter<SearchDriverPayload.DriverList , BaseViewHolder> {
    public SearchDriverAdapter(@Nullable List<SearchDriverPayload.DriverList> data) {
        super(R.layout.item_search_driver , data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDriverPayload.DriverList item) {

        helper.setText(R.id.tv_name,item.getName())
        .setText(R.id.tv_phonenumber,item.getTel())
        .addOnClickListener(R.id.bt_add);

    }
}
