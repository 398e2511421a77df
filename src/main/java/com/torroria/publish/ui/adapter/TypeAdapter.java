/*
 * Shows car-type choices: a type 0 row reads "不限" and a type 1 row shows the item's car type.
 * Checked rows get a highlight color, a selected background and a visible iv_right mark.
 */
package com.torroria.publish.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.TypeItemModel;

import java.util.Collections;

public class TypeAdapter extends BaseMultiItemQuickAdapter<TypeItemModel, BaseViewHolder> {

    /**
     * Starts with an empty list, and both item types map to the same layout. Unlike LengthAdapter,
     * stable ids are not turned on.
     */
    public TypeAdapter() {
        super(Collections.emptyList());
        addItemType(0, R.layout.publish_item_car_requirement);
        addItemType(1, R.layout.publish_item_car_requirement);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeItemModel item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_content, "不限");
        } else {
            helper.setText(R.id.tv_content, item.getCarType());
        }
        // Text color, background and iv_right visibility are set in both branches, so a recycled
        // holder carries no style from an earlier row.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_torroria));
            helper.setVisible(R.id.iv_right, true);
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector);
        } else {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.text_3));
            helper.setBackgroundRes(R.id.tv_content, R.drawable.publish_rv_bg_selector_nomal);
            helper.setVisible(R.id.iv_right, false);
        }
    }

}
