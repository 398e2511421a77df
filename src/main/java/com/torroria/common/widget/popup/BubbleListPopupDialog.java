/*
 * Bubble dialog whose content is a RecyclerView of plain text rows built by a quick adapter.
 * setData replaces the rows with a copy of the given array. setOnItemClickListener hands the
 * listener to that adapter. Both return the dialog so calls can chain before it is shown.
 */
package com.torroria.common.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A bubble beside the tapped view listing a few menu entries; the listener gets the tapped entry.
 */
public class BubbleListPopupDialog extends BubbleDialog<BubbleListPopupDialog> {

    private final BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public BubbleListPopupDialog(Context context) {
        super(context);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(new ArrayList<String>()) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int h = dp(parent.getContext(), 16);
                int v = dp(parent.getContext(), 10);
                row.setPadding(h, v, h, v);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                row.setTextColor(Color.parseColor("#333333"));
                return createBaseViewHolder(row);
            }

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView).setText(item);
            }
        };
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
        setBubbleContentView(list);
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels with the screen density and truncates the result, so at density
        // 2.0, 16dp gives 32 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public BubbleListPopupDialog setData(String[] data) {
        // The array is copied into a new ArrayList because Arrays.asList is fixed-size, and the
        // adapter keeps the list it is given as its own data.
        mAdapter.setNewData(new ArrayList<>(Arrays.asList(data)));
        return this;
    }

    public BubbleListPopupDialog setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
        return this;
    }
}
