/*
 * Lets the user pick a place in one of three ways: a province/city/district list loaded from
 * LocalCityDataSource, a free-text POI search, or a current-location shortcut. Every route ends
 * the same way. The chosen SelectLocationModel, tagged with type, is posted through EventBusUtil.
 * Unless type is "11113" or "22223", it is also emitted on Apollo as "SELECT_CITY_RESULT". Then
 * the activity finishes. initView runs initLocation before initRv, because the adapters are built
 * over the lists that initLocation creates. The list handlers clear and refill those lists in
 * place, keeping mProvince, mCity and mArea in step.
 */
package com.torroria.publish.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.PathConstants;
import com.torroria.hzd.R;
import com.torroria.publish.model.CityModel;
import com.torroria.publish.model.DistrictModel;
import com.torroria.publish.model.ProvinceModel;
import com.torroria.publish.ui.adapter.AreaAdapter;
import com.torroria.publish.ui.adapter.CityAdapter;
import com.torroria.publish.ui.adapter.ProvinceAdapter;
import com.torroria.publish.ui.adapter.SearchAdapter;
import com.torroria.publish.utlis.GDLocationUtil;
import com.torroria.publish.utlis.LocalCityDataSource;
import com.torroria.publish.utlis.POIUtlis;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/hpublish/select/address")
public class SelectAddressActivity extends BaseActivity implements PathConstants {
    /**
     * type sets the title, is stamped as the tag on every result, and decides whether the Apollo
     * event is emitted.
     */
    @Autowired(name = "type")
    String type;
    /**
     * A non-empty mTitle overrides any title chosen from type.
     */
    @Autowired(name = "TITLE")
    String mTitle;
    LocalCityDataSource mLocalCityDataSource;
    private List<ProvinceModel> mProvinceModels;
    /**
     * Shared with mCityAdapter and refilled in place. The city click handler indexes both this
     * list and the adapter data with the same position, which works only while the adapter holds
     * this same list.
     */
    private List<CityModel> mCityModels;
    /**
     * Shared with mAreaAdapter and refilled in place whenever the province or city changes.
     */
    private List<DistrictModel> mAreaModels;
    /**
     * Starts empty. POI search results replace the search adapter's data on each text change.
     */
    private List<SelectLocationModel> mAddressModels;
    private ProvinceAdapter mProvinceAdapter;
    private CityAdapter mCityAdapter;
    private AreaAdapter mAreaAdapter;
    private SearchAdapter mSearchAdapter;
    @BindView(R.id.tv_cur_location)
    TextView mTvCurLocation;
    //当前可点击选择的位置
    private SelectLocationModel mCurSelectLocationModel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    TextView tvSearch;
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.rv_area)
    RecyclerView rvArea;
    @BindView(R.layout.so_include_order_detail_order_address_info)
    RecyclerView rv;
    /**
     * These hold the current province, city and district names, and save() builds its search text
     * from them.
     */
    private String mProvince;
    private String mCity;
    private String mArea;

    @BindView(R.id.ll_cur_location)
    LinearLayout mLlCurLocation;

    @BindView(R.id.rl_tool_bar)
    RelativeLayout mRlToolBar;

    @Override
    protected int setLayoutResId() {
        return com.torroria.publish.R.layout.publish_activity_select_address;
    }


    @OnClick({R.id.back, R.id.ll_cur_location})
    public void onClickView(View v) {
        if (v.getId() == com.torroria.publish.R.id.back) {
            finish();
        } else if (v.getId() == com.torroria.publish.R.id.ll_cur_location) {
            // The location callback fills mCurSelectLocationModel before it makes this row
            // visible.
            EventBusUtil.post(mCurSelectLocationModel);
            // This needs a non-null type. The listed types get only the EventBus post, with no
            // Apollo emit.
            if (!type.equals("11113")&&!type.equals("22223")) {
                Apollo.emit("SELECT_CITY_RESULT", mCurSelectLocationModel);
            }
            finish();
        }
    }

    @Override
    protected void initToolbar() {

        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), mRlToolBar);
        // Types not listed here keep the title from the layout. mTitle, when set, replaces any of
        // these titles.
        switch (type) {
            case "1111":
                mTvTitle.setText("装货地");
                break;
            case "2222":
                mTvTitle.setText("卸货地");
                break;
            case "3333":
                mTvTitle.setText("地址选择");
                break;

        }
        if(!StringUtil.isEmpty(mTitle)){
            mTvTitle.setText(mTitle);
        }

        // Each location result builds a new model tagged with type. Only a result with a province
        // shows the current-location row and stops location. If the province is empty, the row
        // stays hidden and location is not stopped here.
        GDLocationUtil.init(this);
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                mCurSelectLocationModel = new SelectLocationModel();
                mCurSelectLocationModel.setProvince(location.getProvince());
                mCurSelectLocationModel.setArea(location.getDistrict());
                mCurSelectLocationModel.setAddress(location.getAddress());
                mCurSelectLocationModel.setCity(location.getCity());
                mCurSelectLocationModel.setLat(location.getLatitude());
                mCurSelectLocationModel.setLon(location.getLongitude());
                mCurSelectLocationModel.setTag(type);
                if (!TextUtils.isEmpty(location.getProvince())) {
                    mTvCurLocation.setText("当前定位:" + location.getProvince() + location.getDistrict());
                    mLlCurLocation.setVisibility(View.VISIBLE);
                    GDLocationUtil.destroy();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Stops location when leaving the screen, which covers the case where no result ever had a
        // province.
        GDLocationUtil.destroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // initLocation must come first: initRv builds the adapters over mProvinceModels,
        // mCityModels, mAreaModels and mAddressModels, which are still null before it runs.
        initLocation();
        initRv();
        init();
    }

    private void init() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the results list and starts a POI search on every
                // change. Clearing the text hides the list but leaves the old results in the
                // adapter.
                if (s.length() > 0) {
                    rv.setVisibility(View.VISIBLE);
                    POIUtlis.getInstance().onSearch(SelectAddressActivity.this, s.toString(), new POIUtlis.OnPoiListener() {
                        @Override
                        public void onPoiSearched(List<SelectLocationModel> list) {
                            if (mSearchAdapter != null) {
                                mSearchAdapter.getData().clear();
                                // Each search result replaces the adapter's contents completely
                                // rather than adding to them.
                                mSearchAdapter.getData().addAll(list);
                                mSearchAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onPoiSearchedFail() {
                            showToast("无效地址,请重新选择");
                        }
                    });
                } else {
                    rv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRv() {
        mProvinceAdapter = new ProvinceAdapter(mProvinceModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvProvince.setLayoutManager(linearLayoutManager);
        rvProvince.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped province becomes checked and current.
                mProvinceAdapter.clear();
                mProvince = mProvinceAdapter.getData().get(position).getName();
                mProvinceAdapter.getData().get(position).setCheck(true);
                // Picking a province resets the city and district to the first entries. For
                // example, if a province has cities [A, B] and A has districts [x, y], then mCity
                // becomes A and mArea becomes x. If the province has no cities, mCity and mArea
                // keep their earlier values.
                mCityModels.clear();
                mCityModels.addAll(mProvinceAdapter.getData().get(position).getCityList());
                if (mCityModels.size() > 0) {
                    mCityModels.get(0).setCheck(true);
                    mCity = mCityModels.get(0).getName();
                    mAreaModels.clear();
                    mAreaModels.addAll(mCityModels.get(0).getDistrictList());
                    if (mAreaModels.size() > 0) {
                        mAreaModels.get(0).setCheck(true);
                        mArea = mAreaModels.get(0).getName();
                    }
                }
                mProvinceAdapter.notifyDataSetChanged();
                mCityAdapter.notifyDataSetChanged();
                mAreaAdapter.notifyDataSetChanged();
            }
        });
        mCityAdapter = new CityAdapter(mCityModels);
        LinearLayoutManager cityLayoutManager = new LinearLayoutManager(this);
        rvCity.setLayoutManager(cityLayoutManager);
        rvCity.setAdapter(mCityAdapter);
        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCityAdapter.clear();
                mCityAdapter.getData().get(position).setCheck(true);
                mCity = mCityAdapter.getData().get(position).getName();
                // If the tapped city has no districts, mArea keeps its earlier value. save() would
                // then search using the previous district.
                mAreaModels.clear();
                mAreaModels.addAll(mCityModels.get(position).getDistrictList());
                if (mAreaModels.size() > 0) {
                    mAreaModels.get(0).setCheck(true);
                    mArea = mAreaModels.get(0).getName();
                }
                mCityAdapter.notifyDataSetChanged();
                mAreaAdapter.notifyDataSetChanged();

            }
        });
        mAreaAdapter = new AreaAdapter(mAreaModels);
        LinearLayoutManager areaManager = new LinearLayoutManager(this);
        rvArea.setLayoutManager(areaManager);
        rvArea.setAdapter(mAreaAdapter);
        mAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a district is the only list tap that finishes the flow. It calls save()
                // straight away, while province and city taps only update the lists.
                mAreaAdapter.clear();
                mArea = mAreaAdapter.getData().get(position).getName();
                mArea = mAreaModels.get(position).getName();
                mAreaAdapter.getData().get(position).setCheck(true);
                mAreaAdapter.notifyDataSetChanged();
                save();
            }
        });

        mSearchAdapter = new SearchAdapter(mAddressModels);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A search result is sent with its own address, unlike save(), which blanks the
                // address.
                SelectLocationModel selectLocationModel = mSearchAdapter.getData().get(position);
                selectLocationModel.setTag(type);
                EventBusUtil.post(selectLocationModel);
                if (!type.equals("11113")&&!type.equals("22223")) {
                    Apollo.emit("SELECT_CITY_RESULT", selectLocationModel);
                }
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mSearchAdapter);
    }

    private void initLocation() {
        // Loads all region data and selects the first province, its first city and that city's
        // first district by default. The get(0) calls require each of these lists to be non-empty,
        // or an IndexOutOfBoundsException is thrown.
        mLocalCityDataSource = new LocalCityDataSource();
        mLocalCityDataSource.getAllCityData(this);
        mProvinceModels = mLocalCityDataSource.getProvinceList();
        ProvinceModel provinceModel = mProvinceModels.get(0);
        provinceModel.setCheck(true);
        mProvince = provinceModel.getName();
        mCityModels = new ArrayList<>();
        mCityModels.addAll(provinceModel.getCityList());
        CityModel cityModel = mCityModels.get(0);
        cityModel.setCheck(true);
        mCity = cityModel.getName();
        mAreaModels = new ArrayList<>();
        mAreaModels.addAll(cityModel.getDistrictList());
        mAreaModels.get(0).setCheck(true);
        mArea = mAreaModels.get(0).getName();
        Log.e("mLocalCityDataSource", provinceModel.toString());
        mAddressModels = new ArrayList<>();
    }

    private void save() {
        String address;
        // "不限" in the district position means the whole city, so the district is left out of the
        // query. For example, province P, city C and district "不限" search for "PC", while district
        // D searches for "PCD".
        if ("不限".equals(mArea)) {
            address = mProvince + mCity;
        } else {
            address = mProvince + mCity + mArea;
        }
        // The loading dialog is hidden in both the found and the failed callback.
        showLoadingDialog();
        POIUtlis.getInstance().onSearch(this, address, new POIUtlis.OnPoiListener() {
            @Override
            public void onPoiSearched(List<SelectLocationModel> list) {
                hideLoadingDialog();
                // An empty result list hides the dialog but posts nothing and shows no toast, so
                // the screen stays open for another choice.
                if (list.size() > 0) {
                    SelectLocationModel selectLocationModel = list.get(0);
                    // Only the first match is used. Its street address is blanked, and for "不限"
                    // its area is blanked too, so the result carries only the region.
                    selectLocationModel.setAddress("");
                    selectLocationModel.setTag(type);
                    if ("不限".equals(mArea)) {
                        selectLocationModel.setArea("");
                    }
                    EventBusUtil.post(selectLocationModel);
                    if (!type.equals("11113")&&!type.equals("22223")) {
                        Apollo.emit("SELECT_CITY_RESULT", selectLocationModel);
                    }
                    finish();
                }

            }

            @Override
            public void onPoiSearchedFail() {
                hideLoadingDialog();
                showToast("无效地址,请重新选择");
            }
        });
    }


}
