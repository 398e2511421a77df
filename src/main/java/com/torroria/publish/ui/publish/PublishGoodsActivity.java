/*
 * Runs a two-step form that publishes a freight listing, or edits or republishes one. The first
 * scroll view collects the route, vehicle, goods and times. The second collects settlement,
 * freight, insurance, contact and an optional collection agent, and then submits. The activity
 * acts as the view for PublishContract. It forwards every user choice to the presenter, and the
 * presenter calls back setters such as setStartAddress, setFreight or setGoodsType to render the
 * results. Picker screens reply in three ways: event bus events handled in subscribeEvent, the
 * Apollo receiver selectDaishou, and onActivityResult. The injected "type" extra picks the mode:
 * "1" or "2" loads an existing requirement by id, and anything else prefills the contact fields
 * and the current location.
 */
package com.torroria.publish.ui.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.auth.RsAuthMainPath;
import com.torroria.common.router.ylgj.publish.FreightCollectTakeOrderRoute;
import com.torroria.common.router.ylgj.publish.PublishSelectAddressRouterPath;
import com.torroria.hzd.R;
import com.torroria.publish.model.FreightModel;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.SettlementSelectModel;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.route.PublishSelectAddrRouterPath;
import com.torroria.publish.route.PublishSelectCarTypeRouterPath;
import com.torroria.publish.route.PublishSelectGoodsTypeRouterPath;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.publish.base.PublishLocationResultListener;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.GDLocationUtil;
import com.torroria.publish.utlis.SavaLocationUtils;
import com.torroria.publish.weight.FreightDialog;
import com.torroria.publish.weight.FreightSettlementDialog;
import com.torroria.publish.weight.PublishAuthDialog;
import com.torroria.publish.weight.PublishMainDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/hpublish/publishth/source")
public class PublishGoodsActivity extends BaseActivity<PublishContract.P> implements PublishContract.V, PublishLocationResultListener {

    @BindView(R.id.toolbar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.mTvStartAddress)
    TextView mTvStartAddress;
    @BindView(R.id.mTvEndAddress)
    TextView mTvEndAddress;
    /**
     * The selected state of this row is the form value itself. getPublishScope reports it as 1 or
     * 0, and choosing a specific vehicle owner in onActivityResult clears it.
     */
    @BindView(R.id.mLlCollectionCar)
    LinearLayout mLlCollectionCar;
    /**
     * The selected state maps to getIsOftenReq (1 or 0) and is written by the presenter through
     * setIsOften.
     */
    @BindView(R.id.mLlOftenGoods)
    LinearLayout mLlOftenGoods;
    /**
     * Starts selected in initView. It drives getBuyInsurance and getInsuranceType, and while
     * selected the appoint flow requires a goods value.
     */
    @BindView(R.id.mLlInsurance)
    LinearLayout mLlInsurance;
    @BindView(R.id.tvCountInsurance)
    TextView tvCountInsurance;

