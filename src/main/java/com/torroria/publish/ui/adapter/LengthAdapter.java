/*
 * Shows car-length choices: a type 0 row is the "不限" option and a type 1 row shows a length value.
 * Checked rows get a highlight color, a selected background and a visible iv_right mark.
 */
package com.torroria.publish.ui.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.publish.R;
import com.torroria.publish.model.LengthItemModel;

import java.util.Collections;

public class LengthAdapter extends BaseMultiItemQuickAdapter<LengthItemModel, BaseViewHolder> {

    /**
     * Both item types share one layout; only the text set in convert differs. Stable ids let
     * RecyclerView match rows through getItemId across refreshes.
     */
    public LengthAdapter() {
        super(Collections.emptyList());
        addItemType(0, R.layout.publish_item_car_requirement);
        addItemType(1, R.layout.publish_item_car_requirement);
        setHasStableIds(true);
    }

    /**
     * The id is the item's hashCode, so two items with equal hash codes get the same id.
     */
    @Override
    public long getItemId(int position) {
        return getData().get(position).hashCode();
    }

    @Override
    protected void convert(BaseViewHolder helper, LengthItemModel item) {
        if (item.getItemType() == 0) {
            helper.setText(R.id.tv_content, "不限");
        } else {
            helper.setText(R.id.tv_content,  item.getLength() + "");
        }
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
