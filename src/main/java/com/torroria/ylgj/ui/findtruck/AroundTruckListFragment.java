/*
 * Shows a paged list of trucks near a chosen start point, optionally filtered by destination, and
 * opens a driver's page when a row is tapped, after a login prompt if no user id is stored. Start
 * and end regions come from region picker dialogs and from events received through Apollo. Each
 * path updates the shared start and end city and district fields and the longitude and latitude,
 * then calls fetchContent(false). getSourceObservable reads those fields to build each request, so
 * they must be set before the fetch. For picked start regions, an async district search replaces
 * the coordinates with the district centre, and a 300 ms countdown delays the fetch behind it.
 */
package com.torroria.ylgj.ui.findtruck;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.annotations.Sticky;
import com.lsxiao.apollo.core.annotations.Take;
import com.scx.base.router.SRouter;
import com.scx.base.util.MoneyUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.model.AroundTruckListResult;

import io.reactivex.Observable;
import io.reactivex.observers.ResourceObserver;

import java.util.List;

/**
 * 附近车辆
 */
public class AroundTruckListFragment extends BaseTruckListFragment<AroundTruckListResult.Truck> implements DistrictSearch.OnDistrictSearchListener {
    public final static String TAG = "AroundTruckListFragment";
    /**
     * Event key handed to the start region picker; onStartCityPicked receives results under the
     * same key, so the two must stay equal.
     */
    public final static String START_REGION_PICKED = "around_truck_list_start_address_picked";
    /**
     * Event key handed to the destination picker and received by onEndCityPicked; both sides must
     * use this same value.
     */
    public final static String END_REGION_PICKED = "around_truck_list_end_address_picked";
    /**
     * Coordinates sent with every list request; they come from the device location, the fixed
     * fallback in afterCreate, or the centre returned by the district search.
     */
    private double longitude;
    private double latitude;
    /**
     * An empty string means no restriction on that side; the setters and the nationwide handler
     * normalise to empty, so these four fields never hold null.
     */
    private String mStartCity = "";
    private String mStartDistrict = "";
    private String mEndCity = "";
    private String mEndDistrict = "";
    /**
     * Last known location; it is kept when a newer lookup from App returns null, so a start-region
     * reset can still fall back to it.
     */
    private AMapLocation mLocation;

    public static AroundTruckListFragment newInstance() {
        Bundle args = new Bundle();
        AroundTruckListFragment fragment = new AroundTruckListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // With a location, the start comes from its city and district and any prompt is cleared
        // before the first fetch.
        mLocation = App.Companion.getInstance().getLocation();
        if (mLocation != null) {
            setTvPromptCopywriter("");
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            setStartAddress(mLocation.getCity(), mLocation.getDistrict());
            fetchContent(false);
        } else {
            // Without a location, the user is told locating failed and asked to pick a city, while
            // the list is fetched with fixed fallback coordinates and a fixed start city.
            setTvPromptCopywriter("定位失败，请选择您想查看的城市");
            longitude = 116.397573;
            latitude = 39.908743;
            setStartAddress("北京市", "北京市");
            fetchContent(false);
        }
    }

    private void reverseQuery(String cityName, String districtName) {
        DistrictSearch districtSearch = new DistrictSearch(getActivity());
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        // Search by district when one is known, else by city; for example, a city-level pick with
        // an empty district searches by the city name.
        if (TextUtils.isEmpty(districtName)) {
            districtSearchQuery.setKeywords(cityName);
        } else {
            districtSearchQuery.setKeywords(districtName);
        }
        districtSearch.setQuery(districtSearchQuery);
        districtSearch.setOnDistrictSearchListener(this);
        // Runs asynchronously; only when onDistrictSearched receives the result are the
        // coordinates overwritten.
        districtSearch.searchDistrictAnsy();
    }

