/*
 * The adapter keeps its own list of the items, so later changes to the caller's list are not seen
 * until setData is called. Rows are recycled through convertView, and convert fills each one.
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of one type, each row inflated from one layout and filled by
 * convert().
 */
public abstract class CommAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mData = new ArrayList<>();
    private final int mLayoutId;

    public CommAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setData(List<T> data) {
        // The list is cleared before adding, so null empties it. notifyDataSetChanged then makes
        // the list view rebind.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when setData reorders the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, so convert must set every view it uses or old values
        // show through.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        convert(view, getItem(position), position);
        return view;
    }

    protected abstract void convert(View view, T item, int position);
}
