/*
 * Screen for publishing a freight listing, or for editing one when the "type" extra is "2".
 * PublishPresenter drives the screen through PublishContract.V: its setters fill the form and its
 * getters read the form back when the presenter validates and publishes. Taps open picker screens
 * through SRouter. Their choices return as events to subscribeEvent, which passes them on to the
 * presenter. Publishing needs the agreement box to be checked and a connected network, and
 * publishResult then shows the closing dialogs. Contact picking goes through PermissionAspect, and
 * the result comes back in onActivityResult. Fields such as mType, isInvoce and isCheckInsurance
 * carry state between the callbacks.
 */
package com.torroria.publish.ui.publish;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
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
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.router.ylgj.auth.RsAuthMainPath;
import com.torroria.common.router.ylgj.publish.PublishSelectAddressRouterPath;
import com.torroria.common.router.ylgj.veriyid.FreightVeriyInfoRouter;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;
import com.torroria.permissions.library.annotation.PermissionRefuse;
import com.torroria.permissions.library.annotation.PermissionRefuseExamination;
import com.torroria.permissions.library.bean.PermissionFailBean;
import com.torroria.publish.model.InvoiceInfo;
import com.torroria.publish.model.InvoiceResult;
import com.torroria.publish.model.UserApplySettlesModel;
import com.torroria.publish.route.PublishSelectCarTypeRouterPath;
import com.torroria.publish.route.PublishSelectGoodsTypeRouterPath;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.publish.base.PublishLocationResultListener;
import com.torroria.publish.ui.select_address.SelectAddressModel;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.utlis.GDLocationUtil;
import com.torroria.publish.weight.FreightDialog;
import com.torroria.publish.weight.FreightSettlementDialog;
import com.torroria.publish.weight.InsuranceNotGuaranteedDialog;
import com.torroria.publish.weight.PublishAuthDialog;
import com.torroria.publish.weight.PublishMainDialog;
import com.torroria.publish.weight.ToggleRadioButton;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Also listens to both invoice radio buttons through onCheckedChanged, and takes location results
 * through getLocationResult.
 */
