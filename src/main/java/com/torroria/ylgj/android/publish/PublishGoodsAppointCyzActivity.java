/*
 * Shows the drivers the signed-in user follows as a paged list, lets the user search people by
 * keyword into a second list, and hands a chosen driver id back to the calling screen. afterCreate
 * wires the toolbar, the refresh and load-more gestures and the search box watcher, then
 * initDataList builds both adapters; onResume resets to page 1 and calls getAttentionData.
 * pageNumber is shared by the gestures, the loader and its error path. A tap on the primary button
 * of a row in either list stores that row's id in itemCYZId and opens a dialog. Confirming the
 * dialog follows the driver, returns the id and finishes.
 */
package com.torroria.ylgj.android.publish;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.net.util.ParametersUtil;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.ui.FreightCollectDataController;
import com.torroria.publish.weight.PublishCyzBuilder;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.ylgj.android.adapter.PublishGoodsAppointCyzAdapter;
import com.torroria.ylgj.android.adapter.PublishGoodsAppointCyzSerchAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.attention.AttentionReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.location.SaveLocation;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

public class PublishGoodsAppointCyzActivity extends BaseActivity {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rv)
    RecyclerView rvAtthionList;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    /**
     * Initial backing list for mAdapter; later pages either replace the adapter data through
     * setNewData or append to it through addData.
     */
    List<DriverResult.DataBean.RowsBean> beanList;
    private PublishGoodsAppointCyzAdapter mAdapter;

    private PublishGoodsAppointCyzSerchAdapter serchAdapter;
    List<CollectSearchModel.DataBean.RowsBean> serchBeanList;

    /**
     * Page length sent with each request; it is also the threshold that decides whether more pages
     * may exist.
     */
    private int pageSize = 10;
    /**
     * One-based page index: load-more raises it, refresh and onResume reset it to 1, and a failed
     * load rolls it back.
     */
    private int pageNumber = 1;
    /**
     * Runs the keyword search that fills the second list.
     */
    FreightCollectDataController search = new FreightCollectDataController();

    @Override
    protected int getLayoutId() {
        return R.layout.publish_activity_select_cyz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the tvSearch click handler before afterCreate
        // touches any of them.
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle state) {
        toolbar.backMode(this, "指定司机");
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlFragmentHomeNewList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The index is raised before the request; if the request fails, onError lowers it
                // again, so page 2 failing leaves pageNumber at 1 and the next load-more asks for
                // page 2 again.
                pageNumber++;
                getAttentionData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the list instead of appending to
                // it.
                pageNumber = 1;
                getAttentionData();
            }
        });
        srlFragmentHomeNewList.setRefreshHeader(new TorroriaRefreshHeader(this));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only stores the text for the search button; typing does not search by itself.
                // Emptying the box switches back from the search results to the followed-drivers
                // list.
                searhString = s.toString();
                if (searhString.length() == 0) {
                    searchList.setVisibility(View.GONE);
                    rvAtthionList.setVisibility(View.VISIBLE);
                }

            }
        });
        initDataList();
    }

    /**
     * Latest text of the search box; it stays empty until the user types.
     */
    String searhString = "";

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        // An empty keyword only shows a toast, and no request is sent.
        if (searhString.length() > 0) {
            search.searchPerson(searhString, new SimpleNextObserver<CollectSearchModel>() {
                @Override
                public void onNext(CollectSearchModel collectModel) {
                    // Lists are swapped only when state is 0; if rows is null, the search list
                    // still becomes visible but keeps its previous contents.
                    if (collectModel.state == 0) {
                        searchList.setVisibility(View.VISIBLE);
                        rvAtthionList.setVisibility(View.GONE);
                        if (collectModel.data != null && collectModel.data.rows != null)
                            serchAdapter.setNewData(collectModel.data.rows);
                    }
                }
            });

        } else {
            showToast("请输入您要搜索的司机");
        }

    }

    private void getAttentionData() {
        // Coordinates come from the saved address when it has a latitude, otherwise from the
        // current AMap location; if neither is available the request carries no coordinates.
        SaveLocation localModel = SharedPreferencesUtils.getLocalAddress(this);
        AttentionReq req = new AttentionReq();
        if (TextUtils.isEmpty(localModel.getLat())) {
            AMapLocation amapLocation = AppContext.get().getLocation();
            if (amapLocation != null) {
                req.setLat("" + amapLocation.getLatitude());
                req.setLon("" + amapLocation.getLongitude());
            }
        } else {
            req.setLat(localModel.getLat());
            req.setLon(localModel.getLon());
        }
        // The user id, page number and page size are all sent as strings.
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageNum(pageNumber + "");
        req.setPageSize("" + pageSize);
        bind(getDataLayer().getFreightDataSource().findAttentionDriveCar(req))
                .subscribe(new SimpleNextObserver<DriverResult>() {
                    @Override
                    public void onNext(DriverResult result) {
                        // Both finish calls are made whichever gesture started the load, so
                        // neither spinner is left running.
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        if (result.isSuccess() && result.getData() != null) {
                            if (result.getData().getRows() != null && result.getData().getRows().size() > 0) {
                                // A short page marks the end: 7 rows with pageSize 10 disables
                                // load-more, while exactly 10 rows keeps it on, and then an empty
                                // next page ends it.
                                if (result.getData().getRows().size() < pageSize) {
                                    srlFragmentHomeNewList.setNoMoreData(true);
                                    srlFragmentHomeNewList.setEnableLoadMore(false);
                                } else {
                                    srlFragmentHomeNewList.setNoMoreData(false);
                                    srlFragmentHomeNewList.setEnableLoadMore(true);
                                }
                                // Page 1 replaces the adapter data and later pages append, so rows
                                // stay in page order.
                                if (pageNumber == 1) {
                                    mAdapter.setNewData(result.getData().getRows());
                                } else {
                                    mAdapter.addData(result.getData().getRows());
                                }
                            } else {
                                // An empty first page clears the list, while an empty later page
                                // keeps the rows already shown. An unsuccessful result changes
                                // nothing beyond stopping the spinners.
                                if (pageNumber == 1) {
                                    mAdapter.setNewData(null);
                                }
                                srlFragmentHomeNewList.setNoMoreData(true);
                                srlFragmentHomeNewList.setEnableLoadMore(false);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Rolls back the increment made by onLoadMore; page 1 is never lowered
                        // below 1.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                    }
                });
    }

    /**
     * Id of the driver whose row was tapped last, from either list; showCyzDialog and its dialog
     * callbacks read it.
     */
    String itemCYZId;

    private void initDataList() {

        beanList = new ArrayList<DriverResult.DataBean.RowsBean>();
        mAdapter = new PublishGoodsAppointCyzAdapter(beanList);
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        Display display = getWindowManager().getDefaultDisplay();
        // The list is given at least the full display height in pixels, and nested scrolling is
        // turned off so the refresh layout handles scrolling.
        rvAtthionList.setMinimumHeight(display.getHeight());
        rvAtthionList.setNestedScrollingEnabled(false);
        rvAtthionList.setLayoutManager(manager);
        rvAtthionList.setAdapter(mAdapter);
        // Divider color, the full screen width and a 10 dp height, applied the same way to both
        // lists.
        rvAtthionList.addItemDecoration(new DefaultItemDecoration(
                Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(this), SizeUtils.dp2px(10), true, true
        ));

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is stored before the view id is checked, so a click on any child view
                // updates itemCYZId, but only the primary button opens the dialog.
                itemCYZId = mAdapter.getData().get(position).getId();
                if (view.getId() == R.id.btnPrimary) {
                    showCyzDialog();
                }
            }
        });

        serchBeanList = new ArrayList<>();
        serchAdapter = new PublishGoodsAppointCyzSerchAdapter(serchBeanList);
        LinearLayoutManager searManager = new LinearLayoutManager(AppContext.get());
        Display serchDisplay = getWindowManager().getDefaultDisplay();
        searchList.setMinimumHeight(serchDisplay.getHeight());
        searchList.setNestedScrollingEnabled(false);
        searchList.setLayoutManager(searManager);
        searchList.setAdapter(serchAdapter);
        searchList.addItemDecoration(new DefaultItemDecoration(
                Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(this), SizeUtils.dp2px(10), true, true
        ));
        // Only the search list has an empty view, so a search with no rows shows the empty layout.
        serchAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.capa_empty_layout, null, false));
        serchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Search rows supply their driver id through getCyzId, while rows in the followed
                // list use getId.
                itemCYZId = serchAdapter.getData().get(position).getCyzId();
                if (view.getId() == R.id.btnPrimary) {
                    showCyzDialog();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, starting again from
        // page 1.
        pageNumber = 1;
        getAttentionData();
    }

    private void showCyzDialog() {
        // Without a selected id there is nothing to follow or return, so no dialog is shown.
        if (TextUtils.isEmpty(itemCYZId)) {
            return;
        }
        PublishCyzBuilder cyzBuilder = new PublishCyzBuilder(PublishGoodsAppointCyzActivity.this, true);
        cyzBuilder.setOnPublishCyzClickListener(new PublishCyzBuilder.OnPublishCyzClickListener() {
            @Override
            public void check(boolean isCheck) {
                // Checking the box follows the driver at once while the dialog stays open.
                if (isCheck) {
                    setCollectDriver(itemCYZId, 1);
                }
            }

            @Override
            public void onConfirm() {
                // Follows the driver, then returns the id under the key "cyzid" with result code
                // 10001 and closes this screen.
                setCollectDriver(itemCYZId, 1);
                Intent intent = new Intent();
                intent.putExtra("cyzid", itemCYZId);
                setResult(10001, intent);
                finish();
            }

            // Cancel leaves itemCYZId and the lists as they are.
            @Override
            public void onCancel() {

            }
        });
        cyzBuilder.create().show();

    }

    /**
     * Sends the driver id with the value 1 to the freight data source; a state of "0" is handled
     * silently, and any other state shows the server's message as a toast.
     */
    public void setCollectDriver(String id, int state) {
        String driverId = id;
        String userId = ConfigModuleCommon.getSUser().getUserId();
        ParametersUtil.createJsonBody(new String[]{"followId", "followedId", "state"}, userId, driverId, state);


        bind(getDataLayer().getFreightDataSource().setCollectDriver(driverId, 1))
                .subscribe(new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel apiModel) {
                        if (apiModel.getState().equals("0")) {

                        } else {
                            showToast(apiModel.getMessage());
                        }

                    }


                });


    }
}
