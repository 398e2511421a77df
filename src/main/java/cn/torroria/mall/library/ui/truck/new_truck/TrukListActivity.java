/*
 * A paged list of trucks for sale, PAGE_SIZE rows per request. load(page) handles every trigger:
 * onResume and pull-to-refresh ask for page 1, and scrolling to the end asks for mPage + 1. Page 1
 * replaces the rows and later pages append. A page shorter than PAGE_SIZE ends load-more.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.MallTruck;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Used trucks for sale, newest first, ten a page (pull to refresh, scroll on for more); a tap opens
 * one, 我的发布 lists the user's own.
 */
public class TrukListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout mRefreshLayout;
    private TrukAdapter mAdapter;
    /**
     * Last page loaded successfully. It changes only on a successful response, so a failed
     * load-more asks for the same next page again.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_truk_list;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("二手车");
        mRefreshLayout = findViewById(R.id.srl_truk);
        RecyclerView rv = findViewById(R.id.rv_truk);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrukAdapter();
        // Ties load-more to the RecyclerView, so reaching its end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rv);
        rv.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        findViewById(R.id.tv_truk_mine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthUtil.checkLogin()) {
                    startActivity(new Intent(TrukListActivity.this, TrukMyReleaseActivity.class));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, first start included, so no load is made in afterCreate. Returning
        // from a release or a detail screen therefore shows fresh data.
        load(1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public void onLoadMoreRequested() {
        load(mPage + 1);
    }

    private void load(final int page) {
        bind(getMallService().getTruckList(page, PAGE_SIZE)).subscribe(new SimpleObservable<MallResp<List<MallTruck>>>() {
            @Override
            public void onNext(MallResp<List<MallTruck>> resp) {
                // Stops the refresh indicator whatever started the load.
                mRefreshLayout.finishRefresh();
                if (!resp.isSuccess()) {
                    toast(resp.getMessage());
                    return;
                }
                List<MallTruck> list = resp.getData();
                mPage = page;
                if (page == 1) {
                    // Page 1 replaces everything; a null list empties the rows.
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                // A full page of 10 may have more behind it; 7 rows mean the end. When the last
                // page holds exactly 10, the next request's empty or short answer ends it.
                if (list == null || list.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh(false);
                // A failed later page puts load-more into its failed state; a failed first page
                // only toasts.
                if (page > 1) {
                    mAdapter.loadMoreFail();
                } else {
                    toast("加载失败，请稍后重试");
                }
            }
        });
    }
}
