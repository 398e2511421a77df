/*
 * Shows where a carrier's driver is on an order's route on a 2D map. onCreate injects router
 * arguments, binds the layout and prepares the map, route search and geocoder, then calls
 * fetchLocation. That call loads the order's track and drops start and arrival markers. It then
 * sends the points to searchRouteResult, whose answer arrives in onDriveRouteSearched and is drawn
 * as a driving overlay. It also sends the last GPS point to getAddressByLatlng, whose answer in
 * onRegeocodeSearched places a "latest position" marker. The callbacks share mMap,
 * list_latLatLonPoints, mEndPoint and latLngNew with fetchLocation. Most navigation-listener
 * methods have empty bodies.
 */
package com.torroria.ylgj.ui.order;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ToastUtils;
import com.torroria.app.App;
import com.torroria.common.router.PathConstants;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.CarrierLocationResult;
import com.torroria.ylgj.model.OrderDriverTrack;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/driver/driver_location_path")
public class CarrierRealTimeLocationActivity extends BaseActivity
        implements AMapNaviListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener, PathConstants {
    /**
     * Extra keys written by startAction and read back by receivePrams when the router did not
     * supply a carrier id.
     */
    public static final String ARG_ID = "arg_id";
    public static final String ARG_PHONE = "arg_phone";
    public static final String ARG_BIDID = "arg_bidid";

    /**
     * GPS track points in the order the server returned them; the last one becomes the latest
     * known position.
     */
    private List<LatLng> mOriginList = new ArrayList<>();
    /**
     * Start, arrival and every track point; used only to build the camera bounds so all of them
     * fit on screen.
     */
    private List<LatLng> allLatList = new ArrayList<>();
    /**
     * Order id passed to getOrderDriverTrack; injected under "ORDER_ID" or replaced from ARG_BIDID
     * in receivePrams.
     */
    @Autowired(name = "ORDER_ID")
    String mBidId;
    /**
     * Map that every marker and the driving overlay are drawn on; onDestroy sets it to null, and
     * the route and geocode callbacks return early when it is null.
     */
    private com.amap.api.maps2d.AMap mMap;
    /**
     * Reverse geocoder whose results come back to this activity's own onRegeocodeSearched.
     */
    private GeocodeSearch geocodeSearch;
    DrivingRouteOverlay drivingRouteOverlay;
    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_summary)
    LinearLayout mLlSummary;
    /**
     * Separate geocoder built by initGeoSearch; its anonymous listener writes the found address
     * into mTvLocation rather than adding a marker.
     */
    GeocodeSearch mSearch;
    @Autowired(name = "TELEPHONE_NUMBER")
    String mPhone;
    private com.amap.api.maps2d.model.Marker mStartMarker;
    private com.amap.api.maps2d.model.Marker mEndMarker;
    private com.amap.api.maps2d.model.Marker mMarker;
    private Marker mNewMarker;
    /**
     * Last track point, stored before the reverse-geocode query starts so that onRegeocodeSearched
     * knows where to put the car marker.
     */
    private LatLng latLngNew;
    private DriveRouteResult driveRouteResult;
    private RouteSearch routeSearch;
    /**
     * Arrival coordinate, handed to the route overlay through setEndPoint.
     */
    private LatLonPoint mEndPoint;
    private AMapNavi mAMapNavi;
    private AMap mAmap;
    /**
     * Route overlays keyed by route index; drawRoutes adds to it and clearRoute removes every
     * entry from the map.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    /**
     * When this is "4", fetchLocation appends the arrival point as the last route point.
     */
    @Autowired(name = "state")
    String orderStatus;
    /**
     * 开始坐标集
     */
    private List<NaviLatLng> startList = new ArrayList<NaviLatLng>();
    /**
     * 途径点坐标集合
     */
    private List<NaviLatLng> wayList = new ArrayList<NaviLatLng>();
    /**
     * 终点坐标集合［建议就一个终点］
     */
    private List<NaviLatLng> endList = new ArrayList<NaviLatLng>();
    /**
     * 路线经纬度点集合（起点、轨迹点，已完成订单再加终点）
     */
    private List<com.amap.api.services.core.LatLonPoint> list_latLatLonPoints = new ArrayList<>();

    /**
     * This id comes from the wallet module's R class, not from the app's own R like the other
     * bound views.
     */
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    /**
     * Also serves as a marker: if it is still null after injection, receivePrams reloads all three
     * values from the intent extras.
     */
    @Autowired(name = "CYZ_ID")
    String mCarrierId;

    /**
     * Order matters: inject runs first so that receivePrams sees the router values. init runs
     * after setContentView because it uses the bound views. geocodeSearch is created before
     * fetchLocation because that call's result handler calls getAddressByLatlng.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        setContentView(R.layout.fragment_dialog_carrier_real_time_location);

        init(savedInstanceState);

        // 初始化geocodeSearch 为了定位位置
        geocodeSearch = new GeocodeSearch(this);
        // 逆地理请求
        geocodeSearch.setOnGeocodeSearchListener(this);
        // 拿到数据并展示
        fetchLocation();
    }

    /**
     * Forwards the lifecycle to the MapView, which needs onResume, onPause and onDestroy alongside
     * its onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    /**
     * Dismisses the route progress dialog so that it does not outlive the activity. Clearing mMap
     * makes late route and geocode callbacks stop early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dissmissProgressDialog();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mMap != null) {
            mMap = null;
        }
    }

    /**
     * routeSearch is created first so searchRouteResult can use it. receivePrams runs before
     * initPhone, which reads mPhone.
     */
    private void init(Bundle savedInstanceState) {
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        receivePrams();
        initToolbar();
        initMapView(savedInstanceState);
        initPhone();
    }

    /**
     * Tapping the number opens the dialer prefilled with "tel:" plus mPhone; ACTION_DIAL lets the
     * user place the call.
     */
    private void initPhone() {

        mTvPhone.setText(mPhone);
        mTvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
                startActivity(intent);
            }
        });
    }

    /**
     * Uses its own geocoder, so its results only change the location text and never add a marker.
     */
    private void initGeoSearch() {
        mSearch = new GeocodeSearch(this);

        mSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Treats 1000 as success; any other code, or a missing formatted address, leaves
                // the text unchanged.
                if (i == 1000) {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                        mTvLocation.setAnimation(AnimationUtils.loadAnimation(App.Companion.getInstance(), R.anim.capa_fade_in));
                        mTvLocation.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                        mTvLocation.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * When mCarrierId is null, mPhone and mBidId are overwritten by the extras too, even if the
     * router set them; missing extras become null.
     */
    private void receivePrams() {
        if (mCarrierId == null) {
            mCarrierId = getIntent().getStringExtra(ARG_ID);
            mPhone = getIntent().getStringExtra(ARG_PHONE);
            mBidId = getIntent().getStringExtra(ARG_BIDID);
        }

        Log.e("ppp", "-------------mBidId--------" + mBidId);


    }

    /**
     * Explicit launch; bidId reaches mBidId through receivePrams because no CYZ_ID is injected on
     * this path.
     */
    public static void startAction(Context context, String arg, String phone, String bidId) {
        Intent intent = new Intent(context, CarrierRealTimeLocationActivity.class);
        intent.putExtra(ARG_ID, arg);
        intent.putExtra(ARG_PHONE, phone);
        intent.putExtra(ARG_BIDID, bidId);
        context.startActivity(intent);
    }

    private void initToolbar() {

        mToolbar.backMode(this, "司机定位");
    }

    private void initMapView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * Fetches the map only once, so repeated calls keep the same instance.
     */
    private void initMap() {
        if (mMap == null) {
            mMap = mMapView.getMap();
        }
    }

    /**
     * Only a response whose state is "0" is drawn. Coordinates arrive as strings and go through
     * Double.parseDouble, so a malformed value throws. Example: three track points and orderStatus
     * "4" make list_latLatLonPoints start, t1, t2, t3, arrival (five points). The route then runs
     * from start to arrival, allLatList holds five bounds points, and latLngNew is t3.
     */
    private void fetchLocation() {
        bind(getDataLayer().getFreightDataSource().getOrderDriverTrack(mBidId))
                .subscribe(new Consumer<OrderDriverTrack>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void accept(OrderDriverTrack bean) throws Exception {
                        if ("0".equals(bean.getState())) {
                            LatLng startLatLng1 = new LatLng(Double.parseDouble(bean.getData().getFreightDetail().getRequirement().getStartLat()), Double.parseDouble(bean.getData().getFreightDetail().getRequirement().getStartLon()));
                            mStartMarker = mMap.addMarker(new MarkerOptions().position(startLatLng1).title("出货点").snippet(bean.getData().getFreightDetail().getRequirement().getStartAddress() + bean.getData().getFreightDetail().getRequirement().getStartAddressDetail())
                                    .draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_start)));
                            double arriveLat = Double.parseDouble(bean.getData().getFreightDetail().getRequirement().getArriveLat());
                            double arriveLon = Double.parseDouble(bean.getData().getFreightDetail().getRequirement().getArriveLon());
                            mEndPoint = new com.amap.api.services.core.LatLonPoint(arriveLat, arriveLon);
                            LatLng endLatLng = new LatLng(arriveLat, arriveLon);

                            // Start and arrival go into the bounds list first, so the camera
                            // covers them even when there is no track.
                            allLatList.add(startLatLng1);
                            allLatList.add(endLatLng);

                            mEndMarker = mMap.addMarker(new MarkerOptions().position(endLatLng).title("到货点").snippet(bean.getData().getFreightDetail().getRequirement().getArriveAddress() + bean.getData().getFreightDetail().getRequirement().getArriveAddressDetail())
                                    .draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_end)));

                            // The route list always begins with the start, so index 0 is the route
                            // origin.
                            list_latLatLonPoints.add(new LatLonPoint(startLatLng1.latitude, startLatLng1.longitude));
                            for (int i = 0; i < bean.getData().getGpsTrack().size(); i++) {

                                com.amap.api.services.core.LatLonPoint lonPoint = new com.amap.api.services.core.LatLonPoint(bean.getData().getGpsTrack().get(i).getLat(), bean.getData().getGpsTrack().get(i).getLon());
                                LatLng latLng = new LatLng(bean.getData().getGpsTrack().get(i).getLat(), bean.getData().getGpsTrack().get(i).getLon());
                                mOriginList.add(latLng);
                                list_latLatLonPoints.add(lonPoint);
                                allLatList.add(latLng);
                            }

                            Log.e("name", orderStatus + "------");
                            if (!TextUtils.isEmpty(orderStatus)) {
                                if ("4".equals(orderStatus)) {
                                    list_latLatLonPoints.add(new LatLonPoint(arriveLat, arriveLon));
                                }
                            }

                            // With no track and a status other than "4", only the start is in the
                            // list, so no route is requested.
                            if (list_latLatLonPoints != null && list_latLatLonPoints.size() > 1)
                                searchRouteResult(list_latLatLonPoints.get(0), list_latLatLonPoints.get(list_latLatLonPoints.size() - 1));

                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            for (int i = 0; i < allLatList.size(); i++) {
                                builder.include(allLatList.get(i));
                            }
                            // The padding of 7 is in screen pixels around the bounds.
                            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 7));
                            // With no track points there is no latest position, so no reverse
                            // geocode runs and no car marker appears.
                            if (mOriginList != null && mOriginList.size() > 0) {
                                latLngNew = new LatLng(mOriginList.get(mOriginList.size() - 1).latitude,
                                        mOriginList.get(mOriginList.size() - 1).longitude);
                                getAddressByLatlng(latLngNew);
                            }
                        }

                    }
                });
    }

    /**
     * The dialog is shown on the calling thread before the worker thread starts.
     * onDriveRouteSearched dismisses it, so every request must reach that callback.
     */
    public void searchRouteResult(com.amap.api.services.core.LatLonPoint startPoint, com.amap.api.services.core.LatLonPoint endPoint) {
        showProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, list_latLatLonPoints, null, "");
                routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

            }
        }).start();
    }

    /**
     * Removes the previous marker first, so at most one marker from this method is on the map.
     */
    private void renderMarker(CarrierLocationResult locationResult) {
        LatLng latLng = new LatLng(locationResult.getLat(), locationResult.getLon());
        if (mMarker != null) {
            mMarker.remove();
        }

        mMarker = mMap.addMarker(new MarkerOptions().anchor(0.4f, 0.5f).position(latLng)
                .draggable(false).title("装货点").snippet("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_start)));
        moveCamera(latLng);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    public void moveCamera(LatLng latLng) {

    }

    /**
     * Removes every overlay from the map before emptying the array, so no line is left drawn
     * without a reference.
     */
    private void clearRoute() {
        for (int i = 0; i < routeOverlays.size(); i++) {
            RouteOverLay routeOverlay = routeOverlays.valueAt(i);
            routeOverlay.removeFromMap();
        }
        routeOverlays.clear();
    }

    /*
    * 显示进度框
    */
    private ProgressDialog progDialog = null;

    /**
     * Reuses a single dialog instance; it can be cancelled with Back, and it is reconfigured on
     * every show.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在计算路线...");
        progDialog.show();
    }

    /*
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 路线类型
     */
    private int drivingMode = 0;

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    /**
     * Flattens the tilt before drawing, turns off traffic colouring, and stores the overlay under
     * its index so clearRoute can remove it later.
     */
    private void drawRoutes(int routeIndex, AMapNaviPath path) {
        mAmap.moveCamera(com.amap.api.maps.CameraUpdateFactory.changeTilt(0));
        RouteOverLay routeOverLay = new RouteOverLay(mAmap, path, this);
        routeOverLay.setTrafficLine(false);
        routeOverLay.addToMap();
        routeOverlays.put(routeIndex, routeOverLay);
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    /**
     * Searches within 500 metres of the point in AMap coordinates; the result goes to
     * onRegeocodeSearched through the listener set in onCreate.
     */
    private void getAddressByLatlng(LatLng latLng) {
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Puts a car marker at latLngNew with the address as its snippet and opens its info window at
     * once. Each successful call adds a new marker, and mNewMarker keeps only the most recent one.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 查询失败或无地址时不添加标记
        if (mMap == null || rCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null
                || regeocodeResult.getRegeocodeAddress().getFormatAddress() == null) {
            return;
        }
        //解析result获取地址描述信息
        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        Log.e("查询经纬度对应详细地址:-------------", address);
        mNewMarker = mMap.addMarker(new MarkerOptions().position(latLngNew).title("最新位置").snippet(address)
                .draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.car_mark)));
        mNewMarker.showInfoWindow();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * The dialog is dismissed first so that it closes on every outcome, including errors and a
     * destroyed map. On success only the first path is drawn, with the same point list as
     * waypoints.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        dissmissProgressDialog();
        if (mMap == null) {
            return;
        }
        if (errorCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null
                    && driveRouteResult.getPaths().size() > 0) {
                this.driveRouteResult = driveRouteResult;
                final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                drivingRouteOverlay = new DrivingRouteOverlay(
                        this, mMap, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(),
                        list_latLatLonPoints);

                drivingRouteOverlay.setEndPoint(mEndPoint);
                drivingRouteOverlay.setNodeIconVisibility(false);//不显示节点图标
                // Clears anything this overlay drew before so that addToMap starts from empty;
                // then zoomToSpan fits the camera to the route.
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.setRouteWidth(12.0f);
                drivingRouteOverlay.addToMap();
                drivingRouteOverlay.zoomToSpan();
                dissmissProgressDialog();
            } else {
                ToastUtils.showLong(R.string.no_result);
            }
        } else if (errorCode == 27) {
            ToastUtils.showLong(R.string.error_network);
        } else if (errorCode == 32) {
            ToastUtils.showLong(R.string.error_key);
        } else {
            ToastUtils.showLong(getString(R.string.error_other) + errorCode);
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * Name this screen reports to BaseActivity.
     */
    @NonNull
    @Override
    protected String getPageName() {
        return "司机位置";
    }
}