public class PublishRActivity extends BaseActivity<PublishContract.P> implements PublishContract.V,
        CompoundButton.OnCheckedChangeListener, PublishLocationResultListener {
    Unbinder unbinder;
    @BindView(R2.id.toolbar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.et_start_address)
    CustomEditText etStartAddress;
    @BindView(R2.id.et_end_address)
    CustomEditText etEndAddress;
    @BindView(R2.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R2.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R2.id.tvDistance)
    TextView tvDistance;
    @BindView(R2.id.tvCarType)
    TextView tvCarType;
    @BindView(R2.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R2.id.tvLoadingTime)
    TextView tvLoadingTime;
    @BindView(R2.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R2.id.tvFreight)
    TextView tvFreight;
    @BindView(R2.id.tvAddCompany)
    TextView tvAddCompany;
    @BindView(R2.id.tvPublishAll)
    TextView tvPublishAll;
    @BindView(R2.id.tvPublishCyz)
    TextView tvPublishCyz;
    @BindView(R2.id.tvInvoiceCompany)
    TextView tvInvoiceCompany;
    @BindView(R2.id.rb_publish_all)
    RadioButton rbPublishAll;
    @BindView(R2.id.rb_publish_cyz)
    RadioButton rbPublishCyz;
    @BindView(R2.id.rg_publish)
    RadioGroup rgPublish;
    @BindView(R2.id.et_deliver_name)
    CustomEditText etDeliverName;
    @BindView(R2.id.et_deliver_phone)
    CustomEditText etDeliverPhone;
    @BindView(R2.id.et_arrive_name)
    CustomEditText etArriveName;
    @BindView(R2.id.et_arrive_phone)
    CustomEditText etArrivePhone;
    @BindView(R2.id.et_note)
    CustomEditText etNote;
    @BindView(R2.id.etGoodsPrice)
    CustomEditText etGoodsPrice;
    @BindView(R2.id.etGoodsValues)
    CustomEditText etGoodsValues;
    @BindView(R2.id.rb_invoice1)
    ToggleRadioButton rbInvoice1;
    @BindView(R2.id.rb_invoice2)
    ToggleRadioButton rbInvoice2;
    @BindView(R2.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R2.id.cb_save_often)
    CheckBox cbSaveOften;
    @BindView(R2.id.et_weight)
    EditText etWeight;
    @BindView(R2.id.et_volume)
    EditText etVolume;
    @BindView(R2.id.rb_morning)
    RadioButton rbMorning;
    @BindView(R2.id.rb_afternoon)
    RadioButton rbAfternoon;
    @BindView(R2.id.rb_all_day)
    RadioButton rbAllDay;
    @BindView(R2.id.tvAssign)
    TextView tvAssign;
    @BindView(R2.id.tvCountInsurance)
    TextView tvCountInsurance;
    @BindView(R2.id.cbInsurence)
    AppCompatCheckBox cbInsurence;
    /**
     * The Autowired injector fills this from the "type" extra. The value "2" makes initView load
     * an existing listing instead of prefilling a new one.
     */
    @Autowired(name = "type")
    String sendType;

    /**
     * Id of the listing to load when sendType is "2". The injector fills it from the "id" extra.
     */
    @Autowired(name = "id")
    String reqId;
    /**
     * Records which action started getDateList. The tvPublishCyz tap sets it to 1, and
     * getDateListResult acts only on 1 or 2.
     */
    int mType = 0;
    /**
     * Returned by getPublishType. In getDateListResult, a value of 1 or 2 switches validation from
     * check to checkModify.
     */
    private int type = 0;

    @BindView(R2.id.llBxContent)
    LinearLayout llBxContent;
    @BindView(R2.id.cbPublishBox)
    CheckBox cbPublishBox;
    @BindView(R2.id.tv_publish_agree_txt)
    TextView tvPublishAgreeTxt;
    @BindView(R2.id.trb_driver)
    ToggleRadioButton trbDriver;
    @BindView(R2.id.trb_shipper)
    ToggleRadioButton trbShipper;
    private FreightDialog mFreightDialog;
    private FreightSettlementDialog mFreightSettlementDialog;
    /**
     * True only after getInvoice finds invoice info with a non-empty id. getIsNeedInvoice uses it
     * to choose between the rate codes 1/2 and code 3.
     */
    private boolean isInvoce;
    private String cyzId;
    private List<PublishLocationResultListener> mLocationListenerList;

    /**
     * Describes the execution of selectContacts for the join point that selectContacts builds. It
     * is set once in the static initializer, before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishRActivity.java", PublishRActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "selectContacts", "com.torroria.publish.ui.publish.PublishRActivity", "", "",
                        "", "void"), 988);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_activity_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout of this
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {
        // Makes the status bar immersive, then pads the toolbar so its content is not drawn under
        // the status bar.
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.setTitle("发布货源");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The presenter must be set first, because the next lines call getP() without a null
        // check.
        setP(new PublishPresenter(PublishRActivity.this, ""));
        mFreightSettlementDialog = new FreightSettlementDialog(this);
        mFreightDialog = new FreightDialog(this);
        getP().addEditTextTextChanged(etGoodsPrice);
        // The dialogs hand the user's choice straight to the presenter. The null checks skip the
        // choice if the presenter is gone by the time the callback fires.
        mFreightDialog.setOnFreightClickListener((model) -> {
            if (getP() != null) {
                getP().setFreightModel(model);
            }
        });
        mFreightSettlementDialog.setOnFreightClickListener((model) -> {
            if (getP() != null) {
                getP().setUserApplySettles(model);
            }
        });
        initRb();
        // initRb has already checked cbInsurence, so the presenter is told true here.
        getP().checkInsurance(cbInsurence.isChecked());
        // In edit mode the presenter loads the stored listing by reqId and fills the form through
        // the setters. Otherwise the sender fields are prefilled from the logged-in user, and the
        // start address comes from the current location.
        if ("2".equals(sendType)) {
            //修改货源
            if (getP() != null) {
                getP().getRequirement(reqId);
            }

        } else {
            initDate();
        }
    }

    @Override
    public void onResume() {
        // Refreshes the settlement options every time the screen returns to the foreground. The
        // results arrive in getUserApplySettlesResult.
        getInfo();
        super.onResume();
    }

    private void getInfo() {
        if (getP() != null) {
            getP().getUserApplySettles();
        }
    }

    private void initDate() {
        // Prefills the sender's name and phone from the logged-in user. The user can still edit
        // both fields.
        setDeliverName(ConfigModuleCommon.getSUser().getUserName());
        setDeliverPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
        getLocation();
    }

    /**
     * 获取发货地定位
     */
    private SelectLocationModel mLocationModel = null;
    /**
     * On the first call it asks GDLocationUtil for a single fix, caches it in mLocationModel, and
     * releases the utility once the result arrives. Later calls reuse the cached model. Either way
     * the model is tagged "11110", the tag the start-address picker uses, before it goes to the
     * presenter. GDLocationUtil.init runs even when the cache is used.
     */
    private void getLocation() {
        GDLocationUtil.init(this);
        if (mLocationModel == null) {
            GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                @Override
                public void result(AMapLocation aMapLocation) {
                    mLocationModel = new SelectLocationModel();
                    mLocationModel.setProvince(aMapLocation.getProvince());
                    mLocationModel.setCity(aMapLocation.getCity());
                    mLocationModel.setArea(aMapLocation.getDistrict());
                    mLocationModel.setCode(aMapLocation.getAdCode());
                    mLocationModel.setLat(aMapLocation.getLatitude());
                    mLocationModel.setLon(aMapLocation.getLongitude());
                    if (getP() != null) {
                        mLocationModel.setTag("11110");
                        getP().setAddress(mLocationModel);
                    }
                    GDLocationUtil.destroy();
                }
            });
        } else {
            if (getP() != null) {
                mLocationModel.setTag("11110");
                getP().setAddress(mLocationModel);
            }
        }
    }

    /**
     * Mirrors cbInsurence and is what getBuyInsurance reports. It starts true to match the box,
     * which initRb checks.
     */
    private boolean isCheckInsurance = true;
    /**
     * Both boxes are checked before the insurance listener is attached, so that first change does
     * not reach the listener. This is why isCheckInsurance starts as true.
     */
    private void initRb() {
        rbInvoice1.setOnCheckedChangeListener(this);
        rbInvoice2.setOnCheckedChangeListener(this);
        cbInsurence.setChecked(true);//保险复选框选中
        llBxContent.setVisibility(View.VISIBLE);//布局显示
        cbPublishBox.setChecked(true);
        cbInsurence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckInsurance = true;
                    llBxContent.setVisibility(View.VISIBLE);
                } else {
                    isCheckInsurance = false;
                    llBxContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Insurance type codes. trbDriver maps to 1 and trbShipper maps to 2 in getInsuranceType and
     * setInsuranceType. getInsuranceGoodsResult uses 1 to choose its title.
     */
    private final int INSURANCE_TYPE_ZH = 1;

    private final int INSURANCE_TYPE_JB = 2;

    /**
     * Makes onCheckedChanged consider the invoice-insurance dialog at most once for each activity
     * instance.
     */
    private boolean isShowInvoiceDialog;

    @OnClick({R2.id.tvAddCompany, R2.id.tvContacts, R2.id.tvPublishCyz, R2.id.tvPublishAll,
            R2.id.tvLoadingTime, R2.id.llStartAddress,
            R2.id.llEndAddress, R2.id.llGoodsType, R2.id.llCarType, R2.id.tvFreight, R2.id.llSettlement,
            R2.id.llNotProtectedGoods, R2.id.tvScanTakeInsuranceNeedKnow, R2.id.tv_publish_agree_txt})
    public void onViewClicked(View view) {
        // The two address pickers get different tags, "11110" for the start and "22220" for the
        // end. Their results return through subscribeEvent.
        if (view.getId() == R.id.llStartAddress) {
            SRouter.nav(new PublishSelectAddressRouterPath("11110"));
        } else if (view.getId() == R.id.tv_publish_agree_txt) {//运输协议
            SRouter.nav(new WebViewRouterPath("运输协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/ylgjFreight.html"));
        } else if (view.getId() == R.id.llEndAddress) {
            SRouter.nav(new PublishSelectAddressRouterPath("22220"));

        } else if (view.getId() == R.id.llGoodsType) {
            SRouter.nav(new PublishSelectGoodsTypeRouterPath());

        } else if (view.getId() == R.id.llCarType) {
            // Passes this class's simple name so that subscribeEvent accepts only car results
            // addressed to this screen. It also passes the last accepted result.
            SRouter.nav(new PublishSelectCarTypeRouterPath(getClass().getSimpleName(), mCarRequirementResult));

        } else if (view.getId() == R.id.llSettlement) {
            // The settlement dialog's choice reaches the presenter through the listener set in
            // initView.
            mFreightSettlementDialog.show();

        } else if (view.getId() == R.id.tvFreight) {
            mFreightDialog.show();

        } else if (view.getId() == R.id.tvLoadingTime) {
            if (getP() != null) {
                getP().setLoadingTime(1);
            }

        } else if (view.getId() == R.id.tvPublishAll) {
            // Both publish buttons stop at this check until the transport agreement box is ticked.
            if (!cbPublishBox.isChecked()) {
                ToastUtils.showShort("请先勾选《运输协议》");
                return;
            }
            // Calls publish only when isNetworkAvailable returns 1. Otherwise it shows a network
            // error toast.
            if (isNetworkAvailable(this) == 1) {
                if (getP() != null) {
                    getP().publish();
                }
            } else {
                Toast.makeText(this, "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
            }
        }else if (view.getId() == R.id.tvPublishCyz) {
            if (!cbPublishBox.isChecked()) {
                ToastUtils.showShort("请先勾选《运输协议》");
                return;
            }
            if (getP() != null) {
                // mType is set before getDateList so that getDateListResult knows to run form
                // validation.
                mType = 1;
                getP().getDateList();
            }

        } else if (view.getId() == R.id.tvContacts) {
            // Goes through the permission aspect, so the picker may not open. Refusals end in
            // doNotHavePermissionContact.
            selectContacts();
        } else if (view.getId() == R.id.tvAddCompany) {
            SRouter.nav(new AppInvoiceRoute(false, "0", true, "", 0));
        }  else if (view.getId() == R.id.llNotProtectedGoods) {
            if (getP() != null) {
                getP().showInsuranceGoodsDialog(0);
            }
        } else if (view.getId() == R.id.tvScanTakeInsuranceNeedKnow) {
            SRouter.nav(new WebViewRouterPath("投保须知及声明", ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL, null, true));

        }
    }

    /**
     * Returns 1 as soon as any network reported by the ConnectivityManager is CONNECTED. It
     * returns 0 when there is no manager, when the array is null or empty, or when nothing is
     * connected.
     */
    public int isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * The last car result this screen accepted. It is sent back to the car picker so that the
     * picker can show the earlier choice.
     */
    private SelectCarInfoActivity.Result mCarRequirementResult;

    @Override
    public void subscribeEvent(BaseEvent event) {
        if (event instanceof SelectLocationModel) {
            SelectLocationModel data = (SelectLocationModel) event;
            String tag = data.getTag();
            // Both picker tags, "11110" and "22220", contain "0", so both pass this check. The
            // presenter then sorts start from end.
            if (tag.contains("0")) {
                if (getP() != null) {
                    getP().setAddress((SelectLocationModel) event);
                }
            }

        } else if (event instanceof SelectCarInfoActivity.Result) {
            SelectCarInfoActivity.Result r = (SelectCarInfoActivity.Result) event;
            // The car picker echoes back the type it was given in onViewClicked. Results for other
            // screens are ignored.
            if (getClass().getSimpleName().equals(event.getType())) {
                if (getP() != null) {
                    mCarRequirementResult = r;
                    getP().setCarType((SelectCarInfoActivity.Result) event);
                }
            }

        } else if (event instanceof GoodsTypeModel) {
            // Only goods-type events without a type are taken as meant for this screen.
            if (event.getType() == null) {
                if (getP() != null) {
                    getP().setGoodsType((GoodsTypeModel) event);
                }
            }

        }

    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> list, boolean success, String msg) {
        if (success) {
            if (!TextUtils.isEmpty(msg) && "1".equals(msg)) {
                SRouter.nav(new FreightVeriyInfoRouter(ConfigModuleCommon.getSUser().getUserId()));
                return;
            }

            if (mType == 1) {
                if (getP() != null) {
                    if (type == 1
                            || type == 2) {
                        if (!getP().checkModify()) {
                            return;
                        }
                    } else {
                        if (!getP().check()) {
                            return;
                        }
                    }
                }
            } else if (mType == 2) {
                if (getP() != null) {
                    getP().cheReq();
                }
            }
        }
    }

    /**
     * 起运地
     *
     * @param address
     * @param code
     * @param lat
     * @param lon
     */
    @Override
    public void setStartAddress(String address, String code, double lat, double lon) {
        tvStartAddress.setText(address);
    }

    @Override
    public SelectAddressModel getStartDistAddressModel() {
        return null;
    }

    /**
     * 终点
     *
     * @param address
     * @param code
     * @param lat
     * @param lon
     */
    @Override
    public void setEndAddress(String address, String code, double lat, double lon) {
        tvEndAddress.setText(address);
    }

    @Override
    public SelectAddressModel getEndDistAddressModel() {
        return null;
    }

    @Override
    public String getStartAddressDist() {
        // Prefixing "" turns the Editable into a String for the presenter.
        return "" + etStartAddress.getText();
    }

    @Override
    public String getEndAddressDist() {
        return "" + etEndAddress.getText().toString();
    }

    @Override
    public void setStartAddressDist(String valueOf) {
        etStartAddress.setText(valueOf);
    }

    @Override
    public void setEndAddressDist(String valueOf) {
        etEndAddress.setText(valueOf);
    }

    /**
     * 距离
     *
     * @param distance
     */
    @Override
    public void setDistance(String distance) {
        // A distance of "12.5" is shown as "共计12.5公里".
        tvDistance.setText("共计" + distance + "公里");
    }

    /**
     * 车型
     *
     * @param carType
     */
    @Override
    public void setCarType(String carType) {
        tvCarType.setText(carType);
    }

    /**
     * 货物类型
     *
     * @param goodsType
     */
    @Override
    public void setGoodsType(String goodsType, String id, String parentId) {
        tvGoodsType.setText(goodsType);
    }

    /**
     * 装货时间
     *
     * @param loadingTime
     */
    @Override
    public void setLoadingTime(String loadingTime) {
        // The settlement dialog also needs the loading time as its start time, so it gets the
        // value along with the label.
        mFreightSettlementDialog.setStartTime(loadingTime);
        tvLoadingTime.setText(loadingTime);
    }

    @Override
    public void setFreight(boolean isEnterable, String freight) {
        tvFreight.setText(freight);
    }

    @Override
    public void setUserApplySettles(String stageMoney) {
        tvSettlement.setText(stageMoney);
    }

    /**
     * Only 1 and 2 check a button. Any other value leaves the invoice buttons as they are.
     */
    @Override
    public void setIsNeedInvoice(int index) {
        if (index == 1) {
            rbInvoice1.setChecked(true);
        }
        if (index == 2) {
            rbInvoice2.setChecked(true);
        }
    }

    /**
     * Only 0 and 1 are handled. Any other value leaves the scope buttons as they are.
     */
    @Override
    public void setPublishScope(int index) {
        if (index == 0) {
            rbPublishAll.setChecked(true);
        } else if (index == 1) {
            rbPublishCyz.setChecked(true);
        }
    }

    @Override
    public void setIsOften(boolean b) {
        if (b) {
            cbSaveOften.setChecked(true);
        } else {
            cbSaveOften.setChecked(false);
        }
    }

    /**
     * 到达时间
     *
     * @param arriveTime
     */
    @Override
    public void setArriveTime(String arriveTime) {

    }

    /**
     * 起运时间
     *
     * @param loadTime
     */
    @Override
    public void setLoadTime(String loadTime) {
        // Any value that is not one of the three labels, null included, falls back to all day.
        if ("全天".equals(loadTime)) {
            rbAllDay.setChecked(true);
        } else if ("上午".equals(loadTime)) {
            rbMorning.setChecked(true);
        } else if ("下午".equals(loadTime)) {
            rbAfternoon.setChecked(true);
        } else {
            rbAllDay.setChecked(true);
        }
    }

    @Override
    public String getLoadTime() {
        // Reverses setLoadTime. If neither morning nor afternoon is checked, the result is all
        // day.
        if (rbMorning.isChecked()) {
            return "上午";
        }
        if (rbAfternoon.isChecked()) {
            return "下午";
        }
        return "全天";
    }

    /**
     * 发货方姓名
     */
    @Override
    public void setDeliverName(String deliverName) {
        etDeliverName.setText(deliverName);
    }

    /**
     * 发货方电话
     */
    @Override
    public void setDeliverPhone(String deliverPhone) {
        etDeliverPhone.setText(deliverPhone);
    }

    /**
     * 收货方姓名
     */
    @Override
    public void setArriveName(String arriveName) {
        etArriveName.setText(arriveName);
    }

    /**
     * 收货方电话
     */
    @Override
    public void setArrivePhone(String arrivePhone) {
        etArrivePhone.setText(arrivePhone);
    }

    @Override
    public void setWeight(String gross, String weight) {
        // Empty values leave the fields as they are. The second argument fills the volume field,
        // not the weight field.
        if (!TextUtils.isEmpty(gross)) {
            etWeight.setText(gross);
        }
        if (!TextUtils.isEmpty(weight)) {
            etVolume.setText(weight);
        }
    }

    @Override
    public void setGuarantee(String guarantee) {
    }

    /**
     * 备注
     */
    @Override
    public void setRemaker(String remaker) {
        etNote.setText("" + remaker);
    }
    @Override
    public String getDeliverUserName() {
        return "" + etDeliverName.getText();
    }

    /**
     * 发货方电话
     */
    @Override
    public String getDeliverPhone() {
        return "" + etDeliverPhone.getText();
    }

    /**
     * 收货方姓名
     */
    @Override
    public String getArriveUsername() {
        return "" + etArriveName.getText();
    }

    /**
     * 收货方电话
     */
    @Override
    public String getArrivePhone() {
        return "" + etArrivePhone.getText();
    }

    @Override
    public String getRemark() {
        return "" + etNote.getText();
    }

    @Override
    public int getIsNeedInvoice() {
        // Returns 1 or 2 for the checked rate button when invoice info exists. It returns 3 when a
        // button is checked but no invoice info was found, and 0 when no button is checked.
        if (rbInvoice1.isChecked()) {
            if (isInvoce) {
                return 1;
            } else {
                return 3;
            }
        }
        if (rbInvoice2.isChecked()) {
            if (isInvoce) {
                return 2;
            } else {
                return 3;
            }
        }
        return 0;
    }

    @Override
    public String getWeight() {
        // An empty weight field is sent as "0". getVoulum does the same for volume.
        return TextUtils.isEmpty(etWeight.getText().toString()) ? "0" : etWeight.getText().toString();
    }

    @Override
    public boolean getBuyInsurance() {
        return isCheckInsurance;
    }

    @Override
    public String getVoulum() {
        return TextUtils.isEmpty(etVolume.getText().toString()) ? "0" : etVolume.getText().toString();
    }

    /**
     * @param i 0:公斤 1:吨
     * @return 1:公斤 2:吨
     */
    @Override
    public String getWeightType(int i) {
        // The values 0 and 1 map to "1" and "2". Any other value depends on the weight field: an
        // empty field gives "2", for example, and a typed field such as "30" gives "1".
        if (i == 0) {
            return "1";
        }
        if (i == 1) {
            return "2";
        }

        if ("".equals(etWeight.getText() + "")) {
            return "2";
        }
        return "1";
    }

    @Override
    public int getIsOftenReq() {
        // Maps the save-often box to 1 when checked and 0 when not.
        if (cbSaveOften.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void publishResult(boolean success) {
        // Only success is handled here, since failures arrive in publishFailed. A userStatus of
        // "0" shows the auth dialog, whose confirm button opens the auth screen. In both dialogs,
        // confirm emits SUCCESS_SEND_GOODS before finishing, while cancel finishes without the
        // event.
        if (success) {
            Log.d("sdfsdfsd", "----" + ConfigModuleCommon.getSUser().userStatus());
            if ("0".equals("" + ConfigModuleCommon.getSUser().userStatus())) {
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
        // Falls back to 0 when neither scope button is checked, the same as the all scope.
        if (rbPublishAll.isChecked()) {
            return 0;
        }
        if (rbPublishCyz.isChecked()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void isCyz(boolean isCyz) {
        // When true, the assign label replaces the scope group and the publish-to-cyz button. When
        // false, the reverse applies.
        if (isCyz) {
            tvAssign.setVisibility(View.VISIBLE);
            rgPublish.setVisibility(View.GONE);
            tvPublishCyz.setVisibility(View.GONE);
        } else {
            tvAssign.setVisibility(View.GONE);
            rgPublish.setVisibility(View.VISIBLE);
            tvPublishCyz.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getGuarantee() {
        return "";
    }

    @Override
    public int getPublishType() {
        return type;
    }

    /**
     * 指定承运者id
     */
    @Override
    public String getAppointCyz() {
        return null;
    }

    /**
     * 开票公司内容
     */
    @Override
    public void getInvoice(boolean purchase, InvoiceResult result) {
        // Ignored unless purchase is true. A missing invoice, a null id or an empty id means the
        // platform issues the invoice for the driver, and isInvoce becomes false. A real id shows
        // that invoice's title and lets the user edit it.
        if (purchase) {
            InvoiceResult.InvoiceBean invoice = result.getInvoice();
            if (invoice == null || invoice.getId() == null || "".equals(invoice.getId())) {
                isInvoce = false;
                tvInvoiceCompany.setText("平台代司机开票");
                tvAddCompany.setText("点击添加开票信息");
            } else {
                isInvoce = true;
                tvInvoiceCompany.setText(invoice.getInvoiceTitle());
                tvAddCompany.setText("点击修改");
            }
        }
    }

    @Override
    public void getUserApplySettlesResult(boolean isEnterable, UserApplySettlesModel data) {
        // Scans the settlement entries, skipping nulls. An entry with mkey "2" and stete "2" sets
        // is1 and first. An entry with mkey "1" and stete "2" sets is2 and second. If several
        // entries match, the last one wins.
        if (isEnterable) {
            List<UserApplySettlesModel.DataBean> data1 = data.getData();
            boolean is1 = false;
            boolean is2 = false;
            String first = "";
            String second = "";
            for (UserApplySettlesModel.DataBean bean : data1) {
                if (bean == null) continue;
                if ("2".equals(bean.getMkey()) && "2".equals(bean.getStete())) {
                    is1 = true;
                    first = "" + bean.getDelayDate();

                } else if ("2".equals(bean.getStete()) && "1".equals(bean.getMkey())) {
                    is2 = true;
                    second = "" + bean.getDelayDate();
                }
            }
            // The dialog receives both flags and delay dates together, even when neither matched,
            // in which case it gets false and "".
            mFreightSettlementDialog.setApplySettle(is1, is2, first, second);
        }
    }

    @Override
    public void setGoodsValue(String goodsValue) {
        etGoodsPrice.setText(goodsValue);
    }

    @Override
    public String getGoodsValue() {
        return "" + etGoodsPrice.getText().toString();
    }

    @Override
    public void setPremium(String premium) {
        tvCountInsurance.setText(premium);
    }

    /**
     * Request codes for the contact picker. selectContacts_aroundBody0 always uses REQUEST_CODE2,
     * so a picked contact fills the receiver fields.
     */
    private static final int REQUEST_CODE = 30000;
    private static final int REQUEST_CODE2 = 40000;

    @Permission(permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE})
    private void selectContacts() {
        // 经权限切面检查后执行 selectContacts_aroundBody0
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect permissionAspect = PermissionAspect.aspectOf();
        Object[] args = {this, joinPoint};
        permissionAspect.aroundJoinPoint(new PublishRActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * Opens the system picker for phone numbers. The choice returns to onActivityResult with
     * REQUEST_CODE2.
     */
    static final void selectContacts_aroundBody0(PublishRActivity activity, JoinPoint joinPoint) {
        Uri uri = Uri.parse("content://contacts");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        intent.setType("vnd.android.cursor.dir/phone_v2");
        activity.startActivityForResult(intent, REQUEST_CODE2);
    }

    @PermissionRefuse
    private void onPermissionRefuse(PermissionFailBean bean) {
        doNotHavePermissionContact();
    }

    @PermissionRefuseExamination
    private void onPermissionRefuseExamination(PermissionFailBean bean) {
        doNotHavePermissionContact();
    }
    private void doNotHavePermissionContact() {
        DialogUtil.showDialogNoTitle(PublishRActivity.this, "无法获取读取联系人权限", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes through pickBackShowPhone, which acts only on the two contact
        // request codes.
        super.onActivityResult(requestCode, resultCode, data);
        pickBackShowPhone(requestCode, data);
    }

    /**
     * 返回选择的电话
     *
     * @param requestCode 判断是发货还是提货的标志
     * @param data        返回的结果
     */
    public void pickBackShowPhone(int requestCode, Intent data) {
        if (data == null) {
            return;
        }

        // 取得联系人的 URI
        Uri uri = data.getData();
        try {
            String[] cons = getPhoneContacts(PublishRActivity.this, uri);
            String phoneStr = cons[1];
            String nameStr = cons[0];
            phoneStr = phoneStr.replace(" ", "");
            phoneStr = phoneStr.replace("+86", "");
            phoneStr = phoneStr.replace("-", "");
            phoneStr = phoneStr.replace("_", "");

            if (requestCode == REQUEST_CODE) {


                etDeliverPhone.setText(phoneStr);
                etArriveName.setText(nameStr);
            } else if (requestCode == REQUEST_CODE2) { // 收货方

                etArrivePhone.setText(phoneStr);
                etArriveName.setText(nameStr);
            }


        } catch (Exception e) {
        }
    }

    /**
     * 移动端读取联系人，只能读取第一个电话号码
     *
     * @param mContext 上下文
     * @param data     数据
     */
    public static String[] getPhoneContacts(Context mContext, Uri data) {
        String[] contact = new String[2];
        ContentResolver cr = mContext.getContentResolver();
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        Cursor cursor = cr.query(data, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得电话号码
            String num = cursor.getString(1);
            String NumInfo = "";

            int len = num.length();
            for (int i = 0; i < len; i++) {
                char p = num.charAt(i);
                if (num.charAt(0) == '+') {   //判断是否是+86开头的电话号码
                    if (i >= 3) {
                        if (Character.isDigit(p)) {
                            NumInfo += String.valueOf(p);
                        }
                    }
                } else {
                    if (Character.isDigit(p)) {
                        NumInfo += String.valueOf(p);
                    }
                }
            }
            if (cursor.getCount() > 0) {
                do {
                    contact[0] = cursor.getString(0);
                    contact[1] = NumInfo;
                } while (cursor.moveToNext());
            }
            cursor.close();
            return contact;
        } else {
            return null;
        }
    }


    /**
     * CheckBox回调
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        trbDriver.setClearCheck(isChecked);
        trbShipper.setClearCheck(isChecked);
        if (isChecked) {
            if (!(trbShipper.isChecked() || trbDriver.isChecked())) {
                trbShipper.setChecked(true);
            }
            if (!isShowInvoiceDialog) {
                isShowInvoiceDialog = true;
                if (!SPUtils.getInstance().getBoolean("publish_invoice_dialog" + ConfigModuleCommon.getSUser().getUserId())) {
                    QMUIDialog.CheckBoxMessageDialogBuilder checkBoxMessageDialogBuilder = new QMUIDialog.CheckBoxMessageDialogBuilder(getHostActivity())
                            .setTitle("由于您选择了开具发票 ,为了您的财产安全需要您购买一份保险")
                            .setMessage("不再提示")
                            .setChecked(true);
                    checkBoxMessageDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // The "不再提示" box starts checked. Confirming with it left checked
                            // stores the flag, and that suppresses the notice for this user from
                            // then on.
                            if (checkBoxMessageDialogBuilder.isChecked()) {
                                SPUtils.getInstance().put("publish_invoice_dialog" + ConfigModuleCommon.getSUser().getUserId(), true);
                            }
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }
        }
    }

    /**
     * 获取保险条款
     *
     * @param isNormal
     * @param data
     */
    @Override
    public void getInsuranceGoodsResult(int isNormal, String data) {

        InsuranceNotGuaranteedDialog insuranceNotGuaranteedDialog = new InsuranceNotGuaranteedDialog(this);
        insuranceNotGuaranteedDialog.show();
        String[] split = data.split("、");
        if (split.length > 0) {
            List<String> strings = new ArrayList<>();
            for (String s : split) {
                strings.add(s);
            }
            insuranceNotGuaranteedDialog.setList(strings);
        }
        if (isNormal == INSURANCE_TYPE_ZH) {
            insuranceNotGuaranteedDialog.setTitle("普货险(综合险)");
        } else {
            insuranceNotGuaranteedDialog.setTitle("普货险(基本险)");
        }
    }

    @Override
    public void getInvoiceInfoResult(boolean isEnterable, InvoiceInfo data) {
        // Each rate is multiplied by 100 for the label, so a rate of 0.5 reads "50.0%增值税发票". A
        // null or empty list leaves both buttons untouched.
        if (data.getTaxRateListList() != null && data.getTaxRateListList().size() > 0) {
            rbInvoice1.setText(Double.valueOf(data.getTaxRateListList().get(0).getTaxRate()) * 100 + "%增值税发票");
            if (data.getTaxRateListList().size() == 2) {
                rbInvoice2.setText(Double.valueOf(data.getTaxRateListList().get(1).getTaxRate()) * 100 + "%增值税发票");
                rbInvoice2.setVisibility(View.VISIBLE);
            } else {
                // When there are not exactly two rates, the second button is hidden.
                rbInvoice2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getInsuranceType() {
        // trbDriver is checked first, so it wins if both are on. The method returns 3 when neither
        // is checked.
        if (trbDriver.isChecked()) {
            return INSURANCE_TYPE_ZH;
        }
        if (trbShipper.isChecked()) {
            return INSURANCE_TYPE_JB;
        }
        return 3;
    }

    @Override
    public void setInsuranceType(int insuranceType) {
        // Any value other than 1 or 2 clears both insurance buttons.
        if (insuranceType == INSURANCE_TYPE_ZH) {
            trbDriver.setChecked(true);
        } else if (insuranceType == INSURANCE_TYPE_JB) {
            trbShipper.setChecked(true);
        } else {
            trbDriver.setChecked(false);
            trbShipper.setChecked(false);
        }
    }

    @Override
    public PublishBaseContract.P getHostPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public PublishBaseContract.V getHostView() {
        return null;
    }

    @Override
    public void showMargin(boolean showMargin) {

    }

    @Override
    public void getLocationResult(SelectLocationModel model) {
        if (getP() != null) {
            if (model != null) {
                model.setTag("11110");
                getP().setAddress(model);//赋值到界面,上面的起运地;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location utility in case a fix requested in getLocation has not arrived
        // yet.
        GDLocationUtil.destroy();
    }

    @Override
    public String getFeeAgent() {
        return null;
    }

}