    /**
     * 设置起始地， 包装支持了空字符串以及重绘起始地UI
     *
     * @param city     市区
     * @param district 区县
     */
    protected void setStartAddress(String city, String district) {
        // The label gets the raw argument while the fields are normalised, so a null city reaches
        // setTvStartCity unchanged but is stored as an empty string.
        setTvStartCity(city);
        mStartCity = TextUtils.isEmpty(city) ? "" : city;
        mStartDistrict = TextUtils.isEmpty(district) ? "" : district;
    }

    /**
     * 设置终点地， 包装支持了空字符串以及重绘终点UI
     *
     * @param city     市区
     * @param district 区县
     */
    protected void setEndAddress(String city, String district) {
        // As with the start, the label receives the raw city while the stored end fields are
        // normalised to empty strings.
        setTvArriveCity(city);
        mEndCity = TextUtils.isEmpty(city) ? "" : city;
        mEndDistrict = TextUtils.isEmpty(district) ? "" : district;
    }

    @Override
    protected void onStartAddressClick() {
        // The START_REGION_PICKED key routes the picked result back to onStartCityPicked.
        RegionPickerDialogFragment
                .newInstance(START_REGION_PICKED, false, false, true)
                .show(getChildFragmentManager());
    }

    @Override
    protected void onArriveAddressClick() {
        RegionPickerDialogFragment
                .newInstance(END_REGION_PICKED, true)
                .show(getChildFragmentManager());
    }

