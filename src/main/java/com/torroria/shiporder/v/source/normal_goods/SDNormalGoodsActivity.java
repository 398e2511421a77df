/*
 * Shows the detail page of one goods source, identified by the routed request id, and lists the
 * drivers who bid on it. `initView` installs the presenter, selects the quoted-price tab and
 * immediately requests its bids, then builds the shared driver adapter and asks for the detail.
 * The presenter answers through `goodsDetail` and `bidInfo`: the first fills the labels, the
 * toolbar action and the list wiring, and the second fills the list. `bidType` is the state shared
 * between the tab clicks, the request builder and the adapter. After a successful take-down the
 * detail is requested again, which rebuilds the toolbar.
 */
package com.torroria.shiporder.v.source.normal_goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.router.SRouter;
import com.scx.base.util.ViewUtil;
import com.torroria.common.model.bid.BidReq;
import com.torroria.common.model.bid.BidResult;
import com.torroria.common.model.goods.GoodsDetailBean;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.v.source.dz_goods.SDDZGoodsDriversAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通货源详情
 */
@Route(path = "/shiporder/source_detail/normal_path")
public class SDNormalGoodsActivity extends BaseToolbarActivity<SDNormalGoodsContract.P> implements SDNormalGoodsContract.V, View.OnClickListener, OnRefreshListener {
    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R.id.tv_car_length_aquire)
    TextView tvCarLengthAquire;
    @BindView(R.id.tv_car_type_aquire)
    TextView tvCarTypeAquire;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_call_price)
    TextView tvCallPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_send_goods_name)
    TextView tvSendGoodsName;
    @BindView(R.id.tv_accept_name)
    TextView tvAcceptName;
    @BindView(R.id.tv_goods_remark)
    TextView tvGoodsRemark;
    @BindView(R.id.rvCyzInfo)
    RecyclerView rvCyzInfo;
    @BindView(R.id.ssView)
    NestedScrollView ssView;
    @BindView(R.id.has_choose_driver)
    RadioButton hasChooseDriver;
    @BindView(R.id.tv_has_choose_line)
    TextView tvHasChooseLine;
    @BindView(R.id.rb_has_call_price)
    RadioButton rbHasCallPrice;
    @BindView(R.id.tv_has_call_line)
    TextView tvHasCallLine;
    @BindView(R.id.rg_all)
    RadioGroup rgAll;
    @BindView(R.id.btnLookMore)
    QMUIAlphaTextView btnLookMore;
    @BindView(R.id.tv_arrow)
    TextView tvArrow;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_insrurance_price)
    TextView tvInsrurancePrice;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(R.id.ll_show_content)
    LinearLayout llShowContent;
    @BindView(R.id.ll_goods_price_content)
    LinearLayout llGoodsPriceContent;
    @BindView(R.id.ll_insurance_content)
    LinearLayout llInsuranceContent;

    private SDNormalGoodsDriversAdapter mAdapterDrivers;

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    /**
     * 接单司机信息
     */
    @Override
    public void setCyzInfoData(@NonNull List<SourceDetailModel.BidListBean> drivers) {

    }

    /**
     * 请求的ID
     */
    @Autowired(name = "REQ_ID")
    public String reqId;

    /**
     * Routed request type; when it equals "2" the bid tabs and list are hidden and the details
     * start expanded, and a state-3 source offers republishing instead of nothing.
     */
    @Autowired(name = "REQ_TYPE")
    String mREqType;

    @Override
    protected int setLayoutResId() {
        return R.layout.so_activity_source_detail_normal_goods;
    }

    @BindView(R.id.ll_arrive_time)
    LinearLayout mLlArriveTime;

    @Override
    protected void initView() {
        super.initView();
        // The presenter must be set before `setRbStatus`, because that method issues the first bid
        // request through `getP()` and would skip it on null.
        setP(new SDNormalGoodsPImpl(this));
        setRbStatus();
        ssView.scrollTo(0, 0);
        toolbar.setTitle("货源详情");

        // `setRbStatus` has already set `bidType` to "0", so the adapter is built for the
        // quoted-price tab with an empty list; data arrives later through `bidInfo`.
        adapter = new SDDZGoodsDriversAdapter(this, new SDDZGoodsDriversAdapter.IAccept() {
            @Override
            public void accpet(String busId, String ssId) {
                // Accepting a bid is delegated to the presenter with the bid's business id and its
                // second id as given by the adapter.
                getP().chooseDriver(busId, ssId);
            }
        }, bidType, new ArrayList<>());
        if (getP() != null) {
            getP().getData(reqId);
        }

        if (!TextUtils.isEmpty(mREqType)) {
            Log.e("mREqType", "------" + mREqType);
            // Type "2" hides the tabs, their underline bars and the driver list. It also puts the
            // expandable block in the same expanded state that `onViewClicked` produces: label
            // "收起" and the arrow turned 180 degrees.
            if (mREqType.equals("2")) {
                rgAll.setVisibility(View.GONE);
                rvCyzInfo.setVisibility(View.GONE);
                tvHasChooseLine.setVisibility(View.GONE);
                tvHasCallLine.setVisibility(View.GONE);
                btnLookMore.setText("收起");
                tvArrow.setRotation(180);
                ViewUtil.setGone(llShowContent, true);
            }
        }
        initDriverRv();
    }

    /**
     * A single page of up to 100 bids is requested; `pageNumber` is never advanced here, so only
     * the first page is ever fetched.
     */
    private int pageSize = 100;
    private int pageNumber = 1;

    /**
     * Current bid tab: "0" for quoted prices, "2" for chosen drivers; it is sent as the bid state
     * and pushed to the adapter when results arrive.
     */
    private String bidType = "";

    private void setRbStatus() {
        // Starts on the quoted-price tab by giving its bar and text the primary colour and
        // resetting the other tab to white and black, then loads that tab's bids.
        rgAll.check(R.id.rb_has_call_price);
        tvHasCallLine.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
        tvHasChooseLine.setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
        rbHasCallPrice.setTextColor(getResources().getColor(R.color.torroria_primary_color));
        hasChooseDriver.setTextColor(getResources().getColor(com.scx.base.R.color.black));

        bidType = "0";
        getBidInfo();

        // Each tab click repeats the same colour swap, stores its bid state and re-requests bids,
        // so the list always reflects the last tab pressed.
        rbHasCallPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHasCallLine.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
                tvHasChooseLine.setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
                rbHasCallPrice.setTextColor(getResources().getColor(R.color.torroria_primary_color));
                hasChooseDriver.setTextColor(getResources().getColor(com.scx.base.R.color.black));

                bidType = "0";
                getBidInfo();
            }
        });
        hasChooseDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvHasCallLine.setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
                tvHasChooseLine.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
                rbHasCallPrice.setTextColor(getResources().getColor(com.scx.base.R.color.black));
                hasChooseDriver.setTextColor(getResources().getColor(R.color.torroria_primary_color));
                bidType = "2";
                getBidInfo();
            }
        });
    }

    SDDZGoodsDriversAdapter adapter;

    private void initDriverRv() {
    }

    /**
     * 选择抢单司机
     */
    @Override
    public void chooseCyz(boolean needNavigate) {
        // When the presenter reports that navigation is needed, the view switches to the
        // chosen-driver tab exactly as a tap on it would and reloads bids; with false nothing
        // changes.
        if (needNavigate) {
            tvHasCallLine.setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
            tvHasChooseLine.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
            rbHasCallPrice.setTextColor(getResources().getColor(com.scx.base.R.color.black));
            hasChooseDriver.setTextColor(getResources().getColor(R.color.torroria_primary_color));
            bidType = "2";
            getBidInfo();
        }
    }

    @Override
    public void goodsDetail(final GoodsDetailBean orderDetailResult) {
        if (orderDetailResult != null) {
            // Both endpoints go through `getAddress`, which drops the province when it repeats the
            // city.
            tvLoadAddress.setText(getAddress(orderDetailResult.getData().getStartProvince(),
                    orderDetailResult.getData().getStartAddress(),
                    orderDetailResult.getData().getStartDistrict(),
                    orderDetailResult.getData().getStartAddressDetail()));
            tvUnloadAddress.setText(getAddress(orderDetailResult.getData().getArriveProvince(),
                    orderDetailResult.getData().getArriveAddress(),
                    orderDetailResult.getData().getArriveDistrict(),
                    orderDetailResult.getData().getArriveAddressDetail()));

            tvGoodsType.setText(orderDetailResult.getData().getGoodsType());
            tvGoodsWeight.setText(getGoodClue(orderDetailResult.getData().getGoodsNumTon(), orderDetailResult.getData().getGoodsNumCube()));

            // Any car type containing "不限" is shown as "车型不限"; an empty type leaves the label
            // unchanged.
            if (!TextUtils.isEmpty(orderDetailResult.getData().getCarType())) {
                tvCarTypeAquire.setText(orderDetailResult.getData().getCarType().contains("不限") ? "车型不限" : orderDetailResult.getData().getCarType());
            }
            tvCarLengthAquire.setText(getCarType(orderDetailResult.getData().getCarLength(), orderDetailResult.getData().getCarLengthMax()));
            tvLoadTime.setText(orderDetailResult.getData().getLoadingTime());
            // The arrival row is shown only when a delivery time exists, so a reused view never
            // keeps a stale value.
            if (TextUtils.isEmpty(orderDetailResult.getData().getDeliveryTime())) {
                mLlArriveTime.setVisibility(View.GONE);
            } else {
                tvArriveTime.setText(orderDetailResult.getData().getDeliveryTime());
                mLlArriveTime.setVisibility(View.VISIBLE);

            }
            tvCallPrice.setText(getPayTalk(orderDetailResult.getData().getPrice(), orderDetailResult.getData().getPriceUnit()));
            tvPayType.setText(getPayMethod(orderDetailResult.getData().getPriceType()));
            tvSendGoodsName.setText(orderDetailResult.getData().getDeliverUsername() + "(" + orderDetailResult.getData().getDeliverPhone() + ")");
            tvAcceptName.setText(orderDetailResult.getData().getArriveUsername() + "(" + orderDetailResult.getData().getArrivePhone() + ")");
            // Insurance flag "1" shows both the insured price and the goods value with a "元"
            // suffix; any other value hides both rows.
            if ("1".equals(orderDetailResult.getData().getInsurance())) {
                llInsuranceContent.setVisibility(View.VISIBLE);
                llGoodsPriceContent.setVisibility(View.VISIBLE);
                tvInsrurancePrice.setText(orderDetailResult.getData().getInsurancePrice() + "元");
                tvGoodsPrice.setText(orderDetailResult.getData().getGoodsValue() + "元");
            } else {
                llGoodsPriceContent.setVisibility(View.GONE);
                llInsuranceContent.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(orderDetailResult.getData().getRemark())) {
            llTvRemark.setVisibility(View.GONE);
        } else {
            llTvRemark.setVisibility(View.VISIBLE);
            tvGoodsRemark.setText(orderDetailResult.getData().getRemark());
        }
        // Right-side views are cleared first because this method runs again after every successful
        // take-down; otherwise a second action button would be added.
        toolbar.removeAllRightViews();
        // Requirement states other than "3" get the take-down button, which sends the requirement
        // number to the presenter. State "3" gets the republish button only for request type "2",
        // and otherwise an invisible button.
        if (!"3".equals(orderDetailResult.getData().getRequirementState())) {
            toolbar.addRightTextButton("下架货源", com.scx.base.R.id.topbar_right_id_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getP() != null) {
                        getP().cancelGoodsOrder(orderDetailResult.getData().getRequirementNum());
                    }
                }
            });
        } else if (!TextUtils.isEmpty(mREqType) && mREqType.equals("2")) {
            toolbar.addRightTextButton("再发一单", com.scx.base.R.id.topbar_right_id_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Republishing routes to the publish screen with mode "2" and this source's
                    // id.
                    SRouter.nav(new PublishRouterPath("2", reqId));
                }
            });
        } else {
            // An invisible button is added in place of the action.
            toolbar.addRightTextButton("下架货源", com.scx.base.R.id.topbar_right_id_2).setVisibility(View.INVISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the list scrolls with the surrounding scroll view
        // instead of on its own.
        rvCyzInfo.setNestedScrollingEnabled(false);
        rvCyzInfo.setLayoutManager(layoutManager);
        rvCyzInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each list item is taken as a bid row; its carrier id opens that driver's
                // introduction page.
                String busId = ((BidResult.DataBean.RowsBean) adapter.getData().get(position)).getCyzId();
                SRouter.nav(new DriverIntroduceRoute(busId));
            }
        });
    }

    @Override
    public void bidInfo(BidResult result) {
        // A missing or failed result leaves the current list untouched. On success the adapter
        // gets the tab type before the rows, so items render for the tab that issued the request.
        if (result != null && result.isSuccess()) {
            adapter.setType(bidType);
            adapter.setNewData(result.getData().getRows());
        }
    }

    @Override
    public void cancelGoodsOrderResult(boolean success) {
        // A successful take-down reloads the detail, and `goodsDetail` then rebuilds the toolbar
        // for the new state.
        if (success) {
            if (getP() != null) {
                getP().getData(reqId);
            }
        }
    }

    private void getBidInfo() {
        // 获取竞价信息
        if (getP() != null) {
            // All request fields are strings, so the page numbers are concatenated into text, for
            // example "1" and "100".
            BidReq req = new BidReq();
            req.setBidState(bidType);
            req.setPageNum(pageNumber + "");
            req.setPageSize(pageSize + "");
            req.setRequirementNum(reqId);
            getP().getBidInfo(req);
        }
    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
    }

    /**
     * Null or empty province, city and district become "", while `detail` is appended as received.
     * When province and city are equal the province is omitted: ("A", "A", "B", "C") gives "ABC",
     * while ("P", "A", "B", "C") gives "PABC".
     */
    private String getAddress(String sheng, String shi, String qu, String detail) {
        if (TextUtils.isEmpty(sheng)) {
            sheng = "";
        }
        if (TextUtils.isEmpty(shi)) {
            shi = "";
        }
        if (TextUtils.isEmpty(qu)) {
            qu = "";
        }
        if (sheng.equals(shi)) {
            return shi + qu + detail;
        } else {
            return sheng + shi + qu + detail;
        }
    }

    /**
     * 获取货量
     */
    private String getGoodClue(String ton, String cube) {
        // Both amounts are parsed and re-formatted to one decimal before any check. A null amount
        // makes `Double.parseDouble` throw a `NullPointerException`, and non-numeric text makes it
        // throw a `NumberFormatException`.
        DecimalFormat df = new DecimalFormat("0.0");
        String tone = df.format(Double.parseDouble(ton));
        String cubes = df.format(Double.parseDouble(cube));
        // A value counts as absent when the formatted text is empty or one of the zero forms. For
        // example ton "12.34" with cube "0" gives "12.3吨", ton "0" with cube "8" gives "8.0方", and
        // "5" with "20" gives "5.0吨/20.0方".
        if (TextUtils.isEmpty(tone) || "0".equals(tone) || "0.0".equals(tone) || ".0".equals(tone)) {
            if (TextUtils.isEmpty(cubes) || "0".equals(cubes) || "0.0".equals(cubes) || ".0".equals(cubes)) {
                return "";
            } else {
                return cubes + "方";
            }
        } else {
            if (TextUtils.isEmpty(cubes) || "0".equals(cubes) || "0.0".equals(cubes) || ".0".equals(cubes)) {
                return tone + "吨";
            } else {
                return tone + "吨" + "/" + cubes + "方";
            }
        }
    }

    /**
     * 获取价格和单位
     */
    private String getPayTalk(String price, String unit) {
        // An empty price or unit yields "", even for the negotiable unit. Units map as 1 per ton,
        // 2 per cube, 3 per trip and 4 negotiable, so price "300" with unit "3" gives "300元/趟".
        // Any other unit also yields "".
        if (TextUtils.isEmpty(price) || TextUtils.isEmpty(unit)) {
            return "";
        } else {
            String payType = "";
            if ("4".equals(unit)) {
                payType = "面议";
            } else if ("3".equals(unit)) {
                payType = price + "元/趟";
            } else if ("2".equals(unit)) {
                payType = price + "元/方";
            } else if ("1".equals(unit)) {
                payType = price + "元/吨";
            }
            return payType;
        }
    }

    /**
     * 获取车长
     */
    private String getCarType(String minLegnth, String maxLength) {
        // Either bound missing gives "". Non-numeric text throws a `NumberFormatException` from
        // parsing.
        if (TextUtils.isEmpty(minLegnth)) {
            return "";
        } else if (TextUtils.isEmpty(maxLength)) {
            return "";
        } else {
            double min = Double.parseDouble(minLegnth);
            double max = Double.parseDouble(maxLength);
            String length = "";
            // A minimum of 0 with a maximum of 20 means unrestricted length. A maximum of 0, or
            // one equal to the minimum, shows one value: "6.8" with "0" gives "6.8米". Otherwise a
            // range is shown: "4.2" with "9.6" gives "4.2米-9.6米".
            if (min == 0 && max == 20) {
                length = "车长不限";
            } else if (max == 0) {
                // The minimum is printed through `float`, so "6.8" shows as "6.8" rather than a
                // longer double expansion.
                length = String.format("%s米", String.valueOf((float) min));
            } else if (max == min) {
                length = String.format("%s米", String.valueOf((float) min));
            } else {
                length = String.format("%s米", String.valueOf((float) min)) + "-" + String.format("%s米", String.valueOf(max));
            }
            return length;
        }

    }

    /**
     * 获取付款方式
     */
    private String getPayMethod(String method) {
        // Payment types map 0 to pay after loading, 1 to prepaid and 2 to postpaid; any other
        // code, null included, gives "".
        String payType = "";
        if ("0".equals(method)) {
            payType = "先付费(装货完成后货主支付运费)";
        } else if ("1".equals(method)) {
            payType = "预付费";
        } else if ("2".equals(method)) {
            payType = "后付费";
        }
        return payType;
    }

    @BindView(R.id.ll_tv_remark)
    LinearLayout llTvRemark;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding runs after the base activity's `onCreate`.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLookMore)
    public void onViewClicked() {
        btnLookMore.setChangeAlphaWhenPress(true);
        btnLookMore.setChangeAlphaWhenDisable(true);
        // Toggles on the block's current visibility: when it is visible it collapses with label
        // "查看更多" and the arrow at 0 degrees, and otherwise it expands with "收起" and the arrow at
        // 180 degrees.
        if (llShowContent.getVisibility() == View.VISIBLE) {
            btnLookMore.setText("查看更多");
            ViewUtil.setGone(llShowContent, false);
            tvArrow.setRotation(0);
        } else {
            btnLookMore.setText("收起");
            tvArrow.setRotation(180);
            ViewUtil.setGone(llShowContent, true);
        }
    }
}
