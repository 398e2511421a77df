/*
 * Shows one freight order, looked up by its bid id, and lets the user call the driver, rate the
 * order or pay the freight. onCreate binds and finds the views and shows a blocking progress
 * dialog, then initData fetches the detail. The success callback stores the bid JSON and the
 * deduction JSON, reads the settlement fields, splits payTotal into a first and a left part, and
 * calls loadData to fill the screen. The pay and evaluate handlers later read these same fields,
 * so they act on whatever the last successful load stored. onRestart refetches, and each pay
 * method hands a PayModel to the pay center route.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.scx.base.router.SRouter;
import com.scx.base.util.MoneyUtil;
import com.scx.base.util.NumberUtil;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.GoodsPaymentDiversity;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered with the router under this path; the bidId extra is also read by hand in onCreate, so
 * a plain Intent with that extra works too.
 */
@Route(path = "/app/order/order_detail_path")
public class OrderDetailActivity extends BaseActivity implements Constants, View.OnClickListener {
    /**
     * Created and shown in initDialog; both the success and failure callbacks cancel it, and a
     * reload from onRestart does not show it again.
     */
    private SweetAlertDialog pDialog;

    View liPrice;
    TextView tvWeight;
    TextView tvOrderState;
    TextView tvOrderNum;
    TextView tvSourceType;
    TextView tvPriceDiscussperSonally;
    TextView tvDistance;
    TextView tvPrice;
    TextView tvCarLength;
    TextView tvVehicleType;
    TextView tvCapaCity;
    TextView tvDeliveryTime;
    TextView tvLoadAddress;
    TextView tvArrivetimelimit;
    TextView tvUnloadAddress;
    TextView tvConsignerName;
    TextView tvConsignerPhone;
    TextView tvConsigneeName;
    TextView tvConsigneePhone;
    //from json
    JSON mBidData;
    //车主信息
    TextView tvDriverName;
    TextView tvCarLicense;
    //车主出价
    TextView tvCyzWeight;
    TextView tvCyzCarLength;
    TextView tvBidDate;
    TextView tvRepPrice;
    TextView tvFbzName;
    RatingBar raScore;
    TextView tvCarType;
    //按钮
    Button btnSurance;
    //订单进度图标
    ImageView ivXzcyf;
    ImageView ivQrsh;
    ImageView ivZfyf;
    ImageView ivWc;
    //评价按钮
    private Button mBtEvaluate;
    /**
     * The router injects this as "bidId", but onCreate then overwrites it with the intent extra of
     * the same name; initData treats empty or the literal text "null" as missing.
     */
    @Autowired(name = "bidId")
    String id;

    private String startAddress;
    private String arriveAddress;
    private String cyzId;
    private String orderId;
    private String fbzId;
    private String cyzName;
    private String deliverTime;
    private String bidTime;
    private String goodsName;
    private String weight;
    private String cyzLicense;
    /**
     * Together with settleType, picks whether the pay button shows and which of the three payment
     * methods a click runs; it is compared only with "0" and "1".
     */
    private String settlePayState;
    private String settleType;//1:首款+尾款,2:到付款
    /**
     * Raw string from the server; payOrderLater pays it as is, and initData splits it into
     * mPayFirstPart and mPayLeftPart.
     */
    private String payTotal;
    /**
     * Fraction of payTotal due first, such as "0.3"; it is used only in the split inside initData.
     */
    private String percent;
    /**
     * Rounded to two decimals in initData; paid by payFirstPart.
     */
    private double mPayFirstPart;
    /**
     * payTotal minus the rounded first part, so the two parts add up exactly in decimal; paid by
     * payLeftPart.
     */
    private double mPayLeftPart;
    /**
     * Rebuilt from freightBeans on every loadData that finds at least one item, then handed to the
     * adapter.
     */
    private ArrayList<GoodsPaymentDiversity.FreightBeansBean> listFreightBeansBean;
    private RecyclerView rcvContent;
    @BindView(R.id.buckleDamageInformation)
    TextView buckleDamageInformation;
    @BindView(R.id.arrivalAmount)
    TextView arrivalAmount;
    @BindView(R.id.buckleLossAmount)
    TextView buckleLossAmount;
    /**
     * Panel that holds the three deduction texts; setBuckleDamageInformation shows or hides it,
     * and only when the order state is "4".
     */
    @BindView(R.id.withholdingInformationInformation)
    LinearLayout withholdingInformationInformation;
    private String reason;
    private String amount;