    @Receive(value = START_REGION_PICKED)
    @Sticky
    public void onStartCityPicked(final RegionPickerDialogFragment.RegionResult regionResult) {
        // An empty stack resets the start to the current location: take the freshest location from
        // App, keep the previous one if that is null, and return without any change if neither
        // exists.
        if (regionResult.getStack().size() == 0) {
            AMapLocation aMapLocation = App.Companion.getInstance().getLocation();
            if (aMapLocation != null) {
                mLocation = aMapLocation;
            }
            if (mLocation == null) {
                return;
            }
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            setStartAddress(mLocation.getCity(), mLocation.getDistrict());
            fetchContent(false);
            // Tells other receivers that the start was reset to the current location.
            Apollo.emit("RESET_AT_PRESENT_LOCATE_ADDRESS");
        } else {
            // The 不限 (no limit) province switches the start to nationwide without touching the
            // coordinates.
            if (regionResult.getProvinceName().equals("不限")) {
                handleRootRegionNoLimitPicked(true);
            } else {
                final String cityName = regionResult.getCityName();
                final String districtName = regionResult.getDistrictName();
                reverseQuery(cityName, districtName);
                // Waits 300 ms so the district search can update longitude and latitude before the
                // fetch reads them; the fetch uses whatever coordinates are stored when the
                // countdown completes.
                bind(RxUtils.countDownMillisecond(300)).subscribeWith(new ResourceObserver<Integer>() {

                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        setStartAddress(cityName, districtName);
                        fetchContent(false);
                        // The picked region is passed on to other receivers only after the new
                        // start has been applied.
                        Apollo.emit("around_truck_start_address_changed", regionResult);
                        showHint(cityName, districtName);
                    }
                });
            }
        }
    }

    /**
     * Shows which area the list switched to, preferring the district name over the city, and
     * clears the prompt when a 2 second countdown completes.
     */
    private void showHint(String cityName, String districtName) {
        if (TextUtils.isEmpty(districtName)) {
            setTvPromptCopywriter("车源信息已切换到" + cityName);
        } else {
            setTvPromptCopywriter("车源信息已切换到" + districtName);
        }
        bind(RxUtils.countdownSecond(2)).subscribeWith(new ResourceObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                setTvPromptCopywriter("");
            }
        });
    }

    @Receive(value = "near_the_car_free")
    public void showHint() {
        // Builds the message from the start label's current text, so after a nationwide pick it
        // reads 全国 followed by the no-vehicles text.
        setTvPromptCopywriter(getTvStartCity() + "附近暂无车辆");
        bind(RxUtils.countdownSecond(2)).subscribeWith(new ResourceObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                setTvPromptCopywriter("");
            }
        });
    }

    /**
     * Clears city and district for the chosen side so getSourceObservable sends empty values,
     * shows 全国 and refetches; longitude and latitude stay as they were.
     */
    private void handleRootRegionNoLimitPicked(boolean isStart) {
        if (isStart) {
            setTvStartCity("全国");
            mStartCity = "";
            mStartDistrict = "";
        } else {
            setTvArriveCity("全国");
            mEndCity = "";
            mEndDistrict = "";
        }

        fetchContent(false);
    }

    @Receive(value = {"home_page_region_picked_changed"})
    @Sticky
    public void onHomeRegionPickChanged(final RegionPickerDialogFragment.RegionResult regionResult) {
        // Follows the same search-then-delay flow as a picked start region, but shows no switch
        // hint and emits no change event.
        reverseQuery(regionResult.getCityName(), regionResult.getDistrictName());
        bind(RxUtils.countDownMillisecond(300)).subscribeWith(new ResourceObserver<Integer>() {

            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                setStartAddress(regionResult.getCityName(), regionResult.getDistrictName());
                fetchContent(false);
            }
        });
    }

    @Receive(value = {"home_page_current_location_btn_click"})
    @Sticky
    public void onHomeLocationBtnCLick(AMapLocation aMapLocation) {
        // A null location is ignored and leaves the current start unchanged.
        if (aMapLocation != null) {
            mLocation = aMapLocation;
            longitude = mLocation.getLongitude();
            latitude = mLocation.getLatitude();
            setTvPromptCopywriter("");
            setStartAddress(mLocation.getCity(), mLocation.getDistrict());
            fetchContent(false);
        }
    }

    @Receive(value = END_REGION_PICKED)
    @Sticky
    public void onEndCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        if (regionResult.getProvinceName().equals("不限")) {
            handleRootRegionNoLimitPicked(false);
        } else {
            // End picks need no coordinates, so no district search or delay runs before the fetch.
            setEndAddress(regionResult.getCityName(), regionResult.getDistrictName());
            fetchContent(false);
        }
    }

    @Receive(value = "GAODE_CURRENT_LOCATION_CHANGED")
    @Take(1)
    public void onLocationChanged(AMapLocation aMapLocation) {
        // This handler runs at most once. It is ignored when a start city is already set, so a
        // pick or afterCreate's fallback city is not overwritten. It still applies when the
        // located city was empty.
        if (!TextUtils.isEmpty(mStartCity)) {
            return;
        }
        mLocation = aMapLocation;
        longitude = mLocation.getLongitude();
        latitude = mLocation.getLatitude();
        setTvPromptCopywriter("");
        setStartAddress(mLocation.getCity(), mLocation.getDistrict());
        fetchContent(false);
    }

    @Override
    protected String getStartAddress(AroundTruckListResult.Truck truck) {
        final AroundTruckListResult.Truck.LineBean line = truck.getLine();
        String startAddress;
        // A truck without a line, or with an empty start address, shows 全国.
        if (line == null) {
            startAddress = "全国";
        } else {
            startAddress = line.getStartAddress();
        }
        return TextUtils.isEmpty(startAddress) ? "全国" : startAddress;
    }

    @Override
    protected String getEndAddress(AroundTruckListResult.Truck truck) {
        final AroundTruckListResult.Truck.LineBean line = truck.getLine();
        String endAddress;
        // The same rule as the start address: a missing line or empty arrive address shows 全国.
        if (line == null) {
            endAddress = "全国";
        } else {
            endAddress = line.getArriveAddress();
        }
        return TextUtils.isEmpty(endAddress) ? "全国" : endAddress;
    }

    @Override
    protected String getSummary(AroundTruckListResult.Truck truck) {
        return formatAddress(truck.getCarType(), truck.getVlength(),
                MoneyUtil.formatToDoubleHalfUp(truck.getCarLoad(), 2));
    }

    @Override
    protected boolean getIsShowFavorite(AroundTruckListResult.Truck truck) {
        // Any non-zero isFollow value marks the truck as followed.
        return truck.getIsFollow() == 0 ? false : true;
    }

    @Override
    protected String getStateSign(AroundTruckListResult.Truck truck) {
        return truck.getStateShow();
    }

    @Override
    protected String getVerifyPercent(AroundTruckListResult.Truck truck) {
        return truck.getInfo();
    }

    @Override
    protected String getAccountAge(AroundTruckListResult.Truck truck) {
        return formatYears(truck.getRegisterTime());
    }

    @Override
    protected String getTime(AroundTruckListResult.Truck truck) {
        return getHumanTime(truck.getLocationTime());
    }

    @Override
    protected String getDistance(AroundTruckListResult.Truck truck) {
        return formatDistance(truck.getDistance());
    }

    @Override
    protected String getPhotoUrl(AroundTruckListResult.Truck truck) {
        return formatPhotoUrl(truck.getPhotoUrl());
    }

    @Override
    protected String getCyzName(AroundTruckListResult.Truck truck) {
        return formatCyzName(truck.getCyzName());
    }

    @Override
    protected int getState(AroundTruckListResult.Truck truck) {
        return formatState(truck.getState());
    }

    @Override
    protected void onInitAdapter(Adapter adapter) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The row position indexes the adapter's current data; a null entry is ignored.
                AroundTruckListResult.Truck truck = (AroundTruckListResult.Truck) baseQuickAdapter.getData().get(i);
                if (truck == null) return;
                // An empty user id counts as logged out and shows a login dialog instead of
                // navigating.
                if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                    OrderStateSettings.createDialog(getActivity(), "提示", "请先登录", null, "登录", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog, int pos) {
                            // Only the dialog choice reported as pos 1 starts login; any other
                            // choice just closes it.
                            if (pos == 1) {
                                login();
                            }
                        }
                    }).show();
                } else {
                    // Logged-in users go straight to the driver introduction route for the truck's
                    // cyzId.
                    SRouter.nav(new DriverIntroduceRoute(truck.getCyzId()));
                }
            }
        });
    }

    @Override
    protected Observable<List<AroundTruckListResult.Truck>> getSourceObservable(int page, int count) {
        String showtype = "";
        int querystate = 0;
        // Any end city or district turns on destination filtering, with querystate 1 and showtype
        // destination; with both empty the request sends 0 and an empty showtype.
        if (!TextUtils.isEmpty(mEndCity) || !TextUtils.isEmpty(mEndDistrict)) {
            querystate = 1;
            showtype = "destination";
        }
        // Arguments are positional and must match getAroundTruckList's parameter order; empty
        // strings stand for an unrestricted city or district.
        return getDataLayer().getFreightDataSource()
                .getAroundTruckList(page, count, ConfigUser.getInstance().getUserId(), mStartCity, mStartCity, mEndCity,
                        mStartDistrict, mEndDistrict, latitude, longitude, getCarType(), getCarLength(), showtype, querystate);
    }

    @Override
    protected String getFragmentName() {
        return TAG;
    }

    //地址反向查询
    @Override
    public void onDistrictSearched(DistrictResult result) {
        // A null or empty result leaves the previous coordinates in place.
        if (result == null || result.getDistrict() == null || result.getDistrict().isEmpty()) {
            return;
        }
        // Only the first matching district is used, and its centre becomes the coordinates for the
        // next request.
        longitude = result.getDistrict().get(0).getCenter().getLongitude();
        latitude = result.getDistrict().get(0).getCenter().getLatitude();
        String cityName = result.getDistrict().get(0).getName();
        Log.e("选择后逆向查询经纬度", longitude + "----------" + latitude + "-----------" + cityName);
    }

    @Override
    protected void onAddressExchangeClick() {
    }

    @Override
    protected String getPageName() {
        return "附近车辆";
    }
}
