/*
 * Binds address rows, each an ODBaseBasicInfoAdapter.E, into a title and a text field, reusing the
 * basic info row type while ignoring its itemType.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.widget.edittext.CustomEditText;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;

/**
 * 地址信息Adapter
 */

public class ODBaseAddressInfoAdapter extends CommonAdapter<ODBaseBasicInfoAdapter.E, ODBaseContract.V, ODBaseContract.P> {


    public ODBaseAddressInfoAdapter(Context context, ODBaseContract.V v, ODBaseContract.P p) {
        super(context, R.layout.so_item_text, v, p);
    }

    @Override
    protected void convert(BaseViewHolder helper, ODBaseBasicInfoAdapter.E item) {
        if (item == null)
            return;

        helper.setText(R.id.tvItemTitle, item.getItemTitle());


        CustomEditText editText = helper.getView(R.id.tvItemContent);
        // Editing and the reset control follow isEnable; they are set on every bind because
        // holders are recycled.
        editText.setEnabled(item.isEnable());
        editText.setShowResetTextEnable(item.isEnable());
        editText.setText(item.getItemValue());

    }
}
