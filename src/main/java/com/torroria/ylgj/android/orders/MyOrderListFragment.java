/*
 * Shows the shipper's waybills for one tab of the order screen, ten per page. The "state" argument
 * picks the freight state that is asked for, and the to-pay tab then drops rows that are already
 * settled. Page 1 replaces the list and later pages are appended. The current page advances only
 * on a usable answer. Tapping a row opens the order detail by its freight number.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.FreightReq;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.v.main_orderBill.AdapterOrderList;
import com.torroria.ylgj.android.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of 我的订单: the shipper's waybills of the tab's kind (argument "state": 3 all, 2 being
 * carried out, 4 done and still to pay), ten a page, pulled down to reload and up for more; a row
 * opens the order.
 */
public class MyOrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Rows requested per page; a page of this many raw rows leaves load-more on.
     */
    static final int PAGE_SIZE = 10;
    /**
     * These three tab kinds are the values read from the "state" argument.
     */
    static final int STATE_ALL = 3;
    static final int STATE_EXECUTING = 2;
    static final int STATE_TO_PAY = 4;

    private SmartRefreshLayout mRefresh;
    private AdapterOrderList mAdapter;
    /**
     * The last page loaded successfully.
     */
    private int mPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rv = view.findViewById(R.id.rv_my_order);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterOrderList(getActivity(), new ArrayList<FreightResultBean.DataBean.RowsBean>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FreightResultBean.DataBean.RowsBean item = mAdapter.getItem(position);
                if (item != null) {
                    // Rows are opened by freight number through the router; a null item is
                    // ignored.
                    SRouter.nav(new OderDetailRouter(item.getFreightNum()));
                }
            }
        });
        rv.setAdapter(mAdapter);
        mRefresh = view.findViewById(R.id.srl_my_order);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        // The first page is loaded as soon as the views exist.
        load(1);
    }

    /** The tab's kind, from the "state" argument (all when absent). */
    protected int getState() {
        // A missing argument bundle or a missing key both give the all tab; subclasses may
        // override this.
        return getArguments() == null ? STATE_ALL : getArguments().getInt("state", STATE_ALL);
    }

    /** The freight state the server is asked for: "" all, "1" in transport, "2" done. */
    static String freightStateOf(int state) {
        // The tab kinds map to freight states as follows: 2 gives "1" and 4 gives "2".
        if (state == STATE_EXECUTING) {
            return "1";
        }
        if (state == STATE_TO_PAY) {
            return "2";
        }
        // Every other tab kind, including an unknown one, gets "" and so no freight-state filter.
        return "";
    }

    /** Keeps the rows the tab shows: the to-pay tab drops the done orders already settled. */
    static List<FreightResultBean.DataBean.RowsBean> keep(int state, List<FreightResultBean.DataBean.RowsBean> rows) {
        // For example, on the to-pay tab the rows with settle-pay states "1", "2" and "0" keep the
        // first and last; on any other tab all three stay.
        List<FreightResultBean.DataBean.RowsBean> kept = new ArrayList<>();
        for (FreightResultBean.DataBean.RowsBean row : rows) {
            // The comparison is written as "2".equals, so a null settle-pay state counts as not
            // settled and the row is kept.
            if (state != STATE_TO_PAY || !"2".equals(row.getSettlePayState())) {
                kept.add(row);
            }
        }
        return kept;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page after the last successful one.
        load(mPage + 1);
    }

    private void load(final int page) {
        String userId = ConfigUser.getInstance().getUserId();
        // With no signed-in user, the indicators are ended and no request is made.
        if (TextUtils.isEmpty(userId)) {
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
            return;
        }
        FreightReq req = new FreightReq();
        req.setFbzId(userId);
        String freightState = freightStateOf(getState());
        // The all tab sends no freight state, so the server is not filtered by state.
        if (!freightState.isEmpty()) {
            req.setFreightState(freightState);
        }
        req.setPageNum(String.valueOf(page));
        req.setPageSize(String.valueOf(PAGE_SIZE));
        bind(getDataLayer().getFreightDataSource().getFreightResult(req))
                .subscribe(new SimpleNextObserver<FreightResultBean>() {
                    @Override
                    public void onNext(FreightResultBean result) {
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        if (!result.isSuccess() || result.getData() == null) {
                            return;
                        }
                        List<FreightResultBean.DataBean.RowsBean> rows = result.getData().getRows();
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        // mPage is set only after a successful answer, so a failed load-more
                        // retries the same page.
                        mPage = page;
                        // The decision uses the raw row count before keep filters it, so 10 rows
                        // with 3 already settled show 7 and still leave load-more on.
                        mRefresh.setEnableLoadMore(rows.size() >= PAGE_SIZE);
                        if (page == 1) {
                            // Page 1 replaces the list on the first load and on every pull-down.
                            mAdapter.setNewData(keep(getState(), rows));
                        } else {
                            mAdapter.addData(keep(getState(), rows));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        super.onError(e);
                    }
                });
    }
}
