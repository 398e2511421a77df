/*
 * Shows the details of one freight source, looked up by the source ID from the route, and lets the
 * user pull down to load it again. On startup the grid adapter, top bar and pull-to-refresh are
 * set up, then one request is sent; each pull-down sends it again. A successful result goes
 * through two steps in a fixed order: first a settle-type branch that sets the freight label,
 * price and payment rows, then render, which fills every other view and can overwrite the price
 * and name. The freight-composition list is one shared list that the adapter reads and the success
 * callback refills in place.
 */
package com.torroria.ylgj.android.source;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.wallet.ui.pay_center.model.SecurityDepositInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.util.StatusBarUtil;
import com.torroria.common.widget.RatingBar;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.synnapps.carouselview.CarouselView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@Route(path = "/app/source/source_detail_path")
public class SourceDetailDialogActivity extends BaseActivity {
    public static final String TAG = SourceDetailDialogActivity.class.getSimpleName();
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.srl_content)
    SwipeRefreshLayout mSrlContent;
    @BindView(R.id.carousel)
    CarouselView mCarousel;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.tv_source_name)
    TextView mTvSourceName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.tv_load_time)
    TextView mTvLoadTime;
    @BindView(R.id.tv_arrive_duration)
    TextView mTvArriveDuration;
    @BindView(R.id.tv_publisher)
    TextView mTvPublisher;
    @BindView(R.id.tv_publisher_phone)
    TextView mTvPublisherPhone;
    @BindView(R.id.tv_load_address)
    TextView mTvLoadAddress;
    @BindView(R.id.tv_arrive_address)
    TextView mTvArriveAddress;
    @BindView(R.id.tv_receiver)
    TextView mTvReceiver;
    @BindView(R.id.tv_receiver_phone)
    TextView mTvReceiverPhone;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;
    @BindView(R.id.tv_source_owner_name)
    TextView mTvSourceOwnerName;
    @BindView(R.id.tv_deal_count)
    TextView mTvDealCount;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.rb_level)
    RatingBar mRbLevel;
    /**
     * Holds the distance as text, written by render on each successful load.
     */
    String kilometers;
    /**
     * Turns true after the first successful response and stays true; pull-to-refresh still sends
     * new requests after that.
     */
    private boolean mIsInit = false;
    /**
     * Holds the masked phone number that render shows as the publisher's phone.
     */
    private String contactNumber;
    /**
     * Marked for ARouter injection under the key SOURCE_ID; fetchContent sends it as the source to
     * look up.
     */
    @Autowired(name = "SOURCE_ID")
    String mSourceId;
    @Autowired(name = "ORDER_STATE")
    int orderState;
    private String goodsName;
    @Autowired(name = "SHOW_TOOLBAR", required = true)
    boolean mShowToolbar;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvPayContext)
    TextView tvPayContext;
    @BindView(R.id.theLoading)
    LinearLayout theLoading;
    @BindView(R.id.mileage)
    LinearLayout mileage;
    @BindView(R.id.tv_start_province)
    TextView tvStartProvince;
    @BindView(R.id.tv_start_city_county)
    TextView tvStartCityCounty;
    @BindView(R.id.tv_end_province)
    TextView tvEndProvince;
    @BindView(R.id.tv_end_city_county)
    TextView tvEndCityCounty;
    @BindView(R.id.discharge)
    LinearLayout discharge;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_freightComposition)
    LinearLayout llFreightComposition;
    @BindView(R.id.tv_freight_type)
    TextView tvFreightType;
    FreightCompositionAdapter freightCompositionAdapter;
    @BindView(R.id.relYunf)
    RelativeLayout relYunf;
    /**
     * The same list object is given to the adapter, so the success callback must clear and refill
     * this list rather than replace it, or the adapter would keep showing the old list.
     */
    List<SecurityDepositInfo> securityDepositInfoList = new ArrayList<>();

    @Override
    protected String getPageName() {
        return "货源详情A";
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Runs before fetchContent because the success callback calls notifyDataSetChanged on the
        // adapter created here.
        initRecyclerView();
        initToolbar();
        initSwipeRefreshLayout();
        fetchContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_new_source_detail;
    }

    private void initRecyclerView() {
        // Each item uses the freight-composition row layout; convert below fills the name and
        // amount.
        freightCompositionAdapter = new FreightCompositionAdapter(R.layout.list_item_variety_freight, securityDepositInfoList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getHostActivity());
        recyclerview.setLayoutManager(mLayoutManager);
        // The grid manager is set last, so the items lay out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHostActivity(), 3);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(freightCompositionAdapter);
    }

    private void initToolbar() {
        // Draws the page under the status bar, then pads the top bar by the status bar height so
        // the title is not covered.
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, topBar);
        topBar.setTitle("货源详情");
        // The back button only closes this activity.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSwipeRefreshLayout() {
        // Each pull-down calls fetchContent again, and doFinally there stops the spinner whether
        // the request succeeds or fails.
        mSrlContent.setColorSchemeColors(getResources().getColor(R.color.torroria_primary_color));
        mSrlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchContent();
            }
        });
    }

    private void fetchContent() {
        // Asks the freight data source for this source ID on behalf of the current user ID.
        bind(getDataLayer().getFreightDataSource().getSourceDetail(mSourceId, AppContext.get().getUserId_2()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        if (mIsInit) {
                            return;
                        }
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The callback can run after the views are unbound, so it only touches the
                        // refresh layout while it is still there.
                        if (mSrlContent == null) {
                            return;
                        }
                        mSrlContent.setRefreshing(false);
                    }
                })
                .subscribe(new Consumer<SourceDetailResult>() {
                    @Override
                    public void accept(@NonNull SourceDetailResult result) throws Exception {
                        mIsInit = true;
                        // Settle type "-1" shows freight on its own; if the result has freight
                        // beans the composition list is shown and filled, otherwise the list is
                        // hidden and only the plain freight label and price remain.
                        if (result.getSettleType() != null && result.getSettleType().equals("-1")) {
                            if(result.getFreightBeans() == null || "null".equals(result.getFreightBeans())){
                                tvFreightType.setText("运费");
                                mTvPrice.setText(formatPrice(result));
                                llFreightComposition.setVisibility(View.GONE);
                            }else{
                                llFreightComposition.setVisibility(View.VISIBLE);
                                tvFreightType.setText("多样运费");
                                mTvPrice.setText(formatPrice(result));
                                // Clearing before addAll stops a refresh from adding the same
                                // items twice.
                                securityDepositInfoList.clear();
                                securityDepositInfoList.addAll(result.getFreightBeans());
                                freightCompositionAdapter.notifyDataSetChanged();
                            }
                        } else if (result.getSettleType() != null && result.getSettleType().equals("1")) {
                            tvFreightType.setText("定期结算");
                            mTvPrice.setText(formatPrice(result));
                            relYunf.setVisibility(View.GONE);
                            tvPayType.setText("定期结算(预付部分运费)方式");
                            tvPayContext.setVisibility(View.VISIBLE);
                            tvPayContext.setText(result.getOfficial());
                        } else if (result.getSettleType() != null && result.getSettleType().equals("2")) {
                            tvFreightType.setText("定期结算");
                            mTvPrice.setText(formatPrice(result));
                            relYunf.setVisibility(View.GONE);
                            tvPayType.setText("定期结算(后付费)方式");
                            tvPayContext.setVisibility(View.VISIBLE);
                            tvPayContext.setText(result.getOfficial());
                        }
                        // Runs after the settle-type branch, so a price or name that render sets
                        // for dzType 2 replaces the one set above.
                        render(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        // IOExceptions, such as network failures, are not reported; any other
                        // error is posted to the crash reporter. Neither case shows anything to
                        // the user.
                        if (!(e instanceof IOException)) {
                            CrashReport.postCatchedException(e);
                        }
                    }
                });
    }

    @SuppressLint("LongLogTag")
    private void render(SourceDetailResult result) {
        mTvSign.setText(result.getFbzState());
        goodsName = result.getGoodsName();
        // Shows the deliver username as the owner name, and falls back to the fbz name when it is
        // null or empty.
        if (result.getDeliverUsername() != null && !result.getDeliverUsername().equals("")) {
            mTvSourceOwnerName.setText(result.getDeliverUsername());
        } else {
            mTvSourceOwnerName.setText(result.getFbzName());
        }
        // Counts of 100 or more show a fixed "over 100 times" label; smaller counts show the
        // number itself, for example 42 becomes "42次".
        if (result.getPublishNum() >= 100) {
            mTvDealCount.setText("超过100次");
        } else {
            mTvDealCount.setText(String.format("%s次", result.getPublishNum()));
        }
        mTvCommentCount.setText(String.format("%s条", result.getCommentNum()));
        mTvSourceName.setText(formatSourceName(result));
        double carLengthMax = result.getCarLengthMax();
        double carLength = result.getCarLength();
        // A maximum of 20.00 with a length of 0 means no length limit. A maximum of 0, or equal
        // lengths, show one length. Any other pair shows a range, for example 4.2 and 9.6 give
        // "4.2米-9.6米".
        if (carLengthMax == 20.00 && carLength == 0) {
            mTvCarType.setText(result.getCarType() + "/" + "车长不限");
        } else if (carLengthMax == 0) {
            mTvCarType.setText(result.getCarType() + "/" + carLength + "米");
        } else if (carLength == carLengthMax) {
            mTvCarType.setText(result.getCarType() + "/" + carLength + "米");
        } else {
            mTvCarType.setText(result.getCarType() + "/" + carLength + "米-" + carLengthMax + "米");
        }
        mTvLoadTime.setText(result.getDeliverTime());
        mTvArriveDuration.setText(String.format("%s天", result.getArriveLimit()));
        mTvPublisher.setText(result.getDeliverUsername());
        contactNumber = receiverPhone(result);
        mTvPublisherPhone.setText(contactNumber);
        mTvReceiver.setText(result.getArriveUsername());
        mTvReceiverPhone.setText(formatArrivePhone(result));
        kilometers = result.getDistance() + "";
        // A distance of zero or less shows a note that the load and unload places are the same,
        // instead of a kilometre count.
        if (result.getDistance() <= 0) {
            mTvDistance.setText("装卸货地相同，无里程计算");
        } else {
            mTvDistance.setText(String.format("共%s公里", result.getDistance()));
        }
        mTvRemarks.setText(result.getRemark());
        // Each address part goes through the city-simplifying util before display. The load detail
        // is not passed through it here, but the arrive detail is.
        String s = ProvincesToStreamlineUtil.getSimplificationCity(result.getStartProvince());//装货省
        String s1 = ProvincesToStreamlineUtil.getSimplificationCity(result.getStartAddress());//装货市
        String s2 = ProvincesToStreamlineUtil.getSimplificationCity(result.getStartDistrict());//装货区/县 
        String s3 = ProvincesToStreamlineUtil.getSimplificationCity(result.getArriveAddress());//卸货市
        String s4 = ProvincesToStreamlineUtil.getSimplificationCity(result.getArriveProvince());//卸货省
        String s5 = ProvincesToStreamlineUtil.getSimplificationCity(result.getArriveDistrict());//卸货区/县
        String s6 = ProvincesToStreamlineUtil.getSimplificationCity(result.getArriveAddressDetail());//卸货地点

        String loadAddress = formatAddress(s, s1, s2, result.getStartAddressDetail());
        mTvLoadAddress.setText(loadAddress);
        // The arrive call passes province s4 first and city s3 second, matching the parameter
        // order of formatAddress.
        mTvArriveAddress.setText(formatAddress(s4, s3, s5, s6));
        tvStartProvince.setText(s);
        tvEndProvince.setText(s4);
        // Province is left blank for the city/county rows because it has its own text view.
        tvStartCityCounty.setText(formatAddress("", s1, s2, ""));
        tvEndCityCounty.setText(formatAddress("", s3, s5, ""));

        // For dzType 2 the price is always shown per ton and the name is the bare goods name,
        // without the remaining-amount suffix.
        if (result.getDzType() == 2) {
            mTvPrice.setText(result.getPrice() + "元/吨");
            mTvSourceName.setText(result.getGoodsName());
        }
    }

    private String receiverPhone(SourceDetailResult result) {
        // Masks the deliver phone, whatever the method name says. Only an 11-character value is
        // masked: "abcdefghijk" becomes "abc **** hijk". Any other length, including empty, is
        // returned unchanged.
        String arivePhone = result.getDeliverPhone().trim();
        if (TextUtils.isEmpty(arivePhone) || arivePhone.length() != 11) {
            return arivePhone;
        }
        String first = arivePhone.substring(0, 3);
        String last = arivePhone.substring(7, 11);
        return first + " **** " + last;
    }

    private String formatArrivePhone(SourceDetailResult result) {
        // Uses the same masking rule as receiverPhone, applied to the arrive phone.
        String arivePhone = result.getArrivePhone().trim();
        if (TextUtils.isEmpty(arivePhone) || arivePhone.length() != 11) {
            return arivePhone;
        }
        String first = arivePhone.substring(0, 3);
        String last = arivePhone.substring(7, 11);
        return first + " **** " + last;
    }

    private String formatCarType(SourceDetailResult result) {
        return String.format("%s/%s米", result.getCarType(), result.getCarLength());
    }

    private String formatSourceName(SourceDetailResult result) {
        String unit = "吨";
        // ReqType 0 uses tons and every other value uses cubic metres; formatPrice instead leaves
        // the unit blank when the value is neither 0 nor 1.
        if (result.getReqType() == 0) {
            unit = "吨";
        } else {
            unit = "方";
        }
        // Shows the amount still left, weight minus finish weight: 30 and 12 give "name/余18吨" (the
        // number is formatted by its own type).
        return String.format("%s/余%s%s",
                result.getGoodsName(),
                result.getWeight() - result.getFinishWeight(),
                unit);
    }

    private String formatPrice(SourceDetailResult result) {
        String price = "";
        int priceType = result.getPriceType();
        // Price type 1 is "negotiable", 0 is a price per trip, and 2 is a price per ton or cubic
        // metre set by reqType. Any other price type returns an empty string.
        if (priceType == 1) {
            price = "面议";
        } else if (priceType == 0) {
            // 一口价
            price = String.format("%s元/趟", result.getPrice());
        } else if (priceType == 2) {
            // 按吨 or 方
            String unit = "";
            int reqType = result.getReqType();
            if (reqType == 0) {
                unit = "吨";
            } else if (reqType == 1) {
                unit = "方";
            }
            // With a reqType other than 0 or 1 the unit is empty, so a price of 5.0 shows as
            // "5.0元/".
            price = String.format("%s元/%s", result.getPrice(), unit);
        }
        return price;
    }

    private String formatAddress(String hopeloadprovice, String loadcity, String hopeloadcounty, String loadAddr) {
        String province = hopeloadprovice;
        String city = loadcity;
        String county = hopeloadcounty;
        String route = loadAddr;
        // Treats null, empty and the literal text "null" the same for every part, so none of them
        // reach the output.
        if (TextUtils.isEmpty(province) || "null".equals(province)) {
            province = "";
        }
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            city = "";
        }
        if (TextUtils.isEmpty(county) || "null".equals(county)) {
            county = "";
        }

        if (TextUtils.isEmpty(route) || "null".equals(route)) {
            route = "";
        }
        // Removes repeated parts before joining. Province "X", city "X", county "Y" and detail "Y"
        // leave only city "X" and detail "Y", which gives "X.Y".
        if (province.equals(city)) {
            province = "";
        }
        if (province.equals(route)) {
            route = "";
        }
        if (county.equals(route)) {
            county = "";
        }

        // The LinkedHashSet keeps the order province, city, county, detail and drops any remaining
        // exact duplicate, such as a city equal to the detail.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(province)) {
            set.add(province);
        }
        if (!TextUtils.isEmpty(city)) {
            set.add(city);
        }
        if (!TextUtils.isEmpty(county)) {
            set.add(county);
        }
        if (!TextUtils.isEmpty(route)) {
            set.add(route);
        }
        // Empty parts are never added, so the dots only separate real parts. The trims below only
        // matter when a part itself starts or ends with a dot.
        String join = TextUtils.join(".", set.toArray(new String[set.size()]));
        if (!join.isEmpty()) {
            if (join.startsWith(".")) {
                join = join.substring(1, join.length());
            }
        }
        if (!join.isEmpty()) {
            if (join.endsWith(".")) {
                join = join.substring(0, join.length() - 1);
            }
        }
        return join;
    }

    /**
     * Fills one grid cell per freight item with the item name and its amount.
     */
    public class FreightCompositionAdapter extends BaseQuickAdapter<SecurityDepositInfo, BaseViewHolder> {

        private FreightCompositionAdapter(int layoutResId, @Nullable List<SecurityDepositInfo> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecurityDepositInfo item) {
            // Parses the amount text to a number so it can be checked against zero; the text shown
            // is the original amount string.
            Double amount = Double.valueOf(item.getAmount());
            helper.setText(R.id.tv_type, item.getName() + ":");
            // A positive amount shows as yuan; zero or less shows "negotiable".
            if (amount > 0) {
                helper.setText(R.id.tv_money, item.getAmount() + "元");
            } else {
                helper.setText(R.id.tv_money, "面议");
            }
        }
    }
}