    private String orderAmount;
    /**
     * Second object of the detail response, read only when the order state is "4"; it must carry
     * exist, orderAmount, amount and reason.
     */
    JSON depreciation;
    /**
     * Built with an empty list so initRecyclerView can attach it before any data arrives; loadData
     * later swaps in the real items.
     */
    PaymentDiversityAdapter mPaymentDiversityAdapter = new PaymentDiversityAdapter(new ArrayList<>());
    /**
     * Bound by ButterKnife, so ButterKnife.bind must run before initBiderInfo registers the click
     * listener on it.
     */
    @BindView(R.id.bt_to_pay)
    Button mBtnToPay;
    private LinearLayout llDiversificationFreight;
    private String exist;

    /**
     * The order of steps matters: binding comes before initBiderInfo uses mBtnToPay, and every
     * view is found before initData starts the request whose callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_orderdetail);
        ButterKnife.bind(this);
        // Reads the extra directly, replacing any value the router injected.
        id = getIntent().getStringExtra("bidId");
        initDialog();
        initActionBar();
        initOrderInfo();
        initRecyclerView();
        initBiderInfo();
        initData();
    }

    /**
     * The dialog cannot be dismissed by the user, so the screen stays blocked until a callback of
     * the request cancels it.
     */
    private void initDialog() {
        pDialog = new SweetAlertDialog(OrderDetailActivity.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在获取数据....");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Fetches the detail for the current id; on an empty or "null" id it shows an error toast and
     * closes the dialog without any request.
     */
    private void initData() {
        if (TextUtils.isEmpty(id) || "null".equals(id)) {
            ToastUtil.show(OrderDetailActivity.this, "数据异常");
            pDialog.cancel();
        } else {
            // DETAILS comes from the implemented Constants interface; the id is appended unescaped
            // as the only query parameter.
            String url = DETAILS + "?bidId=" + id;
            jsonRequest(0, url, null, "OrderDetail", new RequestCallback() {
                @Override
                public void onRequestSuccess(Object response) {
                    // bidDetail and depreciation arrive as strings and are parsed again into JSON
                    // wrappers.
                    JSON responseJson = new JSON((JSONObject) response);
                    mBidData = new JSON(responseJson.getString("bidDetail"));
                    depreciation = new JSON(responseJson.getString("depreciation"));
                    // These fields are stored before loadData because loadData decides the pay
                    // button from them, and onClick reads them again later.
                    settlePayState = mBidData.getString("settlePayState");
                    settleType = mBidData.getString("settleType");
                    payTotal = mBidData.getString("payTotal");
                    percent = mBidData.getString("percent");
                    try {
                        // The first part is payTotal times percent, rounded to cents, and the left
                        // part is the rest.
                        // For example, "1000" and "0.3" give 300 now and 700 later. If only
                        // percent fails to parse, the first part is 0 and the whole payTotal
                        // becomes the left part.
                        mPayFirstPart = BigDecimal.valueOf(Double.parseDouble(payTotal))
                                .multiply(BigDecimal.valueOf(Double.parseDouble(percent)))
                                .setScale(2, RoundingMode.HALF_UP).doubleValue();
                        // Worked example: payTotal "999.99" and percent "0.333" give 332.99667,
                        // rounded to 333.00 first and 666.99 left.
                        mPayLeftPart = BigDecimal.valueOf(Double.parseDouble(payTotal))
                                .subtract(BigDecimal.valueOf(mPayFirstPart)).doubleValue();
                    } catch (NumberFormatException e) {
                        mPayFirstPart = 0;
                        // If payTotal itself cannot be parsed, both parts end up 0.
                        try {
                            mPayLeftPart = Double.parseDouble(payTotal);
                        } catch (NumberFormatException e2) {
                            mPayLeftPart = 0;
                        }
                    }
                    // The screen is filled before the dialog closes, so the user never sees the
                    // empty layout behind it.
                    loadData();
                    pDialog.cancel();
                }

                @Override
                public void onRequestFailed(int code, String msg) {
                    ToastUtil.show(OrderDetailActivity.this, "数据异常");
                    pDialog.cancel();
                }
            });
        }
    }

    /**
     * Hides the panel when exist is 0; otherwise it shows the deducted amount as sent and the
     * received amount orderAmount minus amount, with at most two decimals and the locale's number
     * style. For example, 1000 and 150.5 give 849.5. exist must be an integer text and both
     * amounts numeric, or the parse throws.
     */
    private void setBuckleDamageInformation(JSON depreciation) {
        if (Integer.valueOf(depreciation.getString("exist")) == 0) {
            withholdingInformationInformation.setVisibility(View.GONE);
        } else {
            withholdingInformationInformation.setVisibility(View.VISIBLE);
            NumberFormat nt = NumberFormat.getNumberInstance();
            nt.setMaximumFractionDigits(2);
            double subtract = Double.valueOf(depreciation.getString("orderAmount")) - Double.valueOf(depreciation.getString("amount"));
            buckleLossAmount.setText("扣损金额：" + depreciation.getString("amount") + "元");
            arrivalAmount.setText("到账金额：" + nt.format(subtract) + "元");
            buckleDamageInformation.setText("扣损信息：" + depreciation.getString("reason"));
        }
    }

    /**
     * A result of 129 for request 128 restarts the app at SplashActivity with CLEAR_TOP and closes
     * this screen; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 128 && resultCode == 129) {
            Intent intent = new Intent(OrderDetailActivity.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The toolbar id comes from the wallet module's R class, not from this app's R.
     */
    private void initActionBar() {
        SimpleToolBar.backMode(OrderDetailActivity.this,
                cn.torroria.wallet.R.id.toolbar, "订单信息");
    }

    /**
     * Finds the order, route, contact and driver views; of the dial targets only the driver phone
     * row gets this activity as its click listener here.
     */
    private void initOrderInfo() {
        findViewById(R.id.tel_sj).setOnClickListener(this);
        tvOrderNum = (TextView) findViewById(R.id._tv_ordernum);
        tvOrderState = (TextView) findViewById(R.id._tv_orderstate);
        tvSourceType =  findViewById(R.id._tv_sourcetype);
        tvWeight = (TextView) findViewById(R.id._tv_weight);
        tvPriceDiscussperSonally =  findViewById(R.id._tv_price_discusspersonally);
        tvDistance = (TextView) findViewById(R.id._tv_distance);
        tvPrice = (TextView) findViewById(R.id._tv_price);
        tvFbzName = (TextView) findViewById(R.id._tv_fbzname);
        tvCarLength = (TextView) findViewById(R.id._tv_carlength);
        liPrice = findViewById(R.id._li_price);
        tvVehicleType = (TextView) findViewById(R.id._tv_vehicletype);
        tvCapaCity = (TextView) findViewById(R.id._tv_capacity);
        tvLoadAddress = (TextView) findViewById(R.id._tv_loadaddress);
        tvDeliveryTime = (TextView) findViewById(R.id._tv_deliverytime);
        tvUnloadAddress = (TextView) findViewById(R.id._tv_unloadaddress);
        tvArrivetimelimit = (TextView) findViewById(R.id._tv_arrivetimelimit);
        tvConsignerName = (TextView) findViewById(R.id._tv_consignername);
        tvConsignerPhone = (TextView) findViewById(R.id._tv_consignerphone);
        tvConsigneeName = (TextView) findViewById(R.id._tv_consigneename);
        tvConsigneePhone = (TextView) findViewById(R.id._tv_consigneephone);
        tvDriverName = (TextView) findViewById(R.id._tv_name);
        tvCarLicense = (TextView) findViewById(R.id._tv_carlicense);
        tvCarType = (TextView) findViewById(R.id._tv_cartype);
        btnSurance = (Button) findViewById(R.id._btn_surance);
        ivXzcyf = (ImageView) findViewById(R.id._iv_xzcyf);
        ivQrsh = (ImageView) findViewById(R.id._iv_qrsh);
        ivZfyf = (ImageView) findViewById(R.id._iv_zfyf);
        ivWc = (ImageView) findViewById(R.id._iv_wc);
        mBtEvaluate = (Button) findViewById(R.id.bt_evaluate);
        llDiversificationFreight = (LinearLayout) findViewById(R.id.ll_diversification_freight);

    }

    /**
     * Shows the freight items as a three-column grid, one item per cell.
     */
    private void initRecyclerView() {
        rcvContent = (RecyclerView) findViewById(R.id.rcv_content);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        rcvContent.setLayoutManager(gridLayoutManager);
        rcvContent.setAdapter(mPaymentDiversityAdapter);
    }

    /**
     * Finds the bid views and wires two clicks; the driver row passes cyzId as it is at click
     * time, which is still null until a load has succeeded.
     */
    private void initBiderInfo() {
        raScore = (RatingBar) findViewById(R.id._ra_score);
        tvCyzWeight = (TextView) findViewById(R.id._tv_cyzweight);
        tvCyzCarLength = (TextView) findViewById(R.id._tv_cyzcarlength);
        tvCarLength = (TextView) findViewById(R.id._tv_carlength);
        tvBidDate = (TextView) findViewById(R.id._tv_biddate);
        tvRepPrice = (TextView) findViewById(R.id._tv_repprice);
        ((RelativeLayout) findViewById(R.id._rl_acceptorder)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SRouter.nav(new DriverIntroduceRoute(cyzId));
            }
        });
        mBtnToPay.setOnClickListener(this);
    }

