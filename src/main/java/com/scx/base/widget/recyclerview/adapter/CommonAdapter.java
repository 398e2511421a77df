package com.scx.base.widget.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.scx.base.widget.SRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter of a screen with a view and presenter. Bound to a refresh layout it pages the list:
 * a refresh loads page 1 and a load-more the next page through {@link #loadData(int)}, and the
 * rows the screen then adds replace the list (page 1) or extend it. While the list is empty it
 * shows its loading, error or empty state.
 *
 * @param <T> type of the rows
 * @param <V> the screen's view
 * @param <P> the screen's presenter
 */
public abstract class CommonAdapter<T, V extends SV, P extends SP> extends BaseQuickAdapter<T, BaseViewHolder> {

    private V mV;
    private P mP;
    private SRefreshLayout mRefreshLayout;
    private int mPage = 1;
    private int mLoadedPage = 1;
    private View.OnClickListener mEmptyViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            loadData(1);
        }
    };

    public CommonAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null, null);
    }

    public CommonAdapter(Context context, int layoutResId, List<T> data) {
        this(context, layoutResId, null, null);
        if (data != null) {
            setNewData(data);
        }
    }

    public CommonAdapter(Context context, int layoutResId, V v, P p) {
        super(layoutResId, new ArrayList<T>());
        mContext = context;
        mV = v;
        mP = p;
    }

    /** The context the adapter was made with (a row's action may open a screen from it). */
    public Context getContext() {
        return mContext;
    }

    public V getV() {
        return mV;
    }

    public P getP() {
        return mP;
    }

    /** The page the last request was for, from 1. */
    public int getPage() {
        return mPage;
    }

    /**
     * What a tap on the empty or error state does; by default it loads page 1 again, null
     * leaves the state untappable.
     */
    public void setEmptyViewOnClickListener(View.OnClickListener listener) {
        mEmptyViewListener = listener;
    }

    /** Starts the paging over from page 1. */
    public void pageReset() {
        mPage = 1;
    }

    /** Lets the refresh layout drive the paging through the presenter. */
    public void bindRefreshLayout(SRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadData(mPage + 1);
            }
        });
    }

    /**
     * Requests a page of rows (from 1); the refresh layout calls it for page 1 on refresh and for
     * the next page on load-more. Subclasses ask the presenter for the page after calling super,
     * which records the page.
     */
    public void loadData(int page) {
        mPage = page;
    }

    /** Rows of the page requested last: page 1 replaces the list, later pages extend it. */
    @Override
    public void addData(@NonNull Collection<? extends T> newData) {
        List<T> rows = new ArrayList<>();
        if (newData != null) {
            rows.addAll(newData);
        }
        if (mPage <= 1) {
            setNewData(rows);
        } else {
            super.addData(rows);
        }
        mLoadedPage = mPage;
        if (getData().isEmpty()) {
            setEmptyView(StateViews.message(mContext, "暂无数据", mEmptyViewListener));
        }
        finishLayout(true);
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(rows.isEmpty() && mPage > 1);
        }
    }

    /** Shows the loading state while the list is empty. */
    public void showLoading() {
        if (getData().isEmpty()) {
            setEmptyView(StateViews.loading(mContext));
        }
    }

    public void showError(Throwable error) {
        showError(error == null ? null : error.getMessage());
    }

    /** Ends the refresh; while the list is empty it shows the message. */
    public void showError(String message) {
        mPage = mLoadedPage;
        finishLayout(false);
        if (getData().isEmpty()) {
            setEmptyView(StateViews.message(mContext, message == null || message.isEmpty() ? "加载失败" : message,
                    mEmptyViewListener));
        }
    }

    private void finishLayout(boolean success) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(success);
            mRefreshLayout.finishLoadMore(success);
        }
    }

    /** Lets go of the screen and the refresh layout. */
    public void destroy() {
        mV = null;
        mP = null;
        mRefreshLayout = null;
    }
}
