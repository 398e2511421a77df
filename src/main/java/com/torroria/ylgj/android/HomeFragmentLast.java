/*
 * Drives a freight home screen with several parts: a location label, an advert banner, a
 * five-entry shortcut grid, a list of up to five nearby trucks and a three-column hot goods grid,
 * all inside a pull-to-refresh layout. A city name can come from the application's stored AMap
 * fix, a picked region or an Apollo location event. An asynchronous district search turns that
 * name into coordinates, and its callback reloads the banner, truck and goods sections. Those
 * three loaders share the refresh layout and the state layout, so the one that answers last
 * decides whether content or the error view is shown.
 */
package com.torroria.ylgj.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.annotations.Take;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.util.ViewUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigImageLoader;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.CommAdapter;
import com.torroria.ylgj.adapter.HotGoodsAdapter;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.base.WebViewDialogFragment;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.source.SourceListActivity;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.model.HomeHotGoodsPayload;
import com.torroria.ylgj.model.IndexIcon;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.utils.StringUtil;
import com.torroria.ylgj.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Receives clicks, pull-to-refresh, AMap geocode callbacks and district search callbacks; of
 * these, only the district callback feeds coordinates into the nearby truck request.
 */
public class HomeFragmentLast extends BaseFragment implements View.OnClickListener, OnRefreshListener, GeocodeSearch.OnGeocodeSearchListener, DistrictSearch.OnDistrictSearchListener {
    public static final String TAG = "HomeFragmentLast";
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_prompt_copywriter)
    TextView tvLogFailure;
    @BindView(R.id.new_banner)
    Banner mNewBanner;
    @BindView(R.id.gvIcon)
    RecyclerView gvIcon;
    @BindView(R.id.rv_home_fragment_hot_goods_list)
    RecyclerView rvHomeFragmentHotGoodsList;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(R.id.rv_fragment_home_new_recycleview)
    RecyclerView rvFragmentHomeNewRecycleview;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    /**
     * Both adapters start with empty lists so initData can attach them before any data arrives;
     * the loaders later swap data in with setNewData.
     */
    HotGoodsAdapter mHotAdapter = new HotGoodsAdapter(new ArrayList<>());
    SourceListAdapter mSourceListAdapter = new SourceListAdapter<>(this, new ArrayList());
    private BaseQuickAdapter mGvIconAdapter;
    /**
     * One request body is kept for the fragment's lifetime; judgeWhichPageJumpTo overwrites its
     * fields before each request.
     */
    FinancialCreditListBody body = new FinancialCreditListBody();
    /**
     * 当前视图的location
     */
    private AMapLocation mLocation;
    /**
     * Created once in initMaplistening and reused by every cityNameReverseQuery, which overwrites
     * the query's keywords each time; both stay null until initMaplistening runs.
     */
    private DistrictSearch search;
    private DistrictSearchQuery query;
    /**
     * Coordinates sent with the nearby truck request: copied from the stored fix in afterCreate,
     * then replaced by the centre of the first district found in onDistrictSearched; they stay 0.0
     * until one of these runs.
     */
    private double longitude;
    private double latitude;
    /**
     * Written only by onRegeocodeSearched, where it receives the same value as mCity.
     */
    String selectCity = "";
    /**
     * 当前视图的地址
     */
    String mCity = "北京市";

    /**
     * Order matters here: initData must run before setAMapLocation, because it creates the
     * district search that cityNameReverseQuery uses. The three loads at the end run with the
     * current coordinates, which are still 0.0 when no fix was stored; once the district search
     * answers, onDistrictSearched repeats all three with the centre it found.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initBanner();
        initData();
        commercialVoucherDialog();
        // Registers this fragment as the receiver of geocoding callbacks, which are handled in
        // onGeocodeSearched and onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        mLocation = ((App) getActivity().getApplication()).getLocation();
        // With no stored fix, the failure prompt is shown and the default city name is resolved
        // through the district search instead.
        if (mLocation == null) {
            tvLogFailure.setVisibility(View.VISIBLE);
            setAMapLocation("北京市", 116.397573, 39.908743);
        } else {
            setAMapLocation(mLocation.getCity(), mLocation.getLongitude(), mLocation.getLatitude());
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            tvLogFailure.setVisibility(View.GONE);
        }
        fetchAdverts();
        initAroundCarList();
        showHotGoodsList();
    }

    private OnMallClickListener mOnMallClickListener;
    /**
     * Created lazily by showUnReadMsgCount the first time there are unread messages, then reused
     * on each later call.
     */
    private QBadgeView badgeMessageCount;

    public void setOnMallClickListener(OnMallClickListener onMallClickListener) {
        mOnMallClickListener = onMallClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner only cycles while the fragment is started; onStop halts it again.
        mNewBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mNewBanner.stopAutoPlay();
    }

    /**
     * The left label reads 定位中... until a city is resolved. Tapping it opens the region picker,
     * whose result comes back through onCityPicked. The right label needs a stored user id:
     * without one, login() runs; otherwise the message center opens. Its unread badge is drawn by
     * showUnReadMsgCount.
     */
    private void initToolbar() {
        toolbar.getTvLeft().setText("定位中...");
        toolbar.getTvCenter().setText("找车");
        toolbar.getTvLeft().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_24dp, 0);
        // The tag string passed here must match the @Receive tag on onCityPicked, or picked
        // regions never reach this fragment.
        toolbar.getTvLeft().setOnClickListener(v -> RegionPickerDialogFragment.newInstance("HOME_PAGE_REGION_PICKED")
                .show(getChildFragmentManager()));
        toolbar.getTvRight().setText("筛选");
        toolbar.getTvRight().setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), MessageCenterActivity.class);
            if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                login();
            } else {
                startActivity(i);
            }
        });
    }

    private void initBanner() {
        ViewUtil.resizeByRatio(mNewBanner, 2.5f, 1f);
        mNewBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // FIT_XY stretches each image over the whole slot and ignores its aspect ratio;
                // Glide loads whatever object was handed to setImages, which fetchAdverts fills
                // with image URL strings.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(imageView.getContext()).load(o).into(imageView);
            }
        });
    }

    /**
     * Only sets up views, listeners and the district search; no network request starts here.
     */
    private void initData() {
        initGvIconRv();
        initHotGoodsList();
        initStateLayout();
        initSmartRefresh();
        initRecyclerView();
        initMaplistening();//初始化地图监听

    }

    private void initMaplistening() {
        // Must exist before any cityNameReverseQuery call, since that method uses search and query
        // without a null check.
        search = new DistrictSearch(getActivity());
        query = new DistrictSearchQuery();
        search.setOnDistrictSearchListener(this);
    }

    /**
     * Asks for page 1 with 10 nearby trucks for mCity at the current coordinates, then keeps only
     * the first five. For example, 8 results show the first 5, and 3 results show all 3. A null or
     * empty result is handed to the adapter as is, so its empty view appears, and the method
     * returns before the state layout switches to content.
     */
    public void initAroundCarList() {
        String userId = ConfigUser.getInstance().getUserId();
        bind(getDataLayer().getFreightDataSource().getAroundTruckList(
                1,10,userId , mCity, mCity, "", "", "", latitude,
                longitude,"", "", "", 0
        )).subscribe(new SimpleNextObserver<List<AroundTruckListResult.Truck>>() {
            @Override
            public void onNext(List<AroundTruckListResult.Truck> aroundTruckListResults) {
                // Called on both success and error, so the pull-to-refresh header closes whichever
                // way the request ends.
                finishRefresh();

                //最多截取5条数据
                List<AroundTruckListResult.Truck> truckList=new ArrayList<>();
                if (aroundTruckListResults==null||aroundTruckListResults.size()==0){
                    mSourceListAdapter.setNewData(aroundTruckListResults);
                    mSourceListAdapter.notifyDataSetChanged();
                    return;
                }else if (aroundTruckListResults.size()==4){
                    truckList.add(aroundTruckListResults.get(0));
                    truckList.add(aroundTruckListResults.get(1));
                    truckList.add(aroundTruckListResults.get(2));
                    truckList.add(aroundTruckListResults.get(3));
                }else if (aroundTruckListResults.size()==3){
                    truckList.add(aroundTruckListResults.get(0));
                    truckList.add(aroundTruckListResults.get(1));
                    truckList.add(aroundTruckListResults.get(2));
                }else if (aroundTruckListResults.size()==2){
                    truckList.add(aroundTruckListResults.get(0));
                    truckList.add(aroundTruckListResults.get(1));
                }else if (aroundTruckListResults.size()==1){
                    truckList.add(aroundTruckListResults.get(0));
                }else if (aroundTruckListResults.size()>=5){
                    truckList.add(aroundTruckListResults.get(0));
                    truckList.add(aroundTruckListResults.get(1));
                    truckList.add(aroundTruckListResults.get(2));
                    truckList.add(aroundTruckListResults.get(3));
                    truckList.add(aroundTruckListResults.get(4));
                }
                stateLayout.toContent();
                mSourceListAdapter.setNewData(truckList);
                mSourceListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                finishRefresh();
                // A failure switches to the error view; tapping it retries through the handler set
                // in initStateLayout.
                stateLayout.toError();
            }
        });
    }

    /**
     * With vertical scrolling and nested scrolling turned off, the list lays out all of its rows
     * and moves with the surrounding content instead of scrolling on its own.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // On the first simple click, the adapter is handed to handleItemClickByDeviceType, which
        // installs an item-click listener on it.
        rvFragmentHomeNewRecycleview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleItemClickByDeviceType(adapter);
            }
        });
        rvFragmentHomeNewRecycleview.setNestedScrollingEnabled(false);
        rvFragmentHomeNewRecycleview.setLayoutManager(manager);
        rvFragmentHomeNewRecycleview.setAdapter(mSourceListAdapter);
        // The adapter shows this view whenever its data is empty or null; it is inflated against
        // mRootView for layout params but is not attached to it.
        mSourceListAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.capa_empty_layout, (ViewGroup) mRootView, false));
        mSourceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's data; a null entry ends the
                // click with no action.
                AroundTruckListResult.Truck truck = (AroundTruckListResult.Truck) adapter.getData().get(position);
                if (truck == null) {
                    return;
                }
                // Login is judged by an empty stored user id. In that case a dialog offers login,
                // and login() runs only when the callback reports which equal to 1.
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    OrderStateSettings.createDialog(getActivity(), "提示", "请先登录", null, "登录", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog, int which) {
                            if (which == 1) {
                                login();
                            }
                        }
                    }).show();
                } else {
                    // Opens the driver introduction page for the truck's getCyzId value.
                    SRouter.nav(new DriverIntroduceRoute(truck.getCyzId()));
                }
            }
        });
    }

    private void initStateLayout() {
        // Both the error view and the empty view retry through autoRefresh, which reaches
        // onRefresh through the listener registered in initSmartRefresh.
        stateLayout.getErrorView().setOnClickListener(v -> {
            stateLayout.toContent();
            srlFragmentHomeNewList.autoRefresh();
        });
        stateLayout.getEmptyView().setOnClickListener(v -> onVisible());
    }

    private void initSmartRefresh() {
        srlFragmentHomeNewList.setOnRefreshListener(this);
        // Load-more is off, so the only gesture the layout handles is pull-down refresh.
        srlFragmentHomeNewList.setEnableLoadMore(false);
        srlFragmentHomeNewList.setEnableScrollContentWhenLoaded(true);
    }

    private void initHotGoodsList() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rvHomeFragmentHotGoodsList.setLayoutManager(manager);//第二个参数是列数
        rvHomeFragmentHotGoodsList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each goods item is cast to a DataBean, and its numeric id is passed as a string
                // to the product detail dialog.
                HomeHotGoodsPayload.DataBean dataBean = (HomeHotGoodsPayload.DataBean) adapter.getData().get(position);
                nav2ProductDetailPage(String.valueOf(dataBean.getId()));
            }
        });
        rvHomeFragmentHotGoodsList.setAdapter(mHotAdapter);
    }

    /**
     * Every resume re-reads the application's fix and starts a district search, so all three
     * sections reload each time the fragment returns. The city falls back to the province only
     * when the city is the empty string. If the result is still null or empty, the label shows 北京市
     * and the failure prompt stays visible. The method ends by refreshing the unread badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        mLocation = ((App) getActivity().getApplication()).getLocation();
        if (null == mLocation) {
            mCity = "北京市";
            tvLogFailure.setVisibility(View.VISIBLE);
            cityNameReverseQuery(mCity);
        } else {
            mCity = mLocation.getCity();
            if ("".equals(mCity)) {
                mCity = mLocation.getProvince();
            }
            if (TextUtils.isEmpty(mCity)) {
                toolbar.getTvLeft().setText("北京市");
                tvLogFailure.setVisibility(View.VISIBLE);
            } else {
                // The label shows the shortened city name, while mCity keeps the full name that
                // the queries use.
                toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
                tvLogFailure.setVisibility(View.GONE);
            }
            cityNameReverseQuery(mCity);
        }
        showUnReadMsgCount();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Installs an item-click listener on the given adapter that behaves the same as the one set in
     * initRecyclerView: it either asks for login or opens the driver page for the tapped truck.
     */
    private void handleItemClickByDeviceType(BaseQuickAdapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AroundTruckListResult.Truck truck = (AroundTruckListResult.Truck) adapter.getData().get(position);
                if (truck == null) {
                    return;
                }
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    OrderStateSettings.createDialog(getActivity(), "提示", "请先登录", null, "登录", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog, int which) {
                            if (which == 1) {
                                login();
                            }
                        }
                    }).show();
                } else {
                    SRouter.nav(new DriverIntroduceRoute(truck.getCyzId()));
                }
            }
        });
    }

    /**
     * Switches back to content and starts a refresh, which reloads the three sections through
     * onRefresh.
     */
    public void onVisible() {
        stateLayout.toContent();
        srlFragmentHomeNewList.autoRefresh();
    }

    public void nav2ProductDetailPage(String productId) {
        // Shows the product page as a dialog fragment on the parent fragment manager, keyed by the
        // dialog's own TAG.
        ProductWrapperDialogFragment.newInstance(productId).show(getFragmentManager(), ProductWrapperDialogFragment.TAG);
    }

    /**
     * On success, this replaces the goods data and switches the state layout to content; on error,
     * it shows the error view. The truck loader toggles the same layout, so whichever request
     * finishes last decides what is visible.
     */
    private void showHotGoodsList() {
        bind(getDataLayer().getFreightDataSource().getFirstPageHotGoodsList())
                .subscribe(new SimpleNextObserver<HomeHotGoodsPayload>() {

                    @Override
                    public void onNext(HomeHotGoodsPayload s) {
                        finishRefresh();
                        mHotAdapter.setNewData(s.getData());
                        mHotAdapter.notifyDataSetChanged();
                        stateLayout.toContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        stateLayout.toError();
                    }
                });
    }

    private void fetchAdverts() {
        // Only a response code of 200 shows the banner; any other code, and any request error,
        // hides it.
        bind(getDataLayer().getFreightDataSource().getMallAdvertList(5, 2))
                .subscribe(new SimpleNextObserver<HomeFragmentAdvertPayload>() {
                    @Override
                    public void onNext(HomeFragmentAdvertPayload s) {
                        finishRefresh();
                        switch (s.getCode()) {
                            case 200:
                                mNewBanner.setVisibility(View.VISIBLE);
                                List<HomeFragmentAdvertPayload.DataBean> data = s.getData();
                                ArrayList<Object> images = new ArrayList<>();

                                // The images list keeps the advert order, so a banner position is
                                // also a valid index into data.
                                for (int i = 0; i < data.size(); i++) {
                                    images.add(data.get(i).getImgUrl());
                                }
                                mNewBanner.setImages(images);
                                mNewBanner.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                        // The click looks up the tapped advert by the same
                                        // position; an empty link does nothing, and any other link
                                        // opens a web dialog titled 详情.
                                        String targetUrl = data.get(position).getHttpUrl();
                                        if (TextUtils.isEmpty(targetUrl)) {
                                            return;
                                        }
                                        WebViewDialogFragment.newInstance(targetUrl, "详情")
                                                .show(getFragmentManager(), null);

                                    }
                                });
                                mNewBanner.start();
                                break;
                            default:
                                mNewBanner.setVisibility(View.GONE);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh();
                        mNewBanner.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The null check lets callbacks that arrive after the views are gone return quietly. All three
     * loaders call this, so the first one to finish closes the refresh header and marks it
     * successful.
     */
    private void finishRefresh() {
        if (srlFragmentHomeNewList == null) {
            return;
        }
        srlFragmentHomeNewList.finishRefresh(true);
    }


    /**
     * 判断跳转的页面
     * 发送userId、pageNum、pageSize、state
     * 根据返回的dataType跳转页面
     */
    public void judgeWhichPageJumpTo() {
        // Fills the shared body with the user id, page 1, size 10 and state 1. A response dataType
        // of 1 opens the credit list activity; any other value starts an intent for
        // FragmentFinancialCredit. No onError is overridden here, so failures go to
        // SimpleNextObserver's own handling.
        body.userId = ConfigUser.getInstance().getUserId();
        body.pageNum = 1;
        body.pageSize = 10;
        body.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload payload) {
                        if (1 == payload.dataType) {//跳转列表页面
                            Intent intent = new Intent(getContext(), ActivityFinancialCreditList.class);
                            startActivity(intent);
                        } else {//跳转普通页面
                            Intent intent = new Intent(getContext(), FragmentFinancialCredit.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 请求商业保险是否显示的接口
     */
    private void commercialVoucherDialog() {
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow()).subscribe(new SimpleNextObserver<CPCNorInsuranceIsShowResult>() {
            @Override
            public void onNext(CPCNorInsuranceIsShowResult cpcNorInsuranceIsShowResult) {
                cpcNorInsuranceIsShowResult.getLoanEntry();
            }
        });
    }

    /**
     * Reloads with the current mCity and coordinates; a pull does not run a new district search.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fetchAdverts();
        initAroundCarList();
        showHotGoodsList();
    }

    @Receive("HOME_PAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult cityPick) {
        boolean hasDistrict = cityPick.hasDistrict();
        if (!hasDistrict) {
            cityNameReverseQuery(cityPick.getCityName());
        } else {
            cityNameReverseQuery(cityPick.getDistrictName());
        }
        mCity = cityPick.getCityName();
        if (TextUtils.isEmpty(mCity)) {
            toolbar.getTvLeft().setText("北京市");
        } else {
            toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
        }
        Apollo.emit("home_page_region_picked_changed", cityPick, true);
    }

    private LocationSource.OnLocationChangedListener mListener;
    private Marker localMarker;
    private GeocodeSearch geocoderSearch;

    @Receive("GAODE_CURRENT_LOCATION_CHANGED")
    @Take(1)
    public void onLocationChanged(AMapLocation amapLocation) {
        // The city falls back first to the province, then to 北京市. For example, city "" with
        // province "河北省" gives mCity "河北省". A null location only sets the failure state and 北京市
        // without starting a search, so the previous coordinates stay in use.
        if (amapLocation != null) {
            tvLogFailure.setVisibility(View.GONE);
            if (mLocation == null) {
                // The same event is re-emitted with this fix only when the fragment held no
                // location before, so later fixes are not rebroadcast from here.
                Apollo.emit("GAODE_CURRENT_LOCATION_CHANGED", amapLocation);
            }
            mLocation = amapLocation;
            if (mListener != null)
                mListener.onLocationChanged(mLocation);
            if (localMarker != null) {
                localMarker.remove();
                localMarker = null;
            }
            mCity = amapLocation.getCity();
            if ("".equals(mCity)) {
                mCity = amapLocation.getProvince();
            }
            if ("".equals(mCity)) {
                mCity = "北京市";
            }
            toolbar.getTvLeft().setText(ProvincesToStreamlineUtil.getSimplificationCity(mCity));
            //根据城市去查询他的经纬度
            cityNameReverseQuery(mCity);


        } else {
            mLocation = amapLocation;
            mCity = "北京市";
            tvLogFailure.setVisibility(View.VISIBLE);
        }
    }

    @Receive("around_truck_start_address_changed")
    public void onAroundTruckStartAddressChanged(RegionPickerDialogFragment.RegionResult result) {
        boolean hasDistrict = result.hasDistrict();
        if (!hasDistrict) {
            cityNameReverseQuery(result.getCityName());
        } else {
            cityNameReverseQuery(result.getDistrictName());
        }
        mCity = result.getCityName();
        if (TextUtils.isEmpty(mCity)) {
            mCity = "北京市";
        }
        toolbar.getTvLeft().setText(mCity);
    }


    /**
     * The label gets the shortened name, or 北京市 when shortening yields an empty string; the
     * district search still uses the full name that was passed in.
     */
    private void setAMapLocation(String city, double log, double lat) {
        String shortCity = ProvincesToStreamlineUtil.getSimplificationCity(city);
        shortCity = TextUtils.isEmpty(shortCity) ? "北京市" : shortCity;
        toolbar.getTvLeft().setText(shortCity);
        //根据城市查询经纬度
        cityNameReverseQuery(city);
    }


    /**
     * The search is asynchronous: its answer arrives in onDistrictSearched, which updates the
     * coordinates and reloads the sections. Boundary data is requested with each search.
     */
    private void cityNameReverseQuery(String cityName) {
        query.setKeywords(cityName);
        query.setShowBoundary(true);
        search.setQuery(query);
        search.searchDistrictAnsy(); // 开始搜索
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        ToastUtil.show(getActivity(), "无法获取地址信息");
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // AMap reports success as 1000. The city is replaced by the province when it is empty or
        // contains "{", and the result is written to both mCity and selectCity.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                mCity = result.getRegeocodeAddress().getCity();
                if ("".equals(mCity) || mCity.contains("{")) {
                    mCity = result.getRegeocodeAddress().getProvince();
                }
                selectCity = mCity;
            }
        }
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        //解析result获取区域信息
        if (districtResult.getDistrict() != null && districtResult.getDistrict().size() > 0) {
            longitude = districtResult.getDistrict().get(0).getCenter().getLongitude();
            latitude = districtResult.getDistrict().get(0).getCenter().getLatitude();
        }
        fetchAdverts();
        initAroundCarList();
        showHotGoodsList();
    }

    private CommAdapter<IndexIcon.IconBean> commAdapter;
    private List<IndexIcon.IconBean> tBeanList;

    /**
     * Builds the shortcut grid from createMenuData. Each icon is forced to 30 dp square with 5 px
     * padding. A remote image is used when getIconImg is non-empty; otherwise the bundled resource
     * is shown.
     */
    private void initGvIconRv() {
        mGvIconAdapter = new BaseQuickAdapter<IndexIcon.IconBean, BaseViewHolder>(R.layout.item_index_icon, createMenuData()) {
            @Override
            protected void convert(BaseViewHolder helper, IndexIcon.IconBean item) {
                if (item == null) {
                    return;
                }
                TextView tv = helper.getView(R.id.tvIcon);
                ImageView iv = helper.getView(R.id.imgIocn);
                tv.setTextSize(13);
                tv.setText(item.getIconName());
                ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
                iv.setPadding(5,5,5,5);
                if (layoutParams != null) {
                    layoutParams.width = SizeUtils.dp2px(30);
                    layoutParams.height = SizeUtils.dp2px(30);
                    iv.setLayoutParams(layoutParams);
                }
                if (!StringUtil.isEmpty(item.getIconImg())) {

                    ConfigImageLoader.getInstance().loadImg((ImageView) helper.getView(R.id.imgIocn), item.getIconImg(), helper.getAdapterPosition());
                } else {
                    helper.setImageResource(R.id.imgIocn, item.getIconResId());
                }
                // setGone(id, true) makes the view visible, so the hot flag appears only on the
                // item at position 1.
                helper.setGone(R.id.hotFlag, helper.getAdapterPosition() == 1);
            }
        };

        mGvIconAdapter.setEnableLoadMore(false);
        mGvIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order in createMenuData; reordering the menu means changing
                // these cases to match.
                switch (position) {
                    case 0:
                        // Entry 0 checks isLogin and falls back to login(); entry 1 makes the same
                        // check but opens LoginActivity directly.
                        if (ConfigUser.getInstance().isLogin()) {
                            //货运订单
                            SRouter.nav(new ShipOrderMainRoute());
                        } else {
                            ToastUtils.show("请先登录");
                            login();
                        }
                        break;
                    case 1:
                        //一键找货
                        if (ConfigUser.getInstance().isLogin()) {
                            startActivity(new Intent(getActivity(), SourceListActivity.class));

                        } else {
                            ToastUtils.show("请先登录");
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case 2:
                        //二手货车
                        ARouter.getInstance().build("/mall/truk/truk_list_path").navigation();
                        break;
                    case 3:
                        //一键找仓
                        SingleWebViewActivity.startAction(getActivity(), "http://m.warehouse.example", "一键找仓");
                        break;
                    case 4:
                        //同城配送：已安装则打开，否则跳转下载页
                        if (getActivity() == null) {
                            return;
                        }
                        PackageManager packageManager = getActivity().getPackageManager();
                        // The launch intent is null when the package is not installed; in that
                        // case a VIEW intent opens the download page instead.
                        Intent intent = packageManager.getLaunchIntentForPackage("cn.torroria.cityfreight");
                        if (intent != null) {
                            startActivity(intent);
                        } else {
                            intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            String download = "http://a.app.qq.com/o/simple.jsp?pkgname=cn.torroria.cityfreight";
                            Uri content_url = Uri.parse(download);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        // Five columns match the five menu entries, so the grid fills one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gvIcon.setLayoutManager(gridLayoutManager);
        gvIcon.setAdapter(mGvIconAdapter);
    }

    /**
     * 创建公共类目数据
     */
    private List<IndexIcon.IconBean> createMenuData() {
        // The order of entries here sets which case in the click switch of initGvIconRv handles
        // each one.
        List<IndexIcon.IconBean> tIconBeans = new ArrayList<>();
        tIconBeans.add(new IndexIcon.IconBean("货运订单", R.mipmap.ic_home_menu_order));
        tIconBeans.add(new IndexIcon.IconBean("一键找货", R.mipmap.ic_home_menu_source));
        tIconBeans.add(new IndexIcon.IconBean("二手货车", R.mipmap.ic_home_menu_second_truck));
        tIconBeans.add(new IndexIcon.IconBean("一键找仓", R.mipmap.ic_home_menu_find_cang));
        tIconBeans.add(new IndexIcon.IconBean("同城配送", R.mipmap.ic_home_menu_city_service));
        return tIconBeans;
    }

    /**
     * Reads the unread count from the shared user config. A count of 0 hides an existing badge and
     * returns. Otherwise the badge is created once on the right toolbar label, and any count above
     * 99 is shown as "99+": 150 shows "99+", while 7 shows 7.
     */
    private void showUnReadMsgCount() {
        int unReadCount = ConfigModuleCommon.getSUser().getUnReadMessageCount();
        if (unReadCount == 0) {
            if (badgeMessageCount != null) {
                badgeMessageCount.hide(false);
            }
            return;
        }
        if (badgeMessageCount == null) {
            badgeMessageCount = new QBadgeView(getActivity());
            badgeMessageCount.bindTarget(toolbar.getTvRight())
                    .setBadgeBackgroundColor(Color.parseColor("#FF4628"))
                    .setBadgeTextSize(8, true)
                    .setShowShadow(false)
                    .setGravityOffset(0, 18, false)
                    .setBadgeGravity(Gravity.END | Gravity.TOP);
        }
        if (unReadCount > 99) {
            badgeMessageCount.setBadgeText("99+");
        } else {
            badgeMessageCount.setBadgeNumber(unReadCount);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected String getPageName() {
        return "首页Fragment";
    }

    public interface OnMallClickListener {
        void onMallClickListener();
    }
}
