package com.torroria.ylgj.android.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.mall.library.ui.car.MallBuyNewCarDialogFragment;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.annotations.Take;
import com.lsxiao.capa.CapaLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.FinancialPathRouter;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.publish.PublishSelectAddressRouterPath;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.hzd.R;
import com.torroria.permissions.library.annotation.Permission;
import com.torroria.publish.utlis.SavaLocationUtils;
import com.torroria.refresh.TorroriaRefreshHeader;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.ActivityFinancialCreditList;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.SingleWebViewActivity;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.source.MarqueeTextView;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.driver.DriverInfoReq;
import com.torroria.ylgj.model.driver.DriverResult;
import com.torroria.ylgj.model.location.SaveLocation;
import com.torroria.ylgj.model.restruct.HorseLampResult;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.ui.FindCarActivity;
import com.torroria.ylgj.ui.TransportActivity;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.DateUtil;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab that lists nearby drivers for the current or picked city, with an advert banner, a
 * scrolling news line and an unread-message dot. The driver list is paged by pageNumber and
 * pageSize and is filtered by mCity, the coordinates, and the optional carType and carLength.
 */
public class FindCarFragment extends BaseFragment implements GeocodeSearch.OnGeocodeSearchListener, DistrictSearch.OnDistrictSearchListener {
    public static final String TAG = FindCarFragment.class.getSimpleName();
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.rv_drive_list)
    RecyclerView rvDriveList;
    @BindView(R.id.rv_recommed_list)
    RecyclerView mRvRecommedList;
    Unbinder unbinder;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(R.id.new_banner)
    Banner mNewBanner;
    @BindView(R.id.ssView)
    NestedScrollView ssView;
    @BindView(R.id.tv_home_address)
    TextView mTvHomeAddress;

    @BindView(R.id.ll_same_city)
    LinearLayout llSameCity;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.ll_onekey_find_cang)
    LinearLayout llOnekeyFindCang;
    @BindView(R.id.ll_onekey_find_car)
    LinearLayout llOnekeyFindCar;
    @BindView(R.id.ll_marque_content)
    LinearLayout llMarqueContent;
    @BindView(R.id.tv_marquee)
    MarqueeTextView tvMarquee;
    @BindView(R.id.ll_finalcial)
    LinearLayout llFinalcial;
    String selectCity = "";
    SourceListAdapter<DriverResult.DataBean.RowsBean> adapter = new SourceListAdapter<>(this, new ArrayList<>());
    SourceListAdapter<DriverResult.DataBean.RowsBean> recommAdapter = new SourceListAdapter<>(this, new ArrayList<>());
    @BindView(R.id.iv_red_dot)
    ImageView mIvRedDot;
    protected boolean mIsVisibleToUser = false;
    double latitude;
    double longitude;
    boolean isFirstLocation = true;
    private GeocodeSearch geocoderSearch;
    private Marker localMarker;
    private AMapLocation mLocation;
    /**
     * Used both as the request size and as the last-page test. A page with fewer rows than this is
     * taken as the final one.
     */
    private int pageSize = 10;
    /**
     * One-based page index. Every new query resets it to 1, and load-more increments it before the
     * request is sent.
     */
    int pageNumber = 1;
    private boolean isFirstShow = true;
    private DistrictSearchQuery query;
    private DistrictSearch search;
    String mCity = "";
    private String carType;
    private String carLength;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_truck;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The refresh listeners are set here, before any load is started, so the first results can
        // finish the refresh layout.
        topContent();
        initMaplistening();
        initBanner();
        getPosition();
        initDataList();
        fetchAdverts();
        getHorseInfo();
        getNewMessageCount();
        // mCity starts empty, so the first creation always goes through location, and the first
        // fix loads page 1. When the fragment instance keeps a city, the list loads at once
        // without locating.
        if (TextUtils.isEmpty(mCity)) {
            getCity();
        } else {
            pageNumber = 1;
            getDriveListInfo(false);

        }


    }

    /**
     * Re-reads the unread count whenever a refresh_state event is posted.
     */
    @Receive("refresh_state")
    public void refresh() {
        getNewMessageCount();
    }

    private void getNewMessageCount() {
        // Without a user id there is nothing to count, so the dot keeps its current state.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }

        bind(getDataLayer().getFreightDataSource().findSMsgNum(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<MessageCountBean>() {
                    @Override
                    public void onNext(MessageCountBean payload) {
                        // A failed or null payload leaves the dot as it was. Only a count above
                        // zero shows it.
                        if (payload != null && payload.isSuccess()) {
                            if (payload.getData() > 0) {
                                mIvRedDot.setVisibility(View.VISIBLE);
                            } else {
                                mIvRedDot.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void fetchAdverts() {
        bind(getDataLayer().getFreightDataSource().getMallAdvertList(5, 2)).subscribe(new
                SimpleNextObserver<HomeFragmentAdvertPayload>() {
                    @Override
                    public void onNext(HomeFragmentAdvertPayload homeAdvertPayload) {
                        // Any code other than 200 hides the banner entirely.
                        if (200 == homeAdvertPayload.getCode()) {
                            stateLayout.toContent();
                            mNewBanner.setVisibility(View.VISIBLE);
                            List<HomeFragmentAdvertPayload.DataBean> data = homeAdvertPayload.getData();
                            ArrayList<String> urls = new ArrayList<>();
                            // urls is built in the same order as data, so a banner position
                            // indexes straight back into data in the click handler.
                            for (int i = 0; i < data.size(); i++) {
                                urls.add(data.get(i).getImgUrl());
                            }
                            mNewBanner.setImages(urls);
                            mNewBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    int jumpClass = data.get(position).getJumpClass();
                                    int isLogin = data.get(position).getIsLogin();
                                    // jumpClass 2 opens httpUrl in a web view. jumpClass 1 opens a
                                    // native target, and other values do nothing on click.
                                    if (jumpClass == 2) {
                                        String url = data.get(position).getHttpUrl();
                                        SRouter.nav(new WebViewRouterPath("运力管家", url));
                                    } else {
                                        if (jumpClass == 1) {
                                            // isLogin 1 marks a target that needs a signed-in
                                            // user. Without one, the login flow is opened instead.
                                            if (isLogin == 1 && TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                                                login();
                                                showToast("请先登录");
                                            } else {
                                                String andriodTarget = data.get(position).getAndroid();
                                                startCustomActivity(andriodTarget);
                                            }
                                        }
                                    }
                                }
                            });
                            mNewBanner.start();
                        } else {
                            mNewBanner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mNewBanner.setVisibility(View.GONE);
                    }
                });
    }

    private void initBanner() {
        // Keeps the banner at a 2.5 to 1 width-to-height shape, so 1000 px wide gives 400 px tall.
        ViewUtil.resizeByRatio(mNewBanner, 2.5f, 1f);
        mNewBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches every advert image to the banner bounds whatever its own
                // aspect.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(imageView.getContext()).load(path).into(imageView);
            }
        });
    }

    /**
     * 轮播图启动和暂停  onStart() onStop()方法里
     */
    @Override
    public void onStart() {
        super.onStart();
        // Auto play runs only between onStart and onStop, so the carousel does not cycle while the
        // page is not visible.
        mNewBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNewBanner.stopAutoPlay();
    }

    /**
     * action is either the one dialog name checked here or a fully qualified activity class name.
     * An unknown class, a class not declared as an activity, or a null action all throw and are
     * only logged.
     */
    private void startCustomActivity(String action) {
        if ("MallBuyNewCarDialogFragment".equals(action)) {
            MallBuyNewCarDialogFragment.newInstance().show(getChildFragmentManager(), null);
        } else {
            try {
                Class c = Class.forName(action);
                Intent intent = new Intent(getActivity(), c);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                android.util.Log.e("startCustomActivity", "----" + e.toString());
            }

        }
    }


    private void topContent() {

        toolbar.getTvCenter().setText("运力管家");
        toolbar.getTvLeft().setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_location_white, 0, 0, 0);
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new PublishSelectAddressRouterPath("11110"));
            }
        });
        toolbar.getTvRight().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.s_ic_message_white, 0, 0, 0);
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    login();
                } else {
                    Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Load-more fetches the next page and appends it. Pull-to-refresh goes back to page 1 and
        // replaces the list.
        srlFragmentHomeNewList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNumber++;
                getDriveListInfo(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                getDriveListInfo(false);
            }
        });
        srlFragmentHomeNewList.setRefreshHeader(new TorroriaRefreshHeader(getActivity()));


    }

    private void initDataList() {
        // Vertical scrolling is turned off so the outer NestedScrollView scrolls the whole page
        // and this list lays out all its rows inline.
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        android.view.Display display = getActivity().getWindowManager().getDefaultDisplay();
        // The list is at least one display height tall in pixels, so the page stays scrollable and
        // the refresh gestures work even with few rows.
        rvDriveList.setMinimumHeight(display.getHeight());
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(manager);
        rvDriveList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"),
                ScreenUtils.getScreenWidth(getActivity()), SizeUtils.dp2px(1), true, true));
        rvDriveList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter is raw, so the row needs a cast. It is the same
                // row type both lists hold.
                DriverResult.DataBean.RowsBean bean = (DriverResult.DataBean.RowsBean) adapter.getData().get(position);
                String id = bean.getId();
                SRouter.nav(new DriverIntroduceRoute(id));
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvRecommedList.setNestedScrollingEnabled(false);
        mRvRecommedList.setLayoutManager(manager2);
        mRvRecommedList.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"),
                ScreenUtils.getScreenWidth(getActivity()), SizeUtils.dp2px(10), true, true));
        mRvRecommedList.setAdapter(recommAdapter);
        recommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DriverResult.DataBean.RowsBean bean = (DriverResult.DataBean.RowsBean) adapter.getData().get(position);
                String id = bean.getId();
                SRouter.nav(new DriverIntroduceRoute(id));
            }
        });
    }


    private void getPosition() {
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);

        // Clears any rows before the first query. BaseQuickAdapter treats null as an empty list.
        adapter.setNewData(null);
    }

    /**
     * Stores the coordinates and the full city name and shows that name in both the toolbar and
     * the address label.
     */
    private void setAMapLocation(String city, double lon, double lat) {
        latitude = lat;
        longitude = lon;
        mCity = city;
        String cityName = ProvincesToStreamlineUtil.getSimplificationCity(mCity);
        if (!TextUtils.isEmpty(cityName)) {
        }
        toolbar.getTvLeft().setText(mCity);
        mTvHomeAddress.setText(mCity);
    }


    private void initMaplistening() {

        search = new DistrictSearch(getActivity());
        query = new DistrictSearchQuery();

        search.setOnDistrictSearchListener(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, baseView);

        return baseView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView so the views of a destroyed
        // layout are not kept.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only while resumed. onCityPicked ignores picks made while another screen is in
        // front.
        mIsVisibleToUser = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsVisibleToUser = false;
    }

    /**
     * Applies a city picked from the region picker. An empty city shows a single space so the
     * labels keep their height. The district name is preferred over the shortened city name for
     * the address label.
     */
    @Receive("HOME_PAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult rr) {
        if (!mIsVisibleToUser) {
            return;
        }
        mCity = rr.getCityName();
        if (TextUtils.isEmpty(mCity)) {
            toolbar.getTvLeft().setText(" ");
            mTvHomeAddress.setText(" ");

        } else {


            if (!TextUtils.isEmpty(rr.getDistrict().getName())) {

                mTvHomeAddress.setText(rr.getDistrict().getName());
            } else {

                mTvHomeAddress.setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
            }

            toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
        }
        // The saved coordinates are the last located ones, not the picked city's, because the pick
        // carries no coordinates.
        SaveLocation saveLocation = new SaveLocation();
        saveLocation.setLon("" + longitude);
        saveLocation.setLat("" + latitude);
        saveLocation.setCity(mCity);
        SharedPreferencesUtils.savePosition(getContext(), saveLocation);
        pageNumber = 1;
        // A user-driven reload, so the loading dialog is shown.
        getDriveListInfo(true);
    }

    /**
     * Same as onCityPicked for the address selector, except it does not check visibility and does
     * not save the position.
     */
    @Receive("SELECT_CITY_RESULT")
    public void onSelectCity(SelectLocationModel model) {
        mCity = model.getCity();
        LogUtils.d("选择的城市名字:" + mCity);
        if (TextUtils.isEmpty(mCity)) {
            toolbar.getTvLeft().setText(" ");
            mTvHomeAddress.setText(" ");
        } else {

            toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
            if (!TextUtils.isEmpty(model.getArea())) {
                mTvHomeAddress.setText(model.getArea());
            } else {
                mTvHomeAddress.setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
            }
        }
        pageNumber = 1;
        getDriveListInfo(true);
    }

    private void cityNameReverseQuery(String currentCityName) {
        query.setKeywords(currentCityName);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.searchDistrictAnsy();

    }


    /**
     * Builds one page request. Filters are sent only when set, but the coordinates are always
     * sent, as "0.0" before any fix. For example, page 3 of 10 sends pageNum "3" and pageSize
     * "10". The loading dialog needs the host to be a MainFragmentActivity.
     */
    final void getDriveListInfo(boolean isShowLoadingDialog) {
        if (isShowLoadingDialog)
            ((MainFragmentActivity) getActivity()).showLoadingDialog("加载中....");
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
        req.setLat("" + latitude);
        req.setLon("" + longitude);
        req.setPageNum("" + pageNumber);
        req.setPageSize("" + pageSize);
        req.setMaxDistance("100");
        bind(getDataLayer().getFreightDataSource().getDriveInfo(req)).subscribe(new SimpleNextObserver<DriverResult>() {
            @Override
            public void onNext(DriverResult payload) {
                // The dialog is hidden on both success and error, so it never stays up after a
                // finished request.
                if (isShowLoadingDialog)
                    ((MainFragmentActivity) getActivity()).hideLoadingDialog();
                stateLayout.toContent();
                // Both refresh and load-more are finished, because either could have started this
                // request.
                srlFragmentHomeNewList.finishRefresh();
                srlFragmentHomeNewList.finishLoadMore();
                // An unsuccessful payload leaves the rows as they were.
                if (payload.isSuccess() == true && payload.getData() != null) {
                    if (payload.getData().getRows() != null && payload.getData().getRows().size() > 0) {
                        adapter.setEnableLoadMore(true);
                        srlFragmentHomeNewList.setEnableLoadMore(true);
                        // For example, 7 rows with pageSize 10 mark the end, and load-more is
                        // switched off.
                        if (payload.getData().getRows().size() < pageSize) {
                            srlFragmentHomeNewList.setNoMoreData(true);
                            srlFragmentHomeNewList.setEnableLoadMore(false);
                        } else {
                            srlFragmentHomeNewList.setNoMoreData(false);
                            srlFragmentHomeNewList.setEnableLoadMore(true);
                        }
                        // Page 1 replaces the rows, and later pages append.
                        if (pageNumber == 1) {

                            adapter.setNewData(payload.getData().getRows());
                        } else {
                            adapter.addData(payload.getData().getRows());
                        }
                    } else {
                        // An empty first page shows the empty view. An empty later page leaves the
                        // loaded rows in place.
                        if (pageNumber == 1) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.capa_empty_layout, (ViewGroup) mRootView, false));
                            adapter.setEnableLoadMore(false);
                            srlFragmentHomeNewList.setEnableLoadMore(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isShowLoadingDialog)
                    ((MainFragmentActivity) getActivity()).hideLoadingDialog();
                srlFragmentHomeNewList.finishRefresh();
                srlFragmentHomeNewList.finishLoadMore();
            }
        });
    }


    @Receive("GAODE_CURRENT_LOCATION_CHANGED")
    @Take(1)
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 returns the chosen carType. An empty one shows "不限" and removes the filter,
        // and either way the list restarts from page 1.
        if (requestCode == 3) {
            if (data != null) {
                carType = data.getStringExtra("carType");
                if (!TextUtils.isEmpty(carType)) {
                    toolbar.getTvRight().setText(carType);
                } else {
                    toolbar.getTvRight().setText("不限");
                }

                adapter.setNewData(null);
                pageNumber = 1;
                getDriveListInfo(true);

            }
        }
    }

    @OnClick({R.id.ll_finalcial, R.id.ll_onekey_find_cang, R.id.ll_onekey_find_car, R.id.ll_home_loaction, R.id.ll_same_city, R.id.im_message_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finalcial:
                // Finance and messages need a signed-in user. Otherwise the login flow opens.
                if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) login();
                else SRouter.nav(new FinancialPathRouter());
                break;
            case R.id.im_message_parent:
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    login();
                } else {
                    Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_onekey_find_cang:
                SingleWebViewActivity.startAction(getActivity(), "http://m.oym56lm.com", "一键找仓");
                break;
            case R.id.ll_onekey_find_car:
                Intent intent = new Intent(getActivity(), FindCarActivity.class);
                startActivity(intent);
                break;

            case R.id.ll_home_loaction:
                SRouter.nav(new PublishSelectAddressRouterPath("11110"));
                break;
            case R.id.ll_same_city:
                // The package manager comes from the activity, so nothing is done once the
                // fragment is detached.
                if (getActivity() == null) return;
                PackageManager packageManager = getActivity().getPackageManager();
                // 得到包名获取启动的app
                String packageName = "cn.torroria.cityfreight";
                // The launch intent is null when that app is not installed, and then its store
                // page is opened with a VIEW intent instead.
                Intent intent_finance = packageManager.getLaunchIntentForPackage(packageName);
                if (intent_finance != null) {
                    startActivity(intent_finance);

                } else {
                    Intent startIntent = new Intent();
                    startIntent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://appgallery.huawei.com/#/app/C100031183");
                    startIntent.setData(content_url);
                    startActivity(startIntent);

                }
                break;


            default:
        }

    }


    private void getHorseInfo() {
        bind(getDataLayer().getFreightDataSource().getHorseListInfo()).subscribe(new SimpleNextObserver<HorseLampResult>() {
            @Override
            public void onNext(HorseLampResult horseLampResult) {
                if (horseLampResult.isSuccess()) {
                    fillString(horseLampResult);
                } else {
                    ToastUtil.show(horseLampResult.getMessage());
                }

            }
        });
    }

    /**
     * Joins all certification entries, then all transport entries, into one marquee string. If
     * both lists are empty, the marquee keeps its current text.
     */
    private void fillString(HorseLampResult horseLampResult) {
        List<String> stringList = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        if (horseLampResult.getData() != null) {
            List<HorseLampResult.DataBean.CyzCertificationListVosBean> cyzCertificationListVos = horseLampResult.getData().getCyzCertificationListVos();
            if (cyzCertificationListVos != null && horseLampResult.getData().getCyzCertificationListVos().size() > 0) {
                List<HorseLampResult.DataBean.CyzCertificationListVosBean> cyzCertificationListVos1 = horseLampResult.getData().getCyzCertificationListVos();
                for (int i = 0; i < cyzCertificationListVos1.size(); i++) {
                    String name = getName(cyzCertificationListVos1.get(i).getCyzName()) + "  " + DateUtil.getHumanTime(cyzCertificationListVos1.get(i).getCompleteTime())
                            + "加入云途的司机    ";
                    sb.append(name);
                }
            }
            List<HorseLampResult.DataBean.CyzTransportListVosBean> cyzTransportListVos = horseLampResult.getData().getCyzTransportListVos();
            if (cyzTransportListVos != null && cyzTransportListVos.size() > 0) {
                for (int i = 0; i < cyzTransportListVos.size(); i++) {
                    String result_data = getName(cyzTransportListVos.get(i).getCyzName()) + "  " + DateUtil.getHumanTime(cyzTransportListVos.get(i).getCompleteTime())
                            + "  " + cyzTransportListVos.get(i).getStartPlace() + "-" + cyzTransportListVos.get(i).getEndPlace() + "的运单成功完成运输   ";
                    sb.append(result_data);
                }
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                tvMarquee.setText(sb.toString());
            }
        }
    }

    /**
     * Masks a name to its first and last characters. "AB" gives "A**", "ABC" gives "A**C" and "A"
     * gives "A**A". Null or empty gives "".
     */
    private String getName(String reaName) {
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(reaName)) {
            return "";
        }
        for (int i = 0; i < reaName.length(); i++) {
            // Two-character names would otherwise get their second character appended after the
            // mask as well. The break keeps only the first one.
            if (reaName.length() == 2) {
                sb.append(reaName.charAt(i) + "**");
                break;
            }
            if (i == 0) {
                sb.append(reaName.charAt(i) + "**");
            }
            if (i == reaName.length() - 1) {
                sb.append(reaName.charAt(i));
            }
        }
        return sb.toString();
    }


    @OnClick(R.id.tv_close_desc)
    public void onViewClicked() {
        // Hides the news bar until the view is recreated.
        llMarqueContent.setVisibility(View.GONE);
    }

    /**
     * Declared as needing fine and coarse location permission. Fixes then arrive every 2000 ms in
     * high-accuracy mode.
     */
    @Permission(permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    private void getCity() {
        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                if (aMapLocation != null) {
                    // Error code 0 means a valid fix. Each one is stored in
                    // SavaLocationUtils.aMapLocation even after the city is known.
                    if (aMapLocation.getErrorCode() == 0) {

                        SavaLocationUtils.aMapLocation = aMapLocation;


                        //可在其中解析amapLocation获取相应内容。
                        int locationType = aMapLocation.getLocationType();
                        // Only the first fix while no city is set changes the city, saves the
                        // position and loads page 1. Later fixes never overwrite a city picked by
                        // the user.
                        if (TextUtils.isEmpty(mCity)) {

                            latitude = aMapLocation.getLatitude();
                            longitude = aMapLocation.getLongitude();
                            mCity = aMapLocation.getCity();
                            SaveLocation saveLocation = new SaveLocation();
                            saveLocation.setLon("" + longitude);
                            saveLocation.setLat("" + latitude);
                            saveLocation.setCity(mCity);
                            SharedPreferencesUtils.savePosition(getContext(), saveLocation);
                            if (!TextUtils.isEmpty(mCity)) {
                                toolbar.getTvLeft().setText(mCity);
                                // The address label shows the district while the toolbar shows the
                                // city.
                                mTvHomeAddress.setText(aMapLocation.getDistrict());
                            }

                            pageNumber = 1;
                            getDriveListInfo(false);


                        }

                    } else {
                        //定位失败:
                        //errCode 错误码, errInfo 错误信息, 详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // When locating fails, page 1 is still loaded once, without a city, so the
                        // list is not left blank. isFirstLocation stops repeated failures from
                        // reloading every interval.
                        if (isFirstLocation) {
                            isFirstLocation = false;
                            pageNumber = 1;
                            getDriveListInfo(false);
                        }

                    }
                }
            }
        });
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }


    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Fetches the first 10 credit entries with state 1. dataType 1 opens the credit list, and any
     * other value opens the transport page. Errors are only logged and open nothing.
     */
    public void judgeWhichPageJumpTo() {
        FinancialCreditListBody body = new FinancialCreditListBody();
        body.userId = ConfigUser.getInstance().getUserId();
        body.pageNum = 1;
        body.pageSize = 10;
        body.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body)).subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {

            @Override
            public void onNext(FinancialCreditListPayload value) {
                if (1 == value.dataType) {
                    Intent intent = new Intent(getActivity(), ActivityFinancialCreditList.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), TransportActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                android.util.Log.e("OkHttp", "----" + e.toString());

            }

            @Override
            public void onComplete() {
                super.onComplete();
                android.util.Log.e("OkHttp", "----onComplete");
            }
        });
    }


}
