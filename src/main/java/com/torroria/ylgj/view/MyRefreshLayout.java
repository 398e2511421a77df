/*
 * At layout it finds the first ListView child and listens to its scrolling. A scroll that shows
 * the last row calls onLoad only when more can be loaded, no load is running and no pull refresh
 * is in progress. mLoading is set before onLoad so that repeated scroll callbacks do not fire it
 * again. The caller must reset it with setLoading(false) when the page arrives, and can stop
 * loading at the list's end with setCanLoadMore(false).
 */
package com.torroria.ylgj.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A SwipeRefreshLayout that also loads more: when its list is scrolled to the last row and more
 * can be loaded, it tells the OnLoadListener once, until setLoading(false).
 */
public class MyRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    private ListView mListView;
    private OnLoadListener mOnLoadListener;
    private boolean mLoading;
    private boolean mCanLoadMore = true;

    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search stops once a list is found, and the hook replaces any scroll listener already
        // set on that list.
        if (mListView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ListView) {
                    mListView = (ListView) child;
                    mListView.setOnScrollListener(this);
                    break;
                }
            }
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, rows 10 to 14 visible out of 15 give 10 + 5 >= 15, which counts as the
        // bottom. An empty list, with a total of 0, never counts.
        boolean atBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        if (atBottom && mCanLoadMore && !mLoading && !isRefreshing() && mOnLoadListener != null) {
            mLoading = true;
            mOnLoadListener.onLoad();
        }
    }

    /**
     * Told when the list reached its end and more should be loaded.
     */
    public interface OnLoadListener {
        void onLoad();
    }
}
