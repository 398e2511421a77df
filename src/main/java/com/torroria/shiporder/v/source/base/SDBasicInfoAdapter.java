/*
 * Binds rows of E, each a title and a value, into the basic-info item layout, using a link-aware
 * text view for the value. Tapping a phone link dials that number; mail and web links are ignored.
 * The list starts collapsed to at most five rows. lookMoreInfo toggles between collapsed and full,
 * and tells getV() whether the look-more button should still show.
 */
package com.torroria.shiporder.v.source.base;

import android.content.Context;

import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;

public class SDBasicInfoAdapter extends CommonAdapter<SDBasicInfoAdapter.E, SDBaseContract.V, SDBaseContract.P> {

    SDBasicInfoAdapter(Context context, SDBaseContract.V v, SDBaseContract.P p) {
        super(context, R.layout.so_item_source_basic_info, v, p);
    }

    @Override protected void convert(BaseViewHolder holder, E basicInfoItem) {
        // A null row is skipped and no fields are set for it.
        if (basicInfoItem == null) return;
        holder.setText(R.id.tvItemTitle, basicInfoItem.itemTitle);
        QMUILinkTextView linkTextView = holder.getView(R.id.tvItemContent);
        linkTextView.setText(basicInfoItem.itemValue);
        // Of the three callbacks, only the phone one does anything.
        linkTextView.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override public void onTelLinkClick(String phoneNumber) {
                PhoneUtils.dial(phoneNumber);
            }

            @Override public void onMailLinkClick(String email) {

            }

            @Override public void onWebUrlLinkClick(String url) {

            }
        });
    }

    /**
     * Starts false, so the list is collapsed until the first lookMoreInfo call.
     */
    private boolean isExpand;

    @Override public int getItemCount() {
        if (isExpand) return super.getItemCount();
        // While collapsed, the count is capped at five: 8 rows show 5, and 3 rows show all 3.
        return getData().size() > 5 ? 5 : super.getItemCount();
    }

    void lookMoreInfo() {
        isExpand = !isExpand;
        notifyDataSetChanged();
        // The button is shown while collapsed and hidden once the list is expanded, since it
        // receives the negation of the new state.
        if (getV() != null)
            getV().showBtnLookMore(!isExpand);
    }

    /**
     * Plain row holder whose public fields are bound directly in convert.
     */
    public static class E {
        public String itemTitle;
        public String itemValue;

        public E(String itemTitle, String itemValue) {
            this.itemTitle = itemTitle;
            this.itemValue = itemValue;
        }
    }
}
