/*
 * Shows a paged list of the current user's saved drivers, loaded from the freight data source,
 * with pull-to-refresh and load-more. The fields pageNumber and pageSize are shared between the
 * refresh listener, getAttentionData and its observer. Every fetch reads pageNumber at request
 * time, and the response either replaces the adapter data on page 1 or appends it on later pages.
 * No fetch happens in afterCreate. The first load comes from onResume, which also reloads page 1
 * each time the screen returns to the foreground. Tapping a row opens that driver's introduction
 * route by id.
 */
package com.torroria.ylgj.android.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.hzd.R;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.attention.AttentionReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.location.SaveLocation;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/fpublish/ylgj/attention")
public class AttentionCarDriverActivity extends BaseActivity {

    /**
     * The toolbar id comes from the wallet module's R class, while the other views use this
     * module's R.
     */
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.rv_atthion_list)
    RecyclerView rvAtthionList;
    @BindView(R.id.ssView)
    NestedScrollView ssView;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    /**
     * The number of rows asked for per page. It is also the threshold used to decide whether more
     * pages exist.
     */
    private int pageSize = 10;
    /**
     * The page that the next request will fetch, starting at 1. Load-more raises it before
     * fetching, and a failed fetch lowers it again so the same page is retried.
     */
    private int pageNumber = 1;
    /**
     * The adapter is created with an empty list and attached in initDataList. The observer fills
     * it with setNewData or addData.
     */
    SourceListAdapter<DriverResult.DataBean.RowsBean> adapter = new SourceListAdapter(this, new ArrayList<>());
    @Override
    protected int getLayoutId() {
        return R.layout.act_attention_car_page;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "收藏的司机");
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh resets to page 1 so that the response replaces the list. Load-more advances the
        // page so that the response is appended.
        srlFragmentHomeNewList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                getAttentionData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                getAttentionData();
            }
        });
        srlFragmentHomeNewList.setRefreshHeader(new TorroriaRefreshHeader(this));
        initDataList();
    }

    private void initDataList() {
            // Vertical scrolling is switched off in the layout manager and nested scrolling is
            // disabled, so the whole list lays out at full height and the enclosing
            // NestedScrollView does the scrolling.
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            Display display = getWindowManager().getDefaultDisplay();

            // The minimum height is set to the full display height, so the empty view and the
            // refresh area fill the screen even with few or no rows.
            rvAtthionList.setMinimumHeight(display.getHeight());
            rvAtthionList.setNestedScrollingEnabled(false);
            rvAtthionList.setLayoutManager(layoutManager);
            rvAtthionList.setAdapter(adapter);
            rvAtthionList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(this), SizeUtils.dp2px(10), true, true));

            // The empty view appears when the adapter has no data, for example after an empty
            // first page calls setNewData(null).
            adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.capa_layout_cempty, null, false));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the id from the adapter's current data at the clicked position, so it
                    // stays correct after rows are appended.
                    String id = ((DriverResult.DataBean.RowsBean) adapter.getData().get(position)).getId();
                    SRouter.nav(new DriverIntroduceRoute(id));
                }
            });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);
    }

    private void getAttentionData() {
        SaveLocation location = SharedPreferencesUtils.getLocalAddress(this);
        AttentionReq req = new AttentionReq();
        // If no saved address has a latitude, the latest location from the application context is
        // used instead. If that is also null, the request is sent without lat and lon.
        if (TextUtils.isEmpty(location.getLat())) {
            AMapLocation loc = AppContext.get().getLocation();
            if (loc != null) {
                req.setLat(loc.getLatitude() + "");
                req.setLon(loc.getLongitude() + "");
            }
        } else {
            req.setLat(location.getLat());
            req.setLon(location.getLon());
        }
        // Paging values are sent as strings, for example page "2" with size "10".
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageNum(pageNumber + "");
        req.setPageSize(pageSize + "");
        bind(
                getDataLayer().getFreightDataSource()
                        .findAttentionDriveCar(req))
                .subscribe(new SimpleNextObserver<DriverResult>() {
                    @Override
                    public void onNext(final DriverResult result) {
                        // Both finish calls are made on every response, because the same callback
                        // serves refresh and load-more and only one of them is active.
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // An unsuccessful result undoes the load-more increment, for example from
                        // 3 back to 2, so the next load-more asks for page 3 again. Page 1 is
                        // never lowered.
                        if (!result.isSuccess()){
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            return;
                        }
                        DriverResult.DataBean data = result.getData();
                        if (data == null) {
                            return;
                        }

                        List<DriverResult.DataBean.RowsBean> rows = data.getRows();
                        if (rows != null && rows.size() > 0) {

                            // A page shorter than pageSize is taken as the last one. With pageSize
                            // 10, 7 rows turns load-more off, while exactly 10 rows keeps it on,
                            // even if the next page then comes back empty.
                            if (rows.size() < pageSize) {
                                srlFragmentHomeNewList.setNoMoreData(true);
                                srlFragmentHomeNewList.setEnableLoadMore(false);
                            } else {
                                srlFragmentHomeNewList.setNoMoreData(false);
                                srlFragmentHomeNewList.setEnableLoadMore(true);
                            }
                            if (pageNumber == 1) {
                                adapter.setNewData(rows);
                            } else {
                                adapter.addData(rows);
                            }
                        } else if (pageNumber == 1) {
                            adapter.setNewData(null);
                        } else {
                            // an empty later page ends the list without clearing loaded rows
                            srlFragmentHomeNewList.setNoMoreData(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the load-more increment on a network or stream error, just as on
                        // an unsuccessful result, and ends whichever refresh animation is running.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 so that the list is replaced rather than appended. Because of this,
        // coming back from a driver's page reloads the first page.
        pageNumber = 1;
        getAttentionData();
    }
}
