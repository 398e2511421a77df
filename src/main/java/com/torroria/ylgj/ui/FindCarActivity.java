/*
 * Lists nearby drivers in a paged, pull-to-refresh list, filtered by start city, vehicle type and
 * vehicle length. The start location comes from the saved address or, failing that, from
 * AppContext's current location. The city can be changed through a region picker whose result
 * arrives as a "HOME_PAGE_REGION_PICKED" event, and type and length come back from
 * FilterCarActivity as an activity result. pageNumber is shared state: refresh, picker and filter
 * reset it to 1, load-more increments it, and a failed or unsuccessful later page rolls it back.
 * getDriveListInfo builds each request from these fields and either replaces or appends the
 * adapter data.
 */
package com.torroria.ylgj.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.capa.CapaLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.findCar.FilterCarActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.driver.DriverInfoReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.location.SaveLocation;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;

import java.util.ArrayList;
import java.util.List;

public class FindCarActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_start_position)
    TextView tvStartPosition;

    @BindView(R.id.tv_select_place)
    TextView tvSelectPlace;

    @BindView(R.id.rc_find_car_list)
    RecyclerView rcFindCarList;

    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    /**
     * This is the refresh container whose refresh and load-more gestures drive paging.
     */
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout srlFragmentHomeNewList;
    //页码
    private int pageNumber = 1;
    //每页的数量
    private int pageSize = 10;

    /**
     * When neither the saved address nor AppContext supplies a location, these keep their default
     * 0.0 and are sent as "0.0".
     */
    double latitude;
    double longitude;
    String mCity;

    /**
     * These stay null until the filter screen returns. A null or empty value is left out of the
     * request.
     */
    String carLength;
    String carType;

    /**
     * The adapter starts with an empty list and is attached in initView. Later pages replace or
     * extend its data.
     */
    SourceListAdapter<DriverResult.DataBean.RowsBean> adapter = new SourceListAdapter<DriverResult.DataBean.RowsBean>(FindCarActivity.this, new ArrayList<DriverResult.DataBean.RowsBean>());

    @Override
    protected int getLayoutId() {
        return R.layout.act_find_car_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initView();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound here before initView, which afterCreate calls, touches them.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.tv_select_place, R.id.tv_start_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_place:
                //筛选过滤控件
                Intent intent = new Intent(FindCarActivity.this, FilterCarActivity.class);
                // Request code 3 is the value onActivityResult checks to pick up the filter
                // result.
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_start_position:
                // This tag must match the @Receive value on onCityPicked, or the picked region
                // never reaches this screen.
                RegionPickerDialogFragment.newInstance("HOME_PAGE_REGION_PICKED").show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Receive("HOME_PAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult result) {
        // An empty city shows a single space, and the next request then omits the start address
        // while keeping the earlier coordinates.
        mCity = result.getCityName();
        if (TextUtils.isEmpty(mCity)) {
            tvStartPosition.setText(" ");
        } else {
            // Picked cities are shown in shortened form, while initView shows the stored city name
            // unchanged.
            tvStartPosition.setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
        }
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        pageNumber = 1;
        getDriveListInfo();
    }

    private void initView() {

        SaveLocation localAddress = SharedPreferencesUtils.getLocalAddress(FindCarActivity.this);
        // The saved address is used only when its city is non-empty. Otherwise the current
        // location is used if present, and if it is absent mCity stays null and the coordinates
        // stay 0.0.
        if (TextUtils.isEmpty(localAddress.getCity())) {
            if (AppContext.get().getLocation() != null) {
                latitude = AppContext.get().getLocation().getLatitude();
                longitude = AppContext.get().getLocation().getLongitude();
                mCity = AppContext.get().getLocation().getCity();
            }
        } else {
            if (!TextUtils.isEmpty(localAddress.getCity())) {
                mCity = localAddress.getCity();
            }
            if (!TextUtils.isEmpty(localAddress.getLon())) {
                // parseDouble throws NumberFormatException if the saved longitude or latitude text
                // is not numeric.
                longitude = Double.parseDouble(localAddress.getLon());
            }
            if (!TextUtils.isEmpty(localAddress.getLat())) {
                latitude = Double.parseDouble(localAddress.getLat());
            }
        }

        if (!TextUtils.isEmpty(mCity)) {
            tvStartPosition.setText(mCity);
        }

        // This layout manager reports that it cannot scroll vertically, so the RecyclerView does
        // not scroll itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        Display display = getWindowManager().getDefaultDisplay(); //屏幕对象
        // The minimum height is the display height in pixels, so the list area spans at least one
        // screen even when it is empty.
        rcFindCarList.setMinimumHeight(display.getHeight());
        rcFindCarList.setNestedScrollingEnabled(false);
        rcFindCarList.setLayoutManager(layoutManager);
        rcFindCarList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"),
                ScreenUtils.getScreenWidth(FindCarActivity.this), SizeUtils.dp2px(10), true, true));
        rcFindCarList.setAdapter(adapter);

        //点击跳转到司机详情，传递司机id
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverResult.DataBean.RowsBean> rowsBeans = adapter.getData();
                // The tapped row's driver id is passed to the driver-detail route.
                String driverId = rowsBeans.get(position).getId();
                SRouter.nav(new DriverIntroduceRoute(driverId));
            }
        });

        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, and it is rolled back if that page
                // fails.
                pageNumber++;
                getDriveListInfo();

            }
        });

        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The current location is only logged here; it does not change the request
                // coordinates.
                if (AppContext.get().getLocation() != null) {
                    Log.e("name", "---" + AppContext.get().getLocation().getLatitude());
                }

                pageNumber = 1;
                getDriveListInfo();
            }
        });
        // The initial load requests page 1 with whatever location was resolved above.
        getDriveListInfo();
    }

    private void getDriveListInfo() {
        DriverInfoReq req = new DriverInfoReq();
        if (!TextUtils.isEmpty(carLength)) {
            req.setCarLength(carLength);
        }
        if (!TextUtils.isEmpty(carType)) {
            req.setCarType(carType);
        }
        if (!TextUtils.isEmpty(mCity)) {
            req.setStartAddress(mCity);
        }

        // Every parameter is sent as a string, for example latitude 30.5 becomes "30.5", page 1
        // becomes "1" and the size becomes "10". The search radius is always "100".
        req.setLat(latitude + "");
        req.setLon(longitude + "");
        req.setPageNum(pageNumber + "");
        req.setPageSize(pageSize + "");
        req.setMaxDistance("100");
        bind(getDataLayer().getFreightDataSource().getDriveInfo(req))
                .subscribe(new SimpleNextObserver<DriverResult>() {
                    @Override
                    public void onNext(DriverResult result) {
                        LogUtils.e("執行1111");
                        // Both refresh and load-more are finished on every response, since either
                        // gesture may have started this request.
                        stateLayout.toContent();
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // Success means a state of "0" with non-null data. Anything else falls
                        // through to the rollback below.
                        if ("0".equals(result.getState()) && result.getData() != null) {
                            if (result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                                // A short page marks the end: 7 rows with a page size of 10
                                // disables load-more. Exactly 10 rows keeps it enabled, so the
                                // next page may come back empty.
                                if (result.getData().getRows().size() < pageSize) {
                                    //没有更多了，禁止上拉
                                    srlFragmentHomeNewList.setNoMoreData(true);
                                    srlFragmentHomeNewList.setEnableLoadMore(false);

                                } else {
                                    srlFragmentHomeNewList.setNoMoreData(false);
                                    srlFragmentHomeNewList.setEnableLoadMore(true);
                                }

                                // Page 1 replaces the list, and later pages are appended in order.
                                if (pageNumber == 1) {
                                    adapter.setNewData(result.getData().getRows());
                                } else {
                                    adapter.addData(result.getData().getRows());//往后面继续添加
                                }


                            } else {
                                // An empty first page clears the list and shows the empty layout.
                                // An empty later page leaves the list, pageNumber and the
                                // load-more flags unchanged.
                                if (pageNumber == 1) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(LayoutInflater.from(FindCarActivity.this).inflate(R.layout.capa_empty_layout, null, false));
                                }

                            }
                        } else if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("執行222222");
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // For example, if loading page 3 fails, the counter goes back to 2 and the
                        // next load-more requests page 3 again. A page-1 failure leaves the
                        // current list as it is.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }

                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs whenever the filter screen returns data, whatever its result code.
        if (requestCode == 3 && data != null) {
            carType = data.getStringExtra("carType");
            // Missing extras give null, which getDriveListInfo then leaves out of the request.
            carLength = data.getStringExtra("carLength");
            if (!TextUtils.isEmpty(carType)) {
                // The label shows only the vehicle type, or a fixed default text when none is set.
                // The length is not displayed.
                tvSelectPlace.setText(carType);
            } else {
                tvSelectPlace.setText("不限");
            }
            adapter.setNewData(null);
            pageNumber = 1;
            // autoRefresh triggers the refresh listener, which requests page 1 with the new
            // filters into the list just cleared.
            srlFragmentHomeNewList.autoRefresh();

        }

    }
}