    /**
     * Sets the four progress icons in the order ivXzcyf, ivZfyf, ivQrsh, ivWc: steps before the
     * current one are finished, the current one is doing and later ones are future. For example,
     * "2" gives finished, finished, doing, future. "3" and "4" give the same icons, "4" also shows
     * the deduction panel, and any other value leaves the icons as they were.
     */
    private void setOrderStateGraphical(String orderstate) {
        if ("0".equals(orderstate)) {
            ivXzcyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_doing));
            ivZfyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_future));
            ivQrsh.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_future));
            ivWc.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_future));
        } else if ("1".equals(orderstate)) {
            ivXzcyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_doing));
            ivQrsh.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_future));
            ivWc.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_future));
        } else if ("2".equals(orderstate)) {
            ivXzcyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivQrsh.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_doing));
            ivWc.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_future));
        } else if ("3".equals(orderstate)) {
            ivXzcyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivQrsh.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivWc.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_doing));
        }
        //状态为4时同时显示扣损信息
        else if ("4".equals(orderstate)) {
            // depreciation is set in the same callback just before loadData, so it is already
            // filled when this runs.
            setBuckleDamageInformation(depreciation);
            Log.d("depreciation",depreciation.toString());
            ivXzcyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivZfyf.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivQrsh.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_finish));
            ivWc.setBackgroundDrawable(getResources().getDrawable(R.drawable.os_doing));
        }
    }

    /**
     * Copies the loaded bid into the views and caches the fields that toEvaluate forwards; it
     * needs mBidData and the settlement fields set by initData.
     */
    private void loadData() {
        tvOrderNum.setText(mBidData.getString("bidId"));
        String orderstate = mBidData.getString("orderState");
        setOrderStateGraphical(orderstate);
        tvOrderState.setText(mBidData.getString("orderStateShow"));
        tvFbzName.setText(mBidData.getString("fbzName"));
        //是否有保险
        String insurance = mBidData.getString("insurance");
        // Any value other than "0", including a missing one, keeps the button and labels it as
        // insured.
        if ("0".equals(insurance)) {
            btnSurance.setVisibility(View.GONE);
        } else {
            btnSurance.setText("有保险");
        }
        tvSourceType.setText(mBidData.getString("goodsName"));
        // reqType "0" shows the bid weight in tons; any other value shows it in cubic meters, with
        // the value rounded half up to two decimals.
        if ("0".equals(mBidData.getString("reqType"))) {
            tvWeight.setText(String.format("%s吨", MoneyUtil.formatToStringHalfUp("" + mBidData.getString("bidWeight"), 2)));
        } else {
            tvWeight.setText(String.format("%s方", MoneyUtil.formatToStringHalfUp("" + mBidData.getString("bidWeight"), 2)));
        }

//        1:首款+尾款，2:到付
        if ("1".equals(settleType) && "0".equals(settlePayState)) {
            mBtnToPay.setVisibility(View.VISIBLE);
        } else if ("1".equals(settleType) && "1".equals(settlePayState)) {
            mBtnToPay.setVisibility(View.VISIBLE);
        } else if ("2".equals(settleType) && "0".equals(settlePayState)) {
            mBtnToPay.setVisibility(View.VISIBLE);
        } else {
            mBtnToPay.setVisibility(View.GONE);
        }
        String total = mBidData.getString("total");
        // An empty total means the price is to be negotiated, so the negotiation label shows in
        // place of the price row.
        if (CharacterCheck.isNull(total)) {
            tvPriceDiscussperSonally.setVisibility(View.VISIBLE);
            liPrice.setVisibility(View.GONE);
        } else {
            tvPriceDiscussperSonally.setVisibility(View.GONE);
            tvPrice.setText(total);
            liPrice.setVisibility(View.VISIBLE);
        }
        tvVehicleType.setText(mBidData.getString("carType"));

        //车长
        String carLengthMin = mBidData.getString("carLength");
        String carLengthMax = mBidData.getString("carLengthMax");
        // A range of 0 to 20 in either integer or decimal form counts as no limit. For example,
        // "0.0" and "20" show the no-limit text, "4.2" with an empty max shows "4.2米", and "4.2"
        // and "9.6" show "4.2米-9.6米".
        if (("0".equals(carLengthMin) && "20".equals(carLengthMax)) || ("0.0".equals(carLengthMin) && "20.0".equals(carLengthMax)) ||
                ("0.0".equals(carLengthMin) && "20".equals(carLengthMax)) || ("0".equals(carLengthMin) && "20.0".equals(carLengthMax))) {
            tvCarLength.setText("车长不限");
        } else {
            if (TextUtils.isEmpty(carLengthMax) || "null".equals(carLengthMax)) {
                tvCarLength.setText(String.format("%s米", carLengthMin));
            } else {
                tvCarLength.setText(String.format("%s米-%s米", carLengthMin, carLengthMax));
            }
        }

        tvDeliveryTime.setText(mBidData.getString("deliverTime"));
        String arrivetimeLimit = mBidData.getString("arriveLimit");
        // A missing arrival time limit is shown as "0".
        if (CharacterCheck.isNull(arrivetimeLimit)) {
            arrivetimeLimit = "0";
        }
        tvArrivetimelimit.setText(arrivetimeLimit);
        String distance = mBidData.getString("distance");
        // A distance of "0", or an empty one, shows the less-than-one-kilometer label instead of a
        // number.
        if ("0".equals(distance) || TextUtils.isEmpty(distance) || CharacterCheck.isNull(distance)) {
            tvDistance.setText("不足1公里");
        } else {
            tvDistance.setText(distance + "公里");
        }
        String loadAddrProvince = mBidData.getString("startProvince");
        startAddress = mBidData.getString("startAddress");
        String loadAddr = mBidData.getString("startAddressDetail");
        // The province is shortened first, and formatAddress then drops it when it equals the
        // city.
        tvLoadAddress.setText(formatAddress(ProvincesToStreamlineUtil.getSimplificationCity(loadAddrProvince), startAddress, loadAddr));
        String unloadAddrProvince = mBidData.getString("arriveProvince");
        arriveAddress = mBidData.getString("arriveAddress");
        String unloadAddr = mBidData.getString("arriveAddressDetail");
        tvUnloadAddress.setText(formatAddress(ProvincesToStreamlineUtil.getSimplificationCity(unloadAddrProvince), arriveAddress, unloadAddr));
        tvDriverName.setText(mBidData.getString("cyzName"));
        tvCarLicense.setText(mBidData.getString("carLicense"));
        String cyzScore = mBidData.getString("cyzScore");
        if (CharacterCheck.isNull(cyzScore)) {
            cyzScore = "0";
        }
        // A missing score counts as 0; any other value must parse as a float, or parseFloat
        // throws.
        raScore.setRating(Float.parseFloat(cyzScore));
        tvCarType.setText(mBidData.getString("cyzCarType"));
        tvCyzWeight.setText(String.format("%s吨", MoneyUtil.formatToStringHalfUp("" + mBidData.getString("cyzCarLoad"), 2)));
        tvCyzCarLength.setText(String.format("%s米", mBidData.getString("cyzCarLength")));
        tvBidDate.setText(mBidData.getString("bidTime"));
        tvRepPrice.setText(String.format("%s元", mBidData.getString("total")));
        //评价标记
        String fbzComment = mBidData.getString("fbzComment");
        // These values are kept in fields for toEvaluate; startAddress and arriveAddress are set
        // again to the same values as above.
        fbzId = mBidData.getString("fbzId");
        cyzId = mBidData.getString("cyzId");
        orderId = mBidData.getString("bidId");
        cyzName = mBidData.getString("cyzName");
        deliverTime = mBidData.getString("deliverTime");
        goodsName = mBidData.getString("goodsName");
        startAddress = mBidData.getString("startAddress");
        arriveAddress = mBidData.getString("arriveAddress");
        bidTime = mBidData.getString("bidTime");
        weight = mBidData.getString("weight");
        cyzLicense = mBidData.getString("cyzLicense");
        // The evaluate button shows, and gets its listener, only when fbzComment is "0".
        if ("0".equals(fbzComment)) {
            mBtEvaluate.setVisibility(View.VISIBLE);
            mBtEvaluate.setOnClickListener(this);
        } else {
            mBtEvaluate.setVisibility(View.GONE);
        }
        //        显示多元化的运费项
        JSONList jsonArray = new JSONList(mBidData.getString("freightBeans"));
        if (jsonArray.length() > 0) {
            llDiversificationFreight.setVisibility(View.VISIBLE);
            listFreightBeansBean = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSON jsonObject = jsonArray.getObject(i);
                String freightName = jsonObject.getString("name");
                String freightId = jsonObject.getString("id");
                String amount = jsonObject.getString("amount");
                GoodsPaymentDiversity.FreightBeansBean freightBeansBean = new GoodsPaymentDiversity.FreightBeansBean();
                freightBeansBean.setAmount(amount);
                freightBeansBean.setId(freightId);
                freightBeansBean.setName(freightName);
                listFreightBeansBean.add(freightBeansBean);
                Log.d("111222",freightName);
            }
            // Replaces the adapter's list; when a later load has no items, the section is hidden
            // but the adapter keeps the old list.
            mPaymentDiversityAdapter.setNewData(listFreightBeansBean);
        } else {
            llDiversificationFreight.setVisibility(View.GONE);
        }


    }

    /**
     * Null or empty parts become "", a province equal to the city is dropped, and the
     * LinkedHashSet removes repeats while keeping the first order. The rest is joined with "." and
     * at most one dot is cut from each end. For example, ("A", "B", "C") gives "A.B.C", and ("A",
     * "A", "") gives the set {"", "A"}, which joins to ".A" and becomes "A".
     */
    private String formatAddress(String province, String city, String address) {
        String fixProvince = province;
        String fixCity = city;
        String fixAddres = address;
        if (TextUtils.isEmpty(province)) {
            fixProvince = "";
        }
        if (TextUtils.isEmpty(city)) {
            fixCity = "";
        }
        if (TextUtils.isEmpty(address)) {
            fixAddres = "";
        }

        if (fixProvince.equals(fixCity)) {
            fixProvince = "";
        }
        LinkedHashSet<String> addressSet = new LinkedHashSet<String>();
        addressSet.add(fixProvince);
        addressSet.add(fixCity);
        addressSet.add(fixAddres);
        String address_arr[] = new String[addressSet.size()];
        addressSet.toArray(address_arr);
        String addressResult = TextUtils.join(".", address_arr);
        if (!addressResult.isEmpty() && addressResult.startsWith(".")) {
            addressResult = addressResult.substring(1, addressResult.length());
        }
        if (!addressResult.isEmpty() && addressResult.endsWith(".")) {
            addressResult = addressResult.substring(0, addressResult.length() - 1);
        }
        return addressResult;
    }


    /**
     * Linear scan for the first object whose "ID" string equals key; it returns null when nothing
     * matches, and also when any element throws while being read.
     */
    private JSONObject searchPos(JSONArray jsonArray, String key) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).getString("ID").equals(key)) {
                    return jsonArray.getJSONObject(i);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 点击事件：拨打电话、评价、去支付
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tel_fhlxr_container:
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tvConsignerPhone.getText().toString())));
                break;
            case R.id.tel_shlxr_container:
                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tvConsigneePhone.getText().toString())));
                break;
            case R.id.tel_sj:
                // Before the first successful load there is no phone number, so the tap is
                // ignored.
                if (mBidData != null) {
                    startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mBidData.getString("cyzTel"))));
                }
                break;
            case R.id.bt_evaluate:
                toEvaluate();
                break;
            case R.id.bt_to_pay:
                // Mirrors the visibility rules in loadData: the first part while unpaid, the left
                // part once the first part is paid, and the full total for pay-on-arrival.
                if ("1".equals(settleType) && "0".equals(settlePayState)) {
                    payFirstPart();
                } else if ("1".equals(settleType) && "1".equals(settlePayState)) {
                    payLeftPart();
                } else if ("2".equals(settleType) && "0".equals(settlePayState)) {
                    payOrderLater();
                }
                break;
        }
    }

    /**
     * Pays the rounded first part as payment type TYPE_2. The order id is the displayed bid id,
     * and WeChat and Alipay are turned off for this payment.
     */
    private void payFirstPart() {
        String str = mPayFirstPart + "";// 支付的运费
        String name = tvDriverName.getText() + "";// 收款人姓名
        double amount;
        // If the text is not recognized as a number, currency signs are stripped and it is parsed
        // again; if that also fails, a toast shows and the payment still opens with 0.
        if (NumberUtil.isNumber(str)) {
            amount = Double.parseDouble(str);
        } else {
            try {
                amount = Double.parseDouble(str.replaceAll("￥", "").replaceAll("¥", ""));
            } catch (Exception e) {
                ToastUtils.show("转换出错");
                amount = 0;
            }
        }
        PayModel payModel = new PayModel()
                .setMoney(amount)
                .setGoodsDescription("支付运费")
                .setOrderId(tvOrderNum.getText().toString().trim())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false);
        SRouter.navBottomAni(this, new PayCenterMainRoute(payModel));
    }

    /**
     * Same flow as payFirstPart, but it pays mPayLeftPart as payment type TYPE_3.
     */
    private void payLeftPart() {
        String str = mPayLeftPart + "";// 支付的运费
        String name = tvDriverName.getText() + "";// 收款人姓名
        double amount;
        if (NumberUtil.isNumber(str)) {
            amount = Double.parseDouble(str);
        } else {
            try {
                amount = Double.parseDouble(str.replaceAll("￥", "").replaceAll("¥", ""));
            } catch (Exception e) {
                ToastUtils.show("转换出错");
                amount = 0;
            }
        }
        PayModel payModel = new PayModel()
                .setMoney(amount)
                .setGoodsDescription("支付运费")
                .setOrderId(tvOrderNum.getText().toString().trim())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false);
        SRouter.navBottomAni(this, new PayCenterMainRoute(payModel));
    }

    /**
     * Pays the raw payTotal string as payment type TYPE_4. A null payTotal turns into the text
     * "null", and if it is not recognized as a number the parse falls to the toast and an amount
     * of 0.
     */
    private void payOrderLater() {
        String str = payTotal + "";// 支付的运费
        String name = tvDriverName.getText() + "";// 收款人姓名
        double amount;
        if (NumberUtil.isNumber(str)) {
            amount = Double.parseDouble(str);
        } else {
            try {
                amount = Double.parseDouble(str.replaceAll("￥", "").replaceAll("¥", ""));
            } catch (Exception e) {
                ToastUtils.show("转换出错");
                amount = 0;
            }
        }
        PayModel payModel = new PayModel()
                .setMoney(amount)
                .setGoodsDescription("支付运费")
                .setOrderId(tvOrderNum.getText().toString().trim())
                .setPayFrom(PayFrom.APP)
                .setPayTypeStr("PAY_YUN_FEI")
                .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false);
        SRouter.navBottomAni(this, new PayCenterMainRoute(payModel));
    }

    /**
     * Opens the comment screen with the ids and trip details cached by loadData; before any load
     * these extras are null.
     */
    private void toEvaluate() {
        Intent intent = new Intent(getApplicationContext(), CommentActivity.class);
        intent.putExtra("fbzId", fbzId);
        intent.putExtra("cyzId", cyzId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("addr", R.id.addr);
        intent.putExtra("deliverTime", deliverTime);
        intent.putExtra("bidTime", bidTime);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("startAddress", startAddress);
        intent.putExtra("arriveAddress", arriveAddress);
        intent.putExtra("weight", weight);
        intent.putExtra("cyzName", cyzName);
        intent.putExtra("cyzLicense", cyzLicense);
        startActivity(intent);
    }

    /**
     * Refetches the detail whenever the user comes back to this screen, so state changes made
     * elsewhere show up; the progress dialog is not shown again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }


    @Override
    @NonNull
    protected String getPageName() {
        return "订单详情";
    }

    /**
     * Shows each freight item as one grid cell of text.
     */
    private class PaymentDiversityAdapter extends BaseQuickAdapter<GoodsPaymentDiversity.FreightBeansBean, BaseViewHolder> {

        public PaymentDiversityAdapter(@Nullable List<GoodsPaymentDiversity.FreightBeansBean> data) {
            super(R.layout.item_payment_diversity_text_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsPaymentDiversity.FreightBeansBean item) {
            // An empty, "null", zero or negative amount shows the name with the negotiable label;
            // otherwise the amount is shown in yuan. For example, "0" gives "name:面议" and "150"
            // gives "name:150元". A non-numeric amount throws in Double.valueOf.
            if (TextUtils.isEmpty(item.getAmount()) || "null".equals(item.getAmount()) || !(Double.valueOf(item.getAmount()) > 0)) {
                helper.setText(R.id.tv_diversification_type, item.getName() + ":面议");
            } else {
                helper.setText(R.id.tv_diversification_type, item.getName() + ":" + item.getAmount() + "元");
            }
        }
    }
}