    /**
     * Starts selected in initView. Both submit buttons stop with a toast while it is unselected.
     */
    @BindView(R.id.mLlAgreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.mEtEndDetailAddress)
    EditText mEtEndDetailAddress;
    @BindView(R.id.mEtStartDetailAddress)
    EditText mEtStartDetailAddress;
    @BindView(R.id.mTvCarType)
    TextView mTvCarType;
    @BindView(R.id.mTvDistance)
    TextView mTvDistance;
    @BindView(R.id.mTvGoodsInfo)
    TextView mTvGoodsInfo;
    @BindView(R.id.mTvShipmentTime)
    TextView mTvShipmentTime;
    @BindView(R.id.mTvArriveTime)
    TextView mTvArriveTime;
    @BindView(R.id.mTvSettlementWay)
    TextView mTvSettlementWay;
    @BindView(R.id.mTvFreight)
    TextView mTvFreight;
    /**
     * Only one of the two step scroll views is visible at a time. isFirstSteep records which one
     * is shown.
     */
    @BindView(R.id.mScrollViewSecondSteep)
    ScrollView mScrollViewSecondSteep;
    @BindView(R.id.mEtContractPerson)
    EditText mEtContractPerson;
    @BindView(R.id.mEtContractPhone)
    EditText mEtContractPhone;
    @BindView(R.id.etNote)
    CustomEditText etNote;
    /**
     * Visible only on step one. On step two it is hidden and the buttons in llSecondPanel take
     * over submission.
     */
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.mScrollViewFirstSteep)
    ScrollView mScrollViewFirstSteep;
    @BindView(R.id.llSecondPanel)
    LinearLayout llSecondPanel;

    /**
     * Its selected state switches the collection agent on or off. getFeeAgent returns an empty
     * string whenever it is unselected, whatever feeAgent holds.
     */
    @BindView(R.id.llDaishouPanel)
    LinearLayout llDaishouPanel;
    @BindView(R.id.llDaishouContentPanel)
    LinearLayout llDaishouContentPanel;
    @BindView(R.id.personDaishou)
    TextView personDaishou;

    /**
     * initView hands this field to the presenter's addEditTextTextChanged, so the presenter sees
     * each edit of the goods value.
     */
    @BindView(R.id.etGoodsPrice)
    CustomEditText etGoodsPrice;
    /**
     * Passed to the presenter constructor, and used in initView to load the existing requirement
     * in modes "1" and "2".
     */
    @Autowired(name = "id")
    String reqId;
    /**
     * Any value other than "1" or "2", including null, means a new listing. getPublishType then
     * returns 0 and submission calls publish.
     */
    @Autowired(name = "type")
    String sendType; // 1  货源信息修改 ，货源信息重新发布 type=2
    /**
     * When empty, the contact fields are prefilled from the logged-in user. The value is also
     * given to the presenter, the settlement dialog, the goods-type route and the collection-agent
     * picker.
     */
    @Autowired(name = "shiperId")
    String shiperId;
    @Autowired(name = "shiperName")
    String shiperName;
    @Autowired(name = "shipperTel")
    String shipperTel;

    @BindView(R.id.send_goods)
    Button sendGoods;

    @BindView(R.id.appoint_cyz)
    Button appointCyz;


    /**
     * Created in initToolbar and released in onDestroy. The binding is what lets selectDaishou
     * receive "SELECT_DAISHOU" emissions.
     */
    private ApolloBinder mApolloBinder;
    /**
     * True while step one is shown. goBack uses it to choose between closing the screen and
     * returning to step one.
     */
    private boolean isFirstSteep = true;
    /**
     * Both default to "0" and are replaced only by non-empty values in setGoodsType. The presenter
     * therefore reads "0" from getWeight and getVoulum until goods have been chosen.
     */
    private String mGoodsWeight = "0";
    private String mGoodsVolume = "0";

    /**
     * Written only by setStartAddress and setEndAddress. While a city is empty, the matching
     * detail-address picker refuses to open.
     */
    private String startCity, endCity;
    /**
     * Passed to the detail-address picker together with the city.
     */
    private double startLong, startLat, endLong, endLat;

    /**
     * A single layout holds both steps. The steps are switched by visibility, not by separate
     * screens.
     */
    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_first_steep;
    }

    /**
     * The Apollo binding is made here, so it exists before any "SELECT_DAISHOU" emission can
     * arrive. The toolbar back arrow goes through goBack, the same as the hardware back key.
     */
    @Override
    protected void initToolbar() {
        mApolloBinder = Apollo.bind(this);
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("发布货源");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is wrapped so that any exception it throws during teardown is swallowed.
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception e) {
            // do nothing
        }
    }


    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * On step two this reverses exactly what the btn_next branch of onClickView did: panels,
     * button visibility, button text and the flag. The screen is finished only from step one,
     * after the keyboard is hidden.
     */
    private void goBack() {
        if (isFirstSteep) {
            closeInput();
            finish();
        } else {
            mScrollViewFirstSteep.setVisibility(View.VISIBLE);
            mScrollViewSecondSteep.setVisibility(View.GONE);
            mBtnNext.setVisibility(View.VISIBLE);
            llSecondPanel.setVisibility(View.GONE);
            mBtnNext.setText("下一步");
            isFirstSteep = true;
        }
    }

    /**
     * 关闭输入法
     */
    protected void closeInput() {
        // peekDecorView returns null rather than creating the decor view, so the keyboard is only
        // hidden once a window view exists.
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * The presenter is created first because every later step goes through getP(). Both dialogs
     * are built once here and reused on each tap. Their confirm callbacks pass the chosen
     * settlement or freight model to the presenter, and nothing on screen changes directly.
     */
    @Override
    protected void initView() {
        setP(new PublishPresenter(this, reqId));
        getP().setShipperId(shiperId);
        mFreightSettlementDialog = new FreightSettlementDialog(this);
        mFreightSettlementDialog.setShipperId(shiperId);
        mFreightSettlementDialog.setOnFreightClickListener(new FreightSettlementDialog.OnFreightSettlementClickListener() {
            @Override
            public void onSureClickListener(SettlementSelectModel settlementSelectModel) {
                if (getP() != null) {
                    getP().setUserApplySettles(settlementSelectModel);
                }
            }
        });
        mFreightDialog = new FreightDialog(this);
        mFreightDialog.setOnFreightClickListener(new FreightDialog.OnFreightClickListener() {
            @Override
            public void onSureClickListener(FreightModel freightModel) {
                if (getP() != null) {
                    getP().setFreightModel(freightModel);
                }
            }
        });
        // Insurance and the transport agreement start checked on every new or reloaded form.
        mLlInsurance.setSelected(true);
        mLlAgreement.setSelected(true);

        getP().addEditTextTextChanged(etGoodsPrice);

        // Only mode "1" changes the title. Modes "1" and "2" both fetch existing data, while new
        // listings go through initDate for the contact and location prefill.
        if ("1".equals(sendType)) {
            toolbar.setTitle("修改货源");
        }
        if ("2".equals(sendType) || "1".equals(sendType)) {
            if (getP() != null) {
                getP().getRequirement(reqId);//重新发布或者修改，根据需求id获取需求数据
            }
        } else {
            initDate();
        }

    }

    /**
     * Settlement applications are refetched every time the screen becomes visible, not only once
     * on creation. The reply arrives in getUserApplySettlesResult.
     */
    @Override
    public void onResume() {
        getInfo();
        super.onResume();
    }

    private void getInfo() {
        if (getP() != null) {
            getP().getUserApplySettles();
        }
    }


    /**
     * Prefills the contact person and phone. The logged-in user's name and mobile number are used
     * when no shipper id was passed; otherwise the injected shipper name and phone are used. The
     * location lookup follows in both cases.
     */
    private void initDate() {
        if (TextUtils.isEmpty(shiperId)) {
            setDeliverName(ConfigModuleCommon.getSUser().getUserName());
            setDeliverPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        } else {
            setDeliverName(shiperName);
            setDeliverPhone(shipperTel);
        }

        getLocation();
    }


    /**
     * Built once and cached, so later getLocation calls reuse it instead of locating again.
     */
    private SelectLocationModel mLocationModel;

    /**
     * 获取当前位置
     */
    private void getLocation() {
        if (mLocationModel == null) {
            if (SavaLocationUtils.aMapLocation != null) {
                mLocationModel = new SelectLocationModel();
                mLocationModel.setProvince(SavaLocationUtils.aMapLocation.getProvince());
                mLocationModel.setCity(SavaLocationUtils.aMapLocation.getCity());
                mLocationModel.setArea(SavaLocationUtils.aMapLocation.getDistrict());
                mLocationModel.setCode(SavaLocationUtils.aMapLocation.getAdCode());
                mLocationModel.setLat(SavaLocationUtils.aMapLocation.getLatitude());
                mLocationModel.setLon(SavaLocationUtils.aMapLocation.getLongitude());
                if (getP() != null) {
                    mLocationModel.setTag("11113");
                    getP().setAddress(mLocationModel);
                }
            } else {
                GDLocationUtil.init(this);
                GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation location) {
                        mLocationModel = new SelectLocationModel();
                        mLocationModel.setProvince(location.getProvince());
                        mLocationModel.setCity(location.getCity());
                        mLocationModel.setArea(location.getDistrict());
                        mLocationModel.setCode(location.getAdCode());
                        mLocationModel.setLat(location.getLatitude());
                        mLocationModel.setLon(location.getLongitude());
                        if (getP() != null) {
                            mLocationModel.setTag("11113");
                            getP().setAddress(mLocationModel);
                        }
                        // The location helper is destroyed after the first result, so the callback
                        // builds the model only once.
                        GDLocationUtil.destroy();
                    }
                });
            }
        } else {
            if (getP() != null) {
                mLocationModel.setTag("11113");
                getP().setAddress(mLocationModel);
            }
        }
    }

    /**
     * One handler serves every clickable view in both steps and branches on the view id.
     */
    @OnClick({R.id.ll_start_area, R.id.ll_car_type, R.id.ll_end_area, R.id.ll_shipment_time, R.id.ll_arrive_time,
            R.id.ll_goods_info, R.id.btn_next, R.id.ll_settlement, R.id.ll_freight,
            R.id.tvScanTakeInsuranceNeedKnow, R.id.tv_publish_agree_txt, R.id.ll_collection_car, R.id.ll_agreement,
            R.id.ll_often_goods, R.id.rl_check_insurance, R.id.et_start_detail_address, R.id.et_end_detail_address, R.id.ll_daishou_panel, R.id.ll_daishou_content_panel, R.id.send_goods, R.id.appoint_cyz})
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_start_area) {
            // The start and end picker tags ("11113" and "22223") both contain "3". That is the
            // test subscribeEvent uses to pass the returned SelectLocationModel on to the
            // presenter's setAddress.
            SRouter.nav(new PublishSelectAddressRouterPath("11113"));
        } else if (viewId == R.id.ll_car_type) {
            // Sends this class's simple name along with the last result. subscribeEvent accepts a
            // SelectCarInfoActivity.Result only when its type equals that name.
            SRouter.nav(new PublishSelectCarTypeRouterPath(getClass().getSimpleName(), mCarRequirementResult));
        } else if (viewId == R.id.ll_end_area) {
            SRouter.nav(new PublishSelectAddressRouterPath("22223"));
        } else if (viewId == R.id.ll_shipment_time) {
            if (getP() != null) {
                // The argument tells the presenter which time is being picked: 1 for the shipment
                // time here, and 2 for the arrival time in the next branch.
                getP().setLoadingTime(1);
            }
        } else if (viewId == R.id.ll_arrive_time) {
            if (getP() != null) {
                getP().setLoadingTime(2);
            }
        } else if (viewId == R.id.ll_goods_info) {
            // Passes a null first argument. subscribeEvent accepts only GoodsTypeModel events
            // whose type is null.
            SRouter.nav(new PublishSelectGoodsTypeRouterPath(null, shiperId));
        } else if (viewId == R.id.btn_next) {
            if (isFirstSteep) {
                // Step one advances only when the presenter's checkFirst passes. There is nothing
                // to do on step two, because this button is hidden there.
                if (getP().checkFirst()) {
                    mBtnNext.setText("确认发货");
                    mScrollViewFirstSteep.setVisibility(View.GONE);
                    mScrollViewSecondSteep.setVisibility(View.VISIBLE);
                    // Guarded by isFirstSteep above, so this toggle always sets the flag to false.
                    isFirstSteep = !isFirstSteep;

                    llSecondPanel.setVisibility(View.VISIBLE);
                    mBtnNext.setVisibility(View.GONE);
                }
            }
        } else if (viewId == R.id.ll_settlement) {
            mFreightSettlementDialog.show();
        } else if (viewId == R.id.ll_freight) {
            mFreightDialog.show();
        } else if (viewId == R.id.tvScanTakeInsuranceNeedKnow) {
            SRouter.nav(new WebViewRouterPath(
                    "投保须知及声明",
                    ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL,
                    null, true));
        } else if (viewId == R.id.tv_publish_agree_txt) {
            SRouter.nav(new WebViewRouterPath("运输协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/ylgjFreight.html"));
        } else if (viewId == R.id.ll_collection_car) {
            // These four rows are plain toggles, and their selected state is the stored value that
            // the getters report.
            mLlCollectionCar.setSelected(!mLlCollectionCar.isSelected());
        } else if (viewId == R.id.ll_agreement) {
            mLlAgreement.setSelected(!mLlAgreement.isSelected());
        } else if (viewId == R.id.ll_often_goods) {
            mLlOftenGoods.setSelected(!mLlOftenGoods.isSelected());
        } else if (viewId == R.id.rl_check_insurance) {
            mLlInsurance.setSelected(!mLlInsurance.isSelected());
        } else if (viewId == R.id.et_start_detail_address) {
            // The detail picker needs a city set by setStartAddress. The "5555" and "6666" tags
            // let subscribeEvent route the returned SelectAddressModel to the start or end fields,
            // and the current detail text is passed in with the request.
            if (TextUtils.isEmpty(startCity)) {
                ToastUtils.showShort("请先选择装货城市");
                return;
            }
            SRouter.nav(new PublishSelectAddrRouterPath(startCity, "5555", startLong, startLat, getStartAddressDist()));
        } else if (viewId == R.id.et_end_detail_address) {
            if (TextUtils.isEmpty(endCity)) {
                ToastUtils.showShort("请先选择卸货城市");
                return;
            }
            SRouter.nav(new PublishSelectAddrRouterPath(endCity, "6666", endLong, endLat, getEndAddressDist()));
        } else if (viewId == R.id.ll_daishou_panel) {
            // Each toggle also syncs the presenter: the current feeAgent is pushed when switched
            // on, and an empty string when switched off.
            llDaishouPanel.setSelected(!llDaishouPanel.isSelected());
            if (llDaishouPanel.isSelected()) {
                llDaishouContentPanel.setVisibility(View.VISIBLE);
                getP().setFeeAgent(feeAgent);
            } else {
                llDaishouContentPanel.setVisibility(View.GONE);
                getP().setFeeAgent("");
            }
        } else if (viewId == R.id.ll_daishou_content_panel) {
            try {
                // The collection-agent picker is looked up by class name and started with request
                // code 10000, which onActivityResult handles. If the class cannot be loaded, the
                // stack trace is printed and nothing opens.
                Class c = Class.forName("com.torroria.publish.ui.freight_collect.FreightCollectTakeOrderActivity");
                Intent intent = new Intent(this, c);
                intent.putExtra("shipperId",shiperId);
                startActivityForResult(intent,10000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.send_goods) {
            // Submission checks run in this order: agreement ticked, network connected, presenter
            // present, and an agent chosen when the collection panel is on. Modes "1" and "2" then
            // call cheReq, and a new listing calls publish.
            if (!mLlAgreement.isSelected()) {
                ToastUtils.showShort("请先勾选《运输协议》");
                return;
            }
            // isNetworkAvailable returns 1 for connected and 0 otherwise, not a boolean.
            int networkAvailable = isNetworkAvailable(this);
            if (networkAvailable == 1) {
                if (getP() != null) {

                    if (llDaishouPanel.isSelected() && TextUtils.isEmpty(feeAgent)) {
                        showToast("请选择代收人");
                        return;
                    }

                    if ("2".equals(sendType) || "1".equals(sendType)) {
                        getP().cheReq();//重新发布或者修改
                    } else {
                        getP().publish();//发布货源
                    }

                }
            } else {
                Toast.makeText(PublishGoodsActivity.this, "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            }
        } else if (viewId == R.id.appoint_cyz) {
            // Validates the agreement, the collection agent, the freight, and the goods value when
            // insurance is on, before opening the vehicle-owner picker with code 10001. The
            // listing itself is submitted later, in onActivityResult.
            if (!mLlAgreement.isSelected()) {
                ToastUtils.showShort("请先勾选《运输协议》");
                return;
            }

            if (llDaishouPanel.isSelected() && TextUtils.isEmpty(feeAgent)) {
                showToast("请选择代收人");
                return;
            }

            // Freight counts as missing while the label is empty or still shows placeholder text
            // containing "请填写".
            if(mTvFreight.getText().toString().contains("请填写") || TextUtils.isEmpty(mTvFreight.getText().toString())){
                showToast("请填写运费");
                return;
            }

            if(mLlInsurance.isSelected()){
                if(TextUtils.isEmpty(etGoodsPrice.getText().toString())){
                    showToast("请填写货物价值");
                    return;
                }
            }

            try {
                Class c = Class.forName("com.torroria.ylgj.android.publish.PublishGoodsAppointCyzActivity");
                Intent intent = new Intent(this, c);
                startActivityForResult(intent,10001);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns 1 as soon as any entry from getAllNetworkInfo reports CONNECTED. It returns 0 when
     * the manager is unavailable, the list is null or empty, or no entry is connected.
     */
    public int isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        } else {
// 获取所有网络连接信息
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();

            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }


    /**
     * Holds the last vehicle selection, which is sent back to the vehicle picker on the next
     * visit.
     */
    private SelectCarInfoActivity.Result mCarRequirementResult;
    /**
     * Null until the detail-address picker returns for that end. The presenter reads these through
     * getStartDistAddressModel and getEndDistAddressModel.
     */
    private SelectAddressModel mStratSelectAddressModel;
    private SelectAddressModel mEndSelectAddressModel;
    private FreightSettlementDialog mFreightSettlementDialog;
    private FreightDialog mFreightDialog;

    /**
     * Dispatches on the event's class. A SelectLocationModel whose tag lacks "3" is not handled by
     * the first block and falls through to the checks below.
     */
    @Override
    public void subscribeEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof SelectLocationModel) {
            SelectLocationModel selectLocationModel = (SelectLocationModel) baseEvent;
            if (selectLocationModel.getTag().contains("3")) {
                if (getP() != null) {
                    getP().setAddress(selectLocationModel);
                }
                return;
            }
        }

        if (baseEvent instanceof SelectCarInfoActivity.Result) {
            // Skips vehicle results meant for other screens, because ll_car_type sent this class's
            // simple name as the type.
            if (!getClass().getSimpleName().equals(baseEvent.getType())) {
                return;
            }
            if (getP() != null) {
                mCarRequirementResult = (SelectCarInfoActivity.Result) baseEvent;
                getP().setCarType(mCarRequirementResult);
            }
            return;
        }

        if (baseEvent instanceof GoodsTypeModel) {
            if (baseEvent.getType() != null) {
                return;
            }
            if (getP() != null) {
                getP().setGoodsType((GoodsTypeModel) baseEvent);
            }
            return;
        }

        // Type "5555" fills the start fields and "6666" fills the end fields. The area label is
        // replaced only when the title is non-empty, while the detail text is always replaced. The
        // end label also turns black, matching setEndAddress.
        if (baseEvent instanceof SelectAddressModel && "5555".equals(baseEvent.getType())) {
            mStratSelectAddressModel = (SelectAddressModel) baseEvent;
            if (!TextUtils.isEmpty(mStratSelectAddressModel.getTitle())) {
                mTvStartAddress.setText(mStratSelectAddressModel.getTitle());
            }
            mEtStartDetailAddress.setText(((SelectAddressModel) baseEvent).getText());
        } else if (baseEvent instanceof SelectAddressModel && "6666".equals(baseEvent.getType())) {
            mEndSelectAddressModel = (SelectAddressModel) baseEvent;
            mEtEndDetailAddress.setText(((SelectAddressModel) baseEvent).getText());
            if (!TextUtils.isEmpty(mEndSelectAddressModel.getTitle())) {
                mTvEndAddress.setTextColor(getResources().getColor(R.color.black));
                mTvEndAddress.setText(mEndSelectAddressModel.getTitle());
            }
        }
    }


    @Override
    public void setStartAddress(String addrTt, String startCity, double startLong, double startLat) {
        this.startCity = startCity;
        this.startLong = startLong;
        this.startLat = startLat;
        mTvStartAddress.setText(addrTt);
    }

    @Override
    public void setEndAddress(String addrTt, String endCity, double endLong, double endLat) {
        this.endCity = endCity;
        this.endLong = endLong;
        this.endLat = endLat;
        mTvEndAddress.setTextColor(getResources().getColor(R.color.black));
        mTvEndAddress.setText(addrTt);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public String getStartAddressDist() {
        // Concatenating with "" turns the Editable into a String. The other text getters below use
        // the same idiom.
        return mEtStartDetailAddress.getText() + "";
    }

    @Override
    public String getEndAddressDist() {
        return mEtEndDetailAddress.getText().toString() + "";
    }

    @Override
    public SelectAddressModel getStartDistAddressModel() {
        return mStratSelectAddressModel;
    }

    @Override
    public SelectAddressModel getEndDistAddressModel() {
        return mEndSelectAddressModel;
    }

    @Override
    public void setStartAddressDist(String addr) {
        mEtStartDetailAddress.setText(addr);
    }

    @Override
    public void setEndAddressDist(String addr) {
        mEtEndDetailAddress.setText(addr);
    }

    @Override
    public void setDistance(String distance) {
        // A distance of "12.5" is shown as "总里程约12.5公里(仅供参考)".
        mTvDistance.setText("总里程约" + distance + "公里(仅供参考)");
    }

    @Override
    public void setCarType(String carTypeStr) {
        mTvCarType.setText(carTypeStr);
    }

    @Override
    public void setLoadingTime(String loadingTimeTv) {
        // The chosen shipment time also becomes the start time of the settlement dialog.
        mFreightSettlementDialog.setStartTime(loadingTimeTv);//设置默认的开始日期
        mTvShipmentTime.setTextColor(getResources().getColor(R.color.black));
        mTvShipmentTime.setText(loadingTimeTv);
    }

    @Override
    public void setArriveTime(String arriveTime) {

        mTvArriveTime.setTextColor(getResources().getColor(R.color.black));
        mTvArriveTime.setText(arriveTime);

        // The arrival date plus three days becomes the settlement dialog's default. Calendar.add
        // carries across month and year ends, so an arrival on the 30th of a 31-day month gives
        // the 2nd of the next month. parse reads only a leading "yyyy-MM-dd" match, so trailing
        // text still parses. On a ParseException the label is still updated but the dialog default
        // stays as it was.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date d;
        try {
            d = dateFormat.parse(arriveTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.add(Calendar.DAY_OF_YEAR, 3);//把日期往后增加三天
            d = calendar.getTime();
            String defaulttime = dateFormat.format(d);
            mFreightSettlementDialog.setDefaultTime(defaulttime);//设置默认的货到日期
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFreight(boolean needDialog, String freightTv) {
        if (needDialog) {
            Dialog dialog = buildDialog();
            dialog.show();
        } else {
            mTvFreight.setTextColor(getResources().getColor(R.color.black));
            mTvFreight.setText(freightTv);
        }
    }

    /**
     * 超过 8w 不让选择运费
     */
    private Dialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("运费不能超过8万元");
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }


    @Override
    public String getWeightType(int weightType) {
        return null;
    }


    @Override
    public void getLocationResult(SelectLocationModel selectLocationModel) {

    }

    @Override
    public void getUserApplySettlesResult(boolean success, UserApplySettlesModel userApplySettlementResult) {
        if (success) {
            boolean isSettle = false;
            boolean isSomeone = false;
            String timeSettle = "";
            String timeSomeOne = "";


            for (UserApplySettlesModel.DataBean rb : userApplySettlementResult.getData()) {
                if (rb != null && "2".equals(rb.getStete()) && "1".equals(rb.getMkey())) {
                    isSettle = true;
                    // Concatenating with "" turns a null delay date into the text "null".
                    timeSettle = rb.getDelayDate() + "";
                } else if (rb != null && "2".equals(rb.getStete()) && "2".equals(rb.getMkey())) {
                    isSomeone = true;
                    timeSomeOne = rb.getDelayDate() + "";
                }
            }
            mFreightSettlementDialog.setApplySettle(isSettle, isSomeone, timeSettle, timeSomeOne);
        }
    }

    @Override
    public void setUserApplySettles(String name) {
        mTvSettlementWay.setTextColor(getResources().getColor(R.color.black));
        mTvSettlementWay.setText(name);
    }

    @Override
    public String getDeliverPhone() {
        return mEtContractPhone.getText() + "";
    }

    @Override
    public String getDeliverUserName() {
        return mEtContractPerson.getText() + "";
    }

    @Override
    public String getRemark() {
        return etNote.getText() + "";
    }

    @Override
    public String getWeight() {
        return mGoodsWeight;
    }

    @Override
    public boolean getBuyInsurance() {
        return mLlInsurance.isSelected();
    }

    @Override
    public String getVoulum() {
        return mGoodsVolume;
    }

    @Override
    public void setIsOften(boolean isOftenGoods) {
        if (isOftenGoods) {
            mLlOftenGoods.setSelected(true);
        } else {
            mLlOftenGoods.setSelected(false);
        }
    }

    /**
     * The presenter receives 1 or 0 rather than a boolean. getPublishScope and getInsuranceType
     * follow the same pattern.
     */
    @Override
    public int getIsOftenReq() {
        if (mLlOftenGoods.isSelected()) {
            return 1;
        }
        return 0;
    }

    /**
     * Acts only on success; error messages arrive through publishFailed. A user status of "0"
     * shows the auth dialog, whose confirm opens the auth screen. Otherwise the plain success
     * dialog is shown. In both dialogs confirm emits "SUCCESS_SEND_GOODS" before finishing, and
     * cancel finishes without emitting.
     */
    @Override
    public void publishResult(boolean isSuccess) {
        if (isSuccess) {
            Log.d("sdfsdfsd","----" + ConfigModuleCommon.getSUser().userStatus());
            // userStatus() is concatenated with "" so that it is compared as text against "0".
            if ("0".equals(ConfigModuleCommon.getSUser().userStatus() + "")) {
                PublishAuthDialog publishAuthDialog = new PublishAuthDialog(this);
                publishAuthDialog.show();
                publishAuthDialog.setOnPublishMainClickListener(new PublishAuthDialog.OnPublishMainClickListener() {
                    @Override
                    public void onConfirm() {
                        SRouter.nav(new RsAuthMainPath());
                        Apollo.emit("SUCCESS_SEND_GOODS");
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            } else {
                PublishMainDialog publishMainDialog = new PublishMainDialog(this);
                publishMainDialog.show();
                publishMainDialog.setOnPublishMainClickListener(new PublishMainDialog.OnPublishMainClickListener() {
                    @Override
                    public void onConfirm() {
                        Apollo.emit("SUCCESS_SEND_GOODS");
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void publishFailed(String msg) {
        showToast(msg);
    }

    @Override
    public int getPublishScope() {
        if (mLlCollectionCar.isSelected()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void setDeliverName(String arriveName) {
        mEtContractPerson.setText(arriveName);
    }

    @Override
    public void setDeliverPhone(String arrivePhone) {
        mEtContractPhone.setText(arrivePhone);
    }

    /**
     * Maps sendType "1" to 1 and "2" to 2, and any other value, including null, to 0.
     */
    @Override
    public int getPublishType() {
        if ("1".equals(sendType))
            return 1;
        if ("2".equals(sendType))
            return 2;
        return 0;
    }


    @Override
    public void setRemaker(String remarks) {
        etNote.setText("" + remarks);
    }

    @Override
    public int getInsuranceType() {
        if (mLlInsurance.isSelected()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void setInsuranceType(int insuranceType) {
        // Only the value 1 selects insurance; any other number clears it.
        mLlInsurance.setSelected(insuranceType == 1);
    }

    @Override
    public void setGoodsValue(String value) {
        etGoodsPrice.setText(value);
    }

    @Override
    public String getGoodsValue() {
        return "" + etGoodsPrice.getText().toString();
    }

    @Override
    public void setPremium(String premium) {
        tvCountInsurance.setText(premium);
    }


    @Override
    public void showMargin(boolean b) {
    }

    @Override
    public void getInvoiceInfoResult(boolean isSuccess, InvoiceInfo invoiceInfo) {

    }

    @Override
    public void isCyz(boolean isCyz) {

    }


    public PublishBaseContract.V getHostView() {
        return null;
    }


    @Override
    public PublishBaseContract.P getHostPresenter() {
        return null;
    }

    @Override
    public void setArriveName(String arriveName) {

    }

    @Override
    public void setArrivePhone(String arrivePhone) {

    }

    @Override
    public void setLoadTime(String loadTime) {

    }

    /**
     * Returns a fixed value, so the presenter always receives "全天" as the load time.
     */
    @Override
    public String getLoadTime() {
        return "全天";
    }

    @Override
    public void setPublishScope(int publishScope) {

    }

    @Override
    public void setIsNeedInvoice(int isNeedInvoice) {

    }

    @Override
    public int getIsNeedInvoice() {
        return 0;
    }

    @Override
    public void setGuarantee(String guarantee) {

    }

    @Override
    public String getGuarantee() {
        return null;
    }

    @Override
    public void setWeight(String weight, String weightStr) {

    }

    @Override
    public void getInsuranceGoodsResult(int i, String msg) {
    }

    @Override
    public void getInvoice(boolean isSuccess, InvoiceResult invoiceResult) {

    }

    @Override
    public String getArrivePhone() {
        return null;
    }

    @Override
    public String getArriveUsername() {
        return null;
    }

    /**
     * Holds an empty string until an agent is picked through request code 10000 or the
     * "SELECT_DAISHOU" receiver.
     */
    private String feeAgent = "";//代收人ID
    /**
     * Filled from the "cyzid" extra when the vehicle-owner picker returns.
     */
    String appointCYZid = "";
    /**
     * getAppointCyz returns appointCYZid only while this is true. A 10001 result without data sets
     * it to false.
     */
    boolean isAppointCar = false;
    boolean isChooseDaishou = false;



    /**
     * Apollo delivers the "SELECT_DAISHOU" emission here. The agent's name is shown and the id is
     * stored for getFeeAgent to return.
     */
    @Receive(value = "SELECT_DAISHOU")
    public void selectDaishou(CollectPersonModel.DataBean.RowsBean model){
        Log.e("selectDaishou", model.getCyzId());
        llDaishouContentPanel.setVisibility(View.VISIBLE);
        personDaishou.setText(model.getName());
        feeAgent = model.getCyzId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择代收人
        if (requestCode == 10000 && data != null && data.getSerializableExtra("data") != null) {
            CollectPersonModel.DataBean.RowsBean serializableExtra = (CollectPersonModel.DataBean.RowsBean) data.getSerializableExtra("data");
            Log.e("onActivityResult", "" + serializableExtra.headPortrait);
            llDaishouContentPanel.setVisibility(View.VISIBLE);
            personDaishou.setText(serializableExtra.getName());
            feeAgent = serializableExtra.getCyzId();
            if (getP() != null) {
                getP().setFeeAgent(feeAgent);
            }

        }
        //指定车源
        if(requestCode == 10001){
            // A result with data passes the owner id to the presenter and clears the
            // collection-car row, so getPublishScope returns 0. It then re-syncs the fee agent
            // with the panel state and submits, using cheReq in modes "1" and "2" and publish
            // otherwise.
            if(data != null){
                appointCYZid = data.getStringExtra("cyzid");
                Log.e("onActivityResult", appointCYZid);
                mLlCollectionCar.setSelected(false);

                getP().setCyzId(appointCYZid);
                //若选中了代收人，需再传代收人
                if (llDaishouPanel.isSelected()) {
                    llDaishouContentPanel.setVisibility(View.VISIBLE);
                    getP().setFeeAgent(feeAgent);
                } else {
                    llDaishouContentPanel.setVisibility(View.GONE);
                    getP().setFeeAgent("");
                }

                if ("2".equals(sendType) || "1".equals(sendType)) {
                    getP().cheReq();//重新发布或者修改
                } else {
                    getP().publish();//发布货源
                }

            }else{
                isAppointCar = false;
            }
        }
    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> rows, boolean isSuccess, String message) {

    }

    /**
     * In the dialog, button index 0 submits, using cheReq in modes "1" and "2" and publish
     * otherwise. Any other button opens the freight-collect route.
     */
    private void showPubDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), "指定代收运费", "是否指定司机来代收运费", "立即发布", "设置代收人",
                0, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int which) {
                        if (which == 0) {
                            if (getP() != null) {
                                if ("2".equals(sendType) || "1".equals(sendType)) {
                                    getP().cheReq();//重新发布或者修改
                                } else {
                                    getP().publish();//发布货源
                                }
                            }
                        } else {
                            SRouter.nav(new FreightCollectTakeOrderRoute());
                        }
                    }
                });
    }

    /**
     * An empty weight or volume leaves the earlier value, which is "0" until goods are first
     * chosen.
     */
    @Override
    public void setGoodsType(String nameStr, String weight, String volume) {
        mTvGoodsInfo.setTextColor(getResources().getColor(R.color.black));
        mTvGoodsInfo.setText(nameStr);
        if (!TextUtils.isEmpty(weight)) {
            mGoodsWeight = weight;
        }
        if (!TextUtils.isEmpty(volume)) {
            mGoodsVolume = volume;
        }
    }

    /**
     * Returns the stored agent id only while the collection panel is selected, so switching the
     * panel off hides an id that was picked earlier.
     */
    @Override
    public String getFeeAgent() {
        if (llDaishouPanel.isSelected()) {
            return feeAgent;
        }
        return "";
    }

    @Override
    public String getAppointCyz() {
        if(isAppointCar){//是否指定车主
            return appointCYZid;
        }

        return "";
    }

}
