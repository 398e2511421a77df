/*
 * Fragment screen for publishing a commodity freight request: ButterKnife-bound views hold the
 * form, and PublishCommoditiesPresenter reads and fills them through the contract's getter and
 * setter pairs. Pickers opened with SRouter answer through subscribeEvent as events, each matched
 * by tag or type before the presenter is updated. Publishing runs from tvPublishAll through
 * getVriyData, the presenter's getDateList, getDateListResult and showPubDialog, and ends in
 * publishResult. Picking a contact goes through PermissionAspect, then an activity result and a
 * contacts query that fill the phone and name fields. initView must read the arguments before
 * creating the presenter, because initDate branches on type, cyzId and reqId.
 */
package com.torroria.publish.ui.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseFragment;
import com.scx.base.util.DialogUtil;
import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.CollectPersonModel;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.ylgj.publish.FreightCollectTakeOrderRoute;
import com.torroria.common.router.ylgj.publish.PublishSelectAddressRouterPath;
import com.torroria.common.router.ylgj.shiporder.ShipOrderMainRoute;
import com.torroria.common.router.ylgj.veriyid.FreightVeriyInfoRouter;
import com.torroria.permissions.library.PermissionAspect;
import com.torroria.permissions.library.annotation.Permission;
import com.torroria.permissions.library.annotation.PermissionRefuse;
import com.torroria.permissions.library.annotation.PermissionRefuseExamination;
import com.torroria.permissions.library.bean.PermissionFailBean;
import com.torroria.publish.R;
import com.torroria.publish.R2;
import com.torroria.publish.route.PublishSelectCarTypeRouterPath;
import com.torroria.publish.route.PublishSelectGoodsTypeRouterPath;
import com.torroria.publish.ui.publish.base.PublishBaseContract;
import com.torroria.publish.ui.publish.base.PublishLocationResultListener;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.model.GoodsTypeModel;
import com.torroria.publish.weight.PublishMainDialog;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PublishCommoditiesFragment extends BaseFragment<PublishCommoditiesContract.P>
        implements PublishCommoditiesContract.V, CompoundButton.OnCheckedChangeListener, PublishLocationResultListener {
    /**
     * Static join point describing selectContacts; the static block fills it through
     * ajc$preClinit, so it exists before any instance can call selectContacts.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R2.id.llStartAddress)
    LinearLayout llStartAddress;
    @BindView(R2.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R2.id.llEndAddress)
    LinearLayout llEndAddress;
    @BindView(R2.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R2.id.llGoodsType)
    LinearLayout llGoodsType;
    @BindView(R2.id.tvGoodsType)
    TextView tvGoodsType;
    @BindView(R2.id.llCarType)
    LinearLayout llCarType;
    @BindView(R2.id.tvCarType)
    TextView tvCarType;
    @BindView(R2.id.tvLoadingTime)
    TextView tvLoadingTime;
    @BindView(R2.id.llSettlement)
    LinearLayout llSettlement;
    @BindView(R2.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R2.id.et_arrive_name)
    CustomEditText etArriveName;
    @BindView(R2.id.et_arrive_phone)
    CustomEditText etArrivePhone;
    @BindView(R2.id.tvContacts)
    ImageView tvContacts;
    @BindView(R2.id.et_deliver_name)
    CustomEditText etDeliverName;
    @BindView(R2.id.et_deliver_phone)
    CustomEditText etDeliverPhone;
    @BindView(R2.id.tvDistance)
    TextView tvDistance;
    @BindView(R2.id.et_start_address)
    CustomEditText etStartAddress;
    @BindView(R2.id.et_end_address)
    CustomEditText etEndAddress;
    @BindView(R2.id.et_ullAge)
    EditText etUllAge;
    @BindView(R2.id.et_vehicle)
    EditText etVehicle;
    @BindView(R2.id.et_cargo_value)
    EditText etCargoValue;
    @BindView(R2.id.et_freight)
    EditText etFreight;
    @BindView(R2.id.cb_saveOften)
    CheckBox cbSaveOften;
    @BindView(R2.id.cb_sendCollect_driver)
    CheckBox cbSendCollectDriver;

    @BindView(R2.id.cb_publish_common_box)
    CheckBox cbPublishCommonBox;
    @BindView(R2.id.tv_publish_common_agree_txt)
    TextView tvPublishCommonAgreeTxt;
    @BindView(R2.id.tvPublishAll)
    TextView tvPublishAll;

    /**
     * Id of an existing requirement; when it is non-null, initDate asks the presenter to load it
     * into the form.
     */
    private String reqId;
    /**
     * Publish mode from the arguments, 0 when absent: 0 and 3 prefill the sender from the
     * logged-in user, 3 also passes cyzId, and 1 or 2 make showPubDialog validate with
     * checkModify.
     */
    private int type;
    private String cyzId;
    /**
     * Last result from the car picker, passed back into the picker route so it reopens with the
     * previous choice.
     */
    private SelectCarInfoActivity.Result mCarRequirementResult;
    /**
     * Kept across getDateListResult calls: an empty value from the presenter leaves the earlier
     * value in place.
     */
    private String isLegalInfo;
    /**
     * Set on the first checked change, so the notice dialog is considered at most once per
     * fragment instance.
     */
    private boolean isShowInvoiceDialog;

    static {
        ajc$preClinit();
    }

    // AspectJ 织入 selectContacts 的连接点
    private static void ajc$preClinit() {
        // Builds the signature of the private no-argument void selectContacts; the static part
        // made here is what selectContacts passes to Factory.makeJP.
        Factory factory = new Factory("PublishCommoditiesFragment.java", PublishCommoditiesFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "selectContacts", "com.torroria.publish.ui.publish.PublishCommoditiesFragment",
                        "", "", "", "void"), 540);
    }


    /**
     * getData reads the arguments back under the same keys "reqId", "type" and "cyzId", so any key
     * change has to be made in both places.
     */
    public static PublishCommoditiesFragment newInstance(String reqId, int type, String cyzId) {
        PublishCommoditiesFragment fragment = new PublishCommoditiesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reqId", reqId);
        bundle.putInt("type", type);
        bundle.putString("cyzId", cyzId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.publish_fragment_commodities;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void getData() {
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or be given a Bundle some other way.
        reqId = getArguments().getString("reqId");
        type = getArguments().getInt("type", 0);
        cyzId = getArguments().getString("cyzId");
    }

    @Override
    protected void initToolbar(View view) {

    }

    @Override
    protected void initView(final View view) {
        // getData runs first because initDate branches on the argument values, and the presenter
        // has to exist before initDate calls getP().
        getData();
        setP(new PublishCommoditiesPresenter(this));
        initDate();
    }

    private void initDate() {
        if (type == 0 || type == 3) {
            setDeliverName(ConfigModuleCommon.getSUser().getUserName());
            setDeliverPhone(ConfigModuleCommon.getSUser().getMobilePhoneNumber());
            // The location comes back in getLocationResult, which tags it and passes it on as the
            // start address.
            getLocation();
        }
        if (type == 3) {
            getP().setCyzId(cyzId);
        }
        // With a null reqId nothing is loaded, and the form stays blank or keeps the sender
        // prefill.
        if (reqId != null) {
            if (getP() != null) {
                getP().getRequirement(reqId);
            }
        }
    }

    private void getLocation() {
        // Registers this fragment as listener before requesting, so getLocationResult is in place
        // when the host reports; with no host presenter nothing is requested.
        if (getHostPresenter() != null) {
            getHostPresenter().addLocationResultListener(this);
            getHostPresenter().getLocation();
        }

    }

    @Override
    public void onResume() {
        getInfo();
        super.onResume();
    }

    @OnClick({R2.id.tvContacts, R2.id.tvPublishAll, R2.id.llStartAddress, R2.id.llEndAddress,
            R2.id.llGoodsType, R2.id.llCarType, R2.id.llSettlement, R2.id.tvLoadingTime, R2.id.tv_publish_common_agree_txt})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.llStartAddress) {
            // subscribeEvent accepts location events whose tag contains "1", which holds for both
            // "11111" and "22221"; the tag travels with the model into the presenter's setAddress.
            SRouter.nav(new PublishSelectAddressRouterPath("11111", "装货地"));
        } else if (i == R.id.llEndAddress) {
            SRouter.nav(new PublishSelectAddressRouterPath("22221", "卸货地"));
        } else if (i == R.id.llGoodsType) {
            // This tag must equal the string subscribeEvent compares, or the goods type result is
            // ignored.
            SRouter.nav(new PublishSelectGoodsTypeRouterPath("TAG_COMMODITIES_GOODS"));
        } else if (i == R.id.llCarType) {
            // The class simple name is the tag that subscribeEvent compares with the result's
            // type.
            SRouter.nav(new PublishSelectCarTypeRouterPath(getClass().getSimpleName(), mCarRequirementResult));

        } else if (i == R.id.tvLoadingTime) {
            if (getP() == null) return;
            getP().setLoadingTime();

        } else if (i == R.id.tvPublishAll) {
            // Publishing stops here until the agreement checkbox is ticked; only then does
            // getVriyData start the presenter's list request.
            if (!cbPublishCommonBox.isChecked()) {
                ToastUtils.showShort("请同意《运输协议》");
                return;
            }
            getVriyData();

        } else if (i == R.id.tvContacts) {
            selectContacts();
        } else if (i == R.id.llSettlement) {
            if (getP() == null) return;
            getP().setSettlement();
        } else if (i == R.id.tv_publish_common_agree_txt) {
            SRouter.nav(
                    new WebViewRouterPath("运输协议", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/ylgjFreight.html"));
        }
    }

    private void showPubDialog() {
        // Button index 0 publishes at once through cheReq; any other index validates the form and
        // then routes to FreightCollectTakeOrderRoute with the presenter's request body.
        DialogUtil.showDialogTitle(getHostActivity(), "指定代收运费", "是否指定司机来代收运费",
                "立即发布",
                "设置代收人", 0,
                new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (index == 0) {
                            //立即发布
                            if (getP() != null) {
                                getP().cheReq();
                            }
                        } else {
                            // Types 1 and 2 validate with checkModify and every other type with
                            // checkCanPublishReq; a failed check returns without navigating.
                            if (type == 1 || type
                                    == 2) {
                                if (!getP().checkModify()) {
                                    return;
                                }
                            } else {
                                if (!getP().checkCanPublishReq()) {
                                    return;
                                }
                            }
                            //设置代收人
                            SRouter.nav(new FreightCollectTakeOrderRoute(getP().getBody()));

                        }
                    }
                });
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        // Every event reaches this method, so each branch filters by tag or type before touching
        // the presenter, and an event that matches no branch is dropped.
        if (event instanceof SelectLocationModel) {
            SelectLocationModel model = (SelectLocationModel) event;
            if (model.getTag().contains("1")) {
                if (getP() == null) return;
                getP().setAddress(model);
            }
        } else if (event instanceof SelectCarInfoActivity.Result && getClass().getSimpleName().equals(event.getType())) {
            if (getP() == null) return;
            // Saved before it is applied, so the next car picker launch starts from this choice.
            mCarRequirementResult = (SelectCarInfoActivity.Result) event;
            getP().setCarType(mCarRequirementResult);
        } else if (event instanceof GoodsTypeModel && "TAG_COMMODITIES_GOODS".equals(event.getType())) {
            if (getP() == null) return;
            getP().setGoodsType((GoodsTypeModel) event);
        }

    }


    @Override
    public void setStartAddress(String startAddress) {
        tvStartAddress.setText(startAddress);
    }

    @Override
    public void setEndAddress(String endAddress) {
        tvEndAddress.setText(endAddress);
    }

    @Override
    public String getStartAddressDist() {
        // Concatenating with an empty string turns the Editable into a plain String for the
        // presenter; the other text getters do the same.
        return "" + etStartAddress.getText();
    }

    @Override
    public String getEndAddressDist() {
        return "" + etEndAddress.getText();
    }

    @Override
    public void setStartAddressDist(String address) {
        etStartAddress.setText(address);
    }

    @Override
    public void setEndAddressDist(String address) {
        etEndAddress.setText(address);
    }

    @Override
    public void setDistance(String distance) {
        // Wraps the raw distance in the display text, for example "12.5" becomes "共计12.5公里".
        tvDistance.setText("共计" + distance + "公里");
    }

    @Override
    public void setCarType(String carType) {
        tvCarType.setText(carType);
    }

    @Override
    public void setReasonableLossCount(String count) {
        etUllAge.setText(count);
    }

    @Override
    public void setPublishCarsCount(String count) {
        etVehicle.setText(count);
    }

    @Override
    public void setGoodsType(String goodsType) {
        tvGoodsType.setText(goodsType);
    }

    @Override
    public void setLoadingTime(String loadingTime) {
        tvLoadingTime.setText(loadingTime);
    }

    @Override
    public void setGoodsValue(String goodsValue) {
        etCargoValue.setText(goodsValue);
    }

    private void getInfo() {
        if (getP() == null) return;
    }

    @Override
    public void setUserApplySettles(String userApplySettles) {
        tvSettlement.setText(userApplySettles);
    }

    @Override
    public String getArrivePhone() {
        return "" + etArrivePhone.getText();
    }

    @Override
    public String getArriveUsername() {
        return "" + etArriveName.getText();
    }

    @Override
    public String getDeliverPhone() {
        return "" + etDeliverPhone.getText();
    }

    @Override
    public String getDeliverUserName() {
        return "" + etDeliverName.getText();
    }

    @Override
    public int getIsOftenReq() {
        // Encodes the save-as-often checkbox for the request: 1 when checked, else 0.
        return cbSaveOften.isChecked() ? 1 : 0;
    }

    @Override
    public void publishResult(boolean success) {
        // Only success shows PublishMainDialog: confirm opens ShipOrderMainRoute and finishes the
        // host activity, cancel only finishes it, and a failed publish leaves the form open.
        if (success) {
            PublishMainDialog dialog = new PublishMainDialog(getActivity());
            dialog.show();
            dialog.setOnPublishMainClickListener(new PublishMainDialog.OnPublishMainClickListener() {
                @Override
                public void onConfirm() {
                    SRouter.nav(new ShipOrderMainRoute());
                    getActivity().finish();
                }

                @Override
                public void onCancel() {
                    getActivity().finish();

                }
            });
        }
    }

    @Override
    public int getPublishScope() {
        // Maps the driver checkbox to 1 when checked and 0 otherwise; setPublishScope sets the box
        // back from a boolean.
        if (cbSendCollectDriver.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void setArriveName(String arriveName) {
        etArriveName.setText(arriveName);
    }

    @Override
    public void setArrivePhone(String arrivePhone) {
        etArrivePhone.setText(arrivePhone);
    }

    @Override
    public void setDeliverName(String deliverName) {
        etDeliverName.setText(deliverName);
    }

    @Override
    public void setDeliverPhone(String deliverPhone) {
        etDeliverPhone.setText(deliverPhone);
    }

    @Override
    public void setIsOftenGoodsView(boolean isOftenGoods) {
        cbSaveOften.setChecked(isOftenGoods);
    }

    @Override
    public void setPublishScope(boolean isScope) {
        cbSendCollectDriver.setChecked(isScope);
    }

    @Override
    public int getPublishType() {
        // Gives the presenter the mode read from the arguments, so it can branch on it.
        return type;
    }

    @Override
    public String getCargo() {
        return "" + etCargoValue.getText();
    }

    @Override
    public void setCargo(String cargo) {
        etCargoValue.setText(cargo);
    }

    @Override
    public String getFreightMoney() {
        return "" + etFreight.getText();
    }

    @Override
    public void setFreightMoney(String freightMoney) {
        etFreight.setText(freightMoney);
    }

    @Override
    public String getUllage() {
        return "" + etUllAge.getText();
    }

    @Override
    public void setUllage(String ullage) {
        etUllAge.setText(ullage);
    }

    @Override
    public String getVehicles() {
        return "" + etVehicle.getText();
    }

    @Override
    public void setVehicles(String vehicles) {
        etVehicle.setText(vehicles);
    }

    @Override
    public String getSettlement() {
        return "" + tvSettlement.getText();
    }

    @Override
    public void setSettlement(String settlement) {
        tvSettlement.setText(settlement);
    }

    /**
     * pickBackShowPhone uses these codes to choose the target fields: REQUEST_CODE puts the number
     * in the deliver phone and the name in the arrive name.
     */
    private static final int REQUEST_CODE = 30000;
    private static final int REQUEST_CODE2 = 40000;

    // 由 PermissionAspect 检查权限后再执行 selectContacts_aroundBody0
    @Permission(permissions = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE})
    private void selectContacts() {
        // The args order must match AjcClosure1.run, which reads index 0 as the fragment and index
        // 1 as the join point.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, point};
        aspect.aroundJoinPoint(new PublishCommoditiesFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    }

    static final void selectContacts_aroundBody0(PublishCommoditiesFragment fragment, JoinPoint point) {
        // Asks for a phone-number pick, so the URI that comes back points at a phone data row that
        // getPhoneContacts can query for name and number.
        Uri uri = Uri.parse("content://contacts");
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // With REQUEST_CODE2 the picked contact fills the arrive phone and arrive name.
        fragment.startActivityForResult(intent, REQUEST_CODE2);
    }


    @PermissionRefuse
    private void onPermissionRefuse(PermissionFailBean model) {
        // Both refusal handlers end in the same dialog saying the contacts permission could not be
        // obtained.
        doNotHavePermissionContact();
    }

    @PermissionRefuseExamination
    private void onPermissionRefuseExamination(PermissionFailBean model) {
        doNotHavePermissionContact();
    }

    private void doNotHavePermissionContact() {
        // The dialog only dismisses itself; the permission is not requested again.
        DialogUtil.showDialogNoTitle(getActivity(), "无法获取读取联系人权限", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int position) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; pickBackShowPhone returns early when data is null.
        super.onActivityResult(requestCode, resultCode, data);
        pickBackShowPhone(requestCode, data);
    }

    public void pickBackShowPhone(int requestCode, Intent data) {
        if (data == null) return;
        Uri uri = data.getData();
        // Any failure in the query or parsing, including a null array from getPhoneContacts, is
        // caught and leaves the fields unchanged.
        try {
            String[] contacts = getPhoneContacts(getActivity(), uri);
            String phoneNum = contacts[1];
            String name = contacts[0];
            // Normalizes the number again before display, after getPhoneContacts has already kept
            // only digits.
            phoneNum = phoneNum.replace(" ", "").replace("+86", "").replace("-", "").replace("_", "");
            // Both codes put the name into etArriveName; they differ only in which phone field
            // gets the number.
            if (requestCode == REQUEST_CODE) {
                etDeliverPhone.setText(phoneNum);
                etArriveName.setText(name);
            } else if (requestCode == REQUEST_CODE2) {
                etArrivePhone.setText(phoneNum);
                etArriveName.setText(name);
            }
        } catch (Exception e) {
        }
    }

    public static String[] getPhoneContacts(Context context, Uri uri) {
        // Filled as {name, number}; the method returns null instead when the query yields no
        // cursor.
        String[] contact = new String[2];
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
            // The number comes from the first row; on an empty cursor getString throws, and the
            // caller's catch absorbs it.
            cursor.moveToFirst();
            String phoneNumber1 = cursor.getString(1);
            String str = "";
            // A leading '+' skips the first three characters and then keeps digits only: "+86
            // 138-0013-8000" gives "13800138000", while "010-1234 5678" gives "01012345678".
            for (int i = 0; i < phoneNumber1.length(); i++) {
                char c = phoneNumber1.charAt(i);
                if (phoneNumber1.charAt(0) == '+') {
                    if (i < 3) {
                        continue;
                    }
                    if (Character.isDigit(c)) {
                        str += String.valueOf(c);
                    }
                } else {
                    if (Character.isDigit(c)) {
                        str += String.valueOf(c);
                    }
                }
            }
            // The loop rewrites the name on every row, so contact[0] ends with the last row's name
            // while contact[1] stays the first row's number.
            if (cursor.getCount() > 0) {
                do {
                    contact[0] = cursor
                            .getString(0);
                    contact[1] = str;
                } while (cursor.moveToNext());
            }
            } finally {
                // Closing in finally releases the cursor even when getString throws.
                cursor.close();
            }
        } else {
            return null;
        }
        return contact;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Acts only on the first check to true; once the per-user key "publish_invoice_dialog"
        // plus user id is stored as true, no dialog appears at all.
        if (b && !isShowInvoiceDialog) {
            isShowInvoiceDialog = true;
            boolean flag = SPUtils.getInstance().getBoolean("publish_invoice_dialog" + ConfigModuleCommon.getSUser().getUserId());
            if (flag) return;
            // The checkbox starts ticked, so pressing the action stores the suppress flag unless
            // the user unticks it first.
            final QMUIDialog.CheckBoxMessageDialogBuilder checkBoxMessageDialogBuilder = new QMUIDialog.CheckBoxMessageDialogBuilder(getHostActivity())
                    .setTitle("由于您选择了开具发票 ,为了您的财产安全需要您购买一份保险")
                    .setMessage("不再提示")
                    .setChecked(true);
            checkBoxMessageDialogBuilder.addAction("确定"
                    , new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (checkBoxMessageDialogBuilder.isChecked()) {
                                //不再提示
                                SPUtils.getInstance().put("publish_invoice_dialog" + ConfigModuleCommon.getSUser().getUserId(), true);
                            }
                            dialog.dismiss();
                        }
                    });
            checkBoxMessageDialogBuilder.create().show();
        }
    }

    @Override
    public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean success, String isLegalInfo) {
        // A failed result does nothing. On success, an isLegalInfo of "1" routes the current user
        // to FreightVeriyInfoRouter instead of publishing; any other value, including one never
        // set, opens showPubDialog.
        if (success) {
            if (!TextUtils.isEmpty(isLegalInfo)) {
                this.isLegalInfo = isLegalInfo;
            }
            if ("1".equals(this.isLegalInfo)) {
                SRouter.nav(new FreightVeriyInfoRouter(ConfigModuleCommon.getSUser().getUserId()));
            } else
                showPubDialog();
        }
    }

    @Override
    public void getLocationResult(SelectLocationModel result) {
        if (getP() != null && result != null) {
            // Gives the located position the same tag the start-address picker uses, then hands it
            // to the presenter.
            result.setTag("11111");
            getP().setAddress(result);
        }
    }

    @Override
    public PublishBaseContract.V getHostView() {
        // Both host accessors return null while mFragmentActivityShip is unset, which is why
        // getLocation checks for null.
        return mFragmentActivityShip != null ? (PublishBaseContract.V) mFragmentActivityShip.getHostView() : null;
    }

    @Override
    public PublishBaseContract.P getHostPresenter() {
        return mFragmentActivityShip != null ? (PublishBaseContract.P) mFragmentActivityShip.getHostPresenter() : null;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields and @OnClick handlers are bound from here on, after
        // super.onCreateView has produced the root view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind releases the bound views; it relies on onCreateView having assigned
        // unbinder.
        unbinder.unbind();
    }

    private void getVriyData() {
        // The presenter answers through getDateListResult, which carries the publish flow on.
        if (getP() == null) return;
        getP().getDateList();
    }
}
