/*
 * Lists the shipper's comments, either those given or those received, as chosen by a radio group.
 * Each load asks the freight data source for one page of 10. Page 1 replaces the list and later
 * pages are appended. The current page advances only when a load succeeds, so a failed load-more
 * can be retried at the same page. Load-more stays enabled only while a full page comes back.
 */
package com.torroria.ylgj.android.evaluate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.orders.comment.CommentListAdapter;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.order.comment.CommentListReq;
import com.torroria.ylgj.model.order.comment.CommentListResult;

import java.util.ArrayList;
import java.util.List;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 评价管理 from the Mine tab: the comments the shipper gave drivers (evaluateType 1) or received
 * (2), a page of 10 at a time, pulled down to reload and up for more.
 */
public class EvaluateAtivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Rows per request; a page with fewer rows than this is taken as the last one.
     */
    static final int PAGE_SIZE = 10;

    private SmartRefreshLayout mRefresh;
    private CommentListAdapter<CommentListResult.DataBean.RowsBean> mAdapter;
    /**
     * The evaluate type sent to the server: "1" for comments given, "2" for comments received.
     */
    private String mEvaluateType = "1";
    /**
     * The last page that was loaded successfully; load-more asks for mPage + 1.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.backMode(this, "评价管理");
        RecyclerView rv = findViewById(R.id.rv_evaluate);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommentListAdapter<>(this, new ArrayList<CommentListResult.DataBean.RowsBean>());
        rv.setAdapter(mAdapter);
        mRefresh = findViewById(R.id.srl_evaluate);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
        RadioGroup types = findViewById(R.id.rg_evaluate_type);
        types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than the received one falls back to "1".
                mEvaluateType = checkedId == R.id.rb_evaluate_received ? "2" : "1";
                // Switching type restarts from page 1, so rows of the two types never mix in one
                // list.
                load(1);
            }
        });
        load(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With mPage at 2, this asks for page 3, and mPage becomes 3 only if that load succeeds.
        load(mPage + 1);
    }

    private void load(final int page) {
        CommentListReq req = new CommentListReq();
        req.setPageNum(String.valueOf(page));
        req.setPageSize(String.valueOf(PAGE_SIZE));
        req.setAppType("1");
        req.setUserId(ConfigUser.getInstance().getUserId());
        req.setEvaluateType(mEvaluateType);
        bind(getDataLayer().getFreightDataSource().getCommentList(req))
                .subscribe(new SimpleNextObserver<CommentListResult>() {
                    @Override
                    public void onNext(CommentListResult result) {
                        // Both refresh and load-more are ended whichever gesture started the load,
                        // so neither indicator keeps spinning.
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // A non-zero state or a missing data block leaves the list and mPage as
                        // they were.
                        if (result.getState() != 0 || result.getData() == null) {
                            return;
                        }
                        List<CommentListResult.DataBean.RowsBean> rows = result.getData().getRows();
                        // Missing rows are treated as an empty page, which also turns load-more
                        // off below.
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        // The page is recorded only after a usable answer arrives.
                        mPage = page;
                        if (page == 1) {
                            // Page 1 replaces the list; this covers the first load, a pull-down
                            // and a type switch.
                            mAdapter.setNewData(rows);
                        } else {
                            mAdapter.addData(rows);
                        }
                        // For example, 10 rows keeps load-more on and 7 rows turns it off.
                        mRefresh.setEnableLoadMore(rows.size() >= PAGE_SIZE);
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
