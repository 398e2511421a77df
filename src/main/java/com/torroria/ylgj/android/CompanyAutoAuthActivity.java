/*
 * Shows the current user's company certification form, filling it from the server record and from
 * OCR of an uploaded business licence, then validating and submitting it. afterCreate reads the
 * user id and calls getData, which fills the fields and the region names and locks the form via
 * modifyShow when the record is under review or certified. Image taps record myType before
 * PicSelect runs, so the later UPLOAD_IMG_PIC_RESULT event in getImageUrl knows whether a head
 * photo or a licence arrived. A licence URL triggers ocrAuth, whose result and isAutoAuth flag
 * decide in saveAuthInfo whether the OCR data is attached to the submitted request. Region picks,
 * image uploads and the result of submission travel as Apollo events.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.GsonUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.scx.base.util.GlideUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.sortlistview.ClearEditText;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.ComPanyAuthResult;
import com.torroria.ylgj.model.ModifyUserInfoReq;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;

/**
 * 企业认证界面
 */

@Route(path = "/rs/router/ylgj/auth/companyAuth")
public class CompanyAutoAuthActivity extends BaseActivity {

    /**
     * Shows the text for the record's state code; hidden together with the toolbar when the screen
     * is opened with isFirst set.
     */
    @BindView(R.id.auth_status)
    TextView authStatus;
    @BindView(R.id.iv_operator_head)
    ImageView ivOperatorHead;
    @BindView(R.id.et_company_name)
    ClearEditText etCompanyName;
    @BindView(R.id.et_company_idcard_num)
    ClearEditText etCompanyIdcardNum;
    @BindView(R.id.tv_check_place)
    TextView tvCheckPlace;
    @BindView(R.id.et_company_owner_name)
    ClearEditText etCompanyOwnerName;
    @BindView(R.id.et_company_owner_idcard_num)
    ClearEditText etCompanyOwnerIdcardNum;
    @BindView(R.id.et_company_operator_name)
    ClearEditText etCompanyOperatorName;
    @BindView(R.id.et_company_operator_idcard_num)
    ClearEditText etCompanyOperatorIdcardNum;
    @BindView(R.id.id_card_z)
    ImageView idCardZ;
    @BindView(R.id.bt_company_submit)
    Button btCompanySubmit;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    /**
     * Last parsed OCR result. saveAuthInfo reads its data only when isAutoAuth is true, and
     * ocrAuth sets that flag only after confirming authResult and its data are non-null, so those
     * two must stay in step.
     */
    private ComPanyAuthResult authResult;
    /**
     * User id from ConfigUser. getData stops if it is null and saveAuthInfo stops if it is empty.
     */
    private String fbzId;
    /**
     * The three region names start empty, so saveAuthInfo's province check fails until getData or
     * onCityPicked fills them.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * True only when the latest licence OCR returned both a registration number and a name. It is
     * reset to false whenever a new licence image arrives.
     */
    private boolean isAutoAuth = false;
    /**
     * Uploaded licence image URL. It is filled either from the server record or by getImageUrl,
     * and saveAuthInfo requires it before submitting.
     */
    private String companyUrl = "";
    private String userHeadUrl = "";
    private MaterialDialog mDialog;
    private String TAG = "CompanyAuthActivity";
    /**
     * Which image view started the current PicSelect upload. getImageUrl compares it with the same
     * literals used in onViewClicked, so those strings must match exactly.
     */
    private String myType = "";
    /**
     * Read from the boolean intent extra "type", which defaults to false. When true, the toolbar
     * and status text are hidden.
     */
    boolean isFirst = false;
    /**
     * True only between onResume and onPause. It keeps the upload progress events from showing a
     * dialog while the screen is not in front.
     */
    boolean isShow  = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_auto_auth_company;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        fbzId = ConfigUser.getInstance().getUserId();
        if(getIntent() != null){
            isFirst = getIntent().getBooleanExtra("type",false);
            if(isFirst){
                toolbar.setVisibility(View.GONE);
                authStatus.setVisibility(View.GONE);
            }
        }
        // Runs even when isFirst has hidden the toolbar, so the toolbar is configured in both
        // cases. getData must come after fbzId has been read.
        toolbar.backMode(this, "企业信息");
        getData();
    }


    @OnClick({R.id.iv_operator_head, R.id.id_card_z, R.id.bt_company_submit,R.id.tv_check_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_operator_head:

                myType = "private_head_photo";
                PicSelect.execute(getApplicationContext(), (ImageView) view, "private_head_photo");
                break;
            case R.id.id_card_z:
                myType = "conpany_front";
                PicSelect.execute(getApplicationContext(), (ImageView) view, "conpany_front");
                break;
            case R.id.bt_company_submit:
                saveAuthInfo();
                break;
            case R.id.tv_check_place:
                RegionPickerDialogFragment
                        .newInstance("PERSONAGE_REGION_PICKED")
                        .show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Fetches the stored certification record for fbzId and copies each non-empty value into the
     * form and fields, leaving existing input alone where the server value is empty. The loading
     * dialog is hidden first in both onNext and onError.
     */
    private void getData() {
        if (fbzId == null) {
            return;
        }
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().sGetAuthInfo(fbzId)).subscribe(new SimpleObservable<UserAuthInfoBean>() {
            @Override
            public void onNext(UserAuthInfoBean bean) {
                hideLoadingDialog();
                if (bean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.toString()) && bean != null) {
                    UserAuthInfoBean.DataBean data = bean.getData();
                    if (data != null) {
                        String state = bean.getData().getState();
                        // State codes map to text: "0" not certified, "1" in review, "2"
                        // certified, "3" rejected. Any other value leaves the label unchanged.
                        if ("0".equals(state)) {
                            authStatus.setText("未认证");
                        }
                        if ("1".equals(state)) {
                            authStatus.setText("认证中");
                        }
                        if ("2".equals(state)) {
                            authStatus.setText("已认证");
                        }
                        if ("3".equals(state)) {
                            authStatus.setText("认证未通过");
                        }
                        if (!TextUtils.isEmpty(data.getPhotoUrl())) {
                            GlideUtil.loadImg(CompanyAutoAuthActivity.this, ivOperatorHead, data.getPhotoUrl());
                            userHeadUrl = data.getPhotoUrl();
                        }

                        if (data.getApproveOrgRequestVO() != null) {
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessImageUrl())) {
                                Glide.with(CompanyAutoAuthActivity.this).load(data.getApproveOrgRequestVO().
                                        getBusinessImageUrl()
                                        .toString()).into(idCardZ);
                                companyUrl = data.getApproveOrgRequestVO().getBusinessImageUrl().toString();
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessNumber())) {
                                etCompanyIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessNumber());
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessName())) {
                                etCompanyName.setText(data.getApproveOrgRequestVO().getBusinessName());
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessAddressProvince())) {
                                provinceName = data.getApproveOrgRequestVO().getBusinessAddressProvince();
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessAddressCity())) {
                                cityName = data.getApproveOrgRequestVO().getBusinessAddressCity();
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessAddressDistrict())) {
                                districtName = data.getApproveOrgRequestVO().getBusinessAddressDistrict();
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessLegalName())) {
                                etCompanyOwnerName.setText(data.getApproveOrgRequestVO().getBusinessLegalName());
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessLegalNo())) {
                                etCompanyOwnerIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessLegalNo());
                            }
                            // When the province equals the city, the province is dropped. For
                            // example province "A", city "A", district "D" gives "A  D", while
                            // province "P", city "C", district "D" gives "P C D".
                            if (provinceName.equals(cityName)) {
                                tvCheckPlace.setText(cityName + "  " + districtName);
                            } else {
                                tvCheckPlace.setText((provinceName == null ? "" : provinceName) + " " + cityName + " " + districtName);
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManager())) {
                                etCompanyOperatorName.setText(data.getApproveOrgRequestVO().getBusinessManager());
                            }
                            if (!TextUtils.isEmpty(data.getApproveOrgRequestVO().getBusinessManagerNumber())) {
                                etCompanyOperatorIdcardNum.setText(data.getApproveOrgRequestVO().getBusinessManagerNumber());
                            }
                            ((App) getApplication()).setUserState(data.getState() + "");
                            // A record that is in review (1) or certified (2) opens read-only. The
                            // toolbar's edit action can unlock it through modifyShow.
                            if ("1".equals(data.getState()) || "2".equals(data.getState())) {
                                modifyShow();
                            }
                        }
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }


    /**
     * Replaces all three names from the picker result and applies the same rule as getData, where
     * a province equal to the city is omitted. Here the parts are joined with three spaces
     * instead.
     */
    @Receive("PERSONAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult result) {
        provinceName = result.getProvinceName();
        cityName = result.getCityName();
        districtName = result.getDistrictName();
        if (provinceName.equals(cityName)) {
            tvCheckPlace.setText(cityName + "   " + districtName);
        } else {
            tvCheckPlace.setText(provinceName + "   " + cityName + "   " + districtName);
        }
    }

    /**
     * The parameter shadows the companyUrl field, hence this.companyUrl. For a licence, isAutoAuth
     * is cleared before OCR starts, so an earlier OCR success cannot vouch for a different image.
     * A head photo only stores the URL.
     */
    @Receive("UPLOAD_IMG_PIC_RESULT")
    public void getImageUrl(String companyUrl) {
        hideLoadingDialog();
        if (myType.equals("conpany_front")) {
            this.companyUrl = companyUrl;
            isAutoAuth = false;
            ocrAuth(companyUrl, "face");
        } else if (myType.equals("private_head_photo")) {
            userHeadUrl = companyUrl;
        }
    }

    /**
     * Sends the uploaded URL in the request's imgurlbase64 field with the given side, then parses
     * the returned JSON string into ComPanyAuthResult. Only a result with state 0 and non-null
     * data fills the form, and only its non-empty values are applied. On error the exception
     * message is shown as a toast.
     */
    private void ocrAuth(String url, String side) {
        showLoadingDialog();
        IdCardRequest request = new IdCardRequest();
        request.setImgurlbase64(url);
        request.setSide(side);
        bind(getDataLayer().getFreightDataSource().companyOCRScan(request)).subscribe(new SimpleObservable<String>() {
            @Override
            public void onNext(String s) {
                hideLoadingDialog();
                if (!TextUtils.isEmpty(s)) {
                    authResult = GsonUtil.get().fromJson(s, ComPanyAuthResult.class);
                    if (authResult != null && authResult.getState() == 0) {
                        if (authResult.getData() != null) {
                            if (!TextUtils.isEmpty(authResult.getData().getReg_num())) {
                                etCompanyIdcardNum.setText(authResult.getData().getReg_num());
                            }
                            if (!TextUtils.isEmpty(authResult.getData().getName())) {
                                etCompanyName.setText(authResult.getData().getName());
                            }
                            if (!TextUtils.isEmpty(authResult.getData().getPerson())) {
                                etCompanyOwnerName.setText(authResult.getData().getPerson());
                            }
                            // Both the registration number and the name are needed to mark the
                            // licence as auto-recognised. A result with only one of them fills
                            // that field but leaves isAutoAuth false.
                            if (!TextUtils.isEmpty(authResult.getData().getReg_num())
                                    && !TextUtils.isEmpty(authResult.getData().getName())) {
                                isAutoAuth = true;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                ToastUtil.show(e.getMessage());
            }
        });
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns without a
     * request. At least one of the legal person or operator names is required, and each name that
     * is given needs its ID number. For example, an owner name with an empty owner ID stops here
     * even when the operator pair is complete.
     */
    private void saveAuthInfo() {
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }
        if (TextUtils.isEmpty(userHeadUrl)) {
            ToastUtil.show("请上传经办人头像");
            return;
        }
        if (TextUtils.isEmpty(companyUrl)) {
            ToastUtil.show("请上传你的营业执照");
            return;
        }
        if (TextUtils.isEmpty(etCompanyName.getText().toString().trim())) {
            ToastUtil.show("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(etCompanyIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入社会信用统一代码");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.show("请选择你所在区域");
            return;
        }
        if (TextUtils.isEmpty(etCompanyOwnerName.getText().toString().trim())
                && TextUtils.isEmpty(etCompanyOperatorName.getText().toString().trim())) {
            ToastUtil.show("请输入法人姓名或经办人姓名");
            return;
        }
        if (!TextUtils.isEmpty(etCompanyOwnerName.getText().toString().trim())) {
            if (TextUtils.isEmpty(etCompanyOwnerIdcardNum.getText().toString().trim())) {
                ToastUtil.show("请输入法人的身份证号码");
                return;
            }
        }
        if (!TextUtils.isEmpty(etCompanyOperatorName.getText().toString().trim())) {
            if (TextUtils.isEmpty(etCompanyOperatorIdcardNum.getText().toString().trim())) {
                ToastUtil.show("请输入经办人的身份证号码");
                return;
            }
        }

        // The loading dialog is shown only after every check passes. The request always carries
        // fbzType "0" and the current region names and image URLs.
        showLoadingDialog();
        ModifyUserInfoReq req = new ModifyUserInfoReq();
        req.setFbzId(fbzId);
        req.setPhotoUrl(userHeadUrl);
        req.setFbzType("0");
        ModifyUserInfoReq.ApproveOrgRequestDTOBean bean = new ModifyUserInfoReq.ApproveOrgRequestDTOBean();
        bean.setBusinessAddressCity(cityName);
        bean.setBusinessAddressDistrict(districtName);
        bean.setBusinessAddressProvince(provinceName);
        bean.setBusinessImageUrl(companyUrl);
        bean.setBusinessManager(etCompanyOperatorName.getText().toString().trim());
        bean.setBusinessManagerNumber(etCompanyOperatorIdcardNum.getText().toString().trim());
        bean.setOrgLegalName(etCompanyOwnerName.getText().toString());
        bean.setOrgLegalIdNo(etCompanyOwnerIdcardNum.getText().toString());
        bean.setBusinessName(etCompanyName.getText().toString().trim());
        bean.setBusinessNumber(etCompanyIdcardNum.getText().toString().trim());
        // OCR details go along only if the trimmed number and name still equal what OCR read. For
        // example, OCR reads name "X Co" and the user changes it to "X Company": the names no
        // longer match, so the OCR DTO is null and the form is sent without it.
        if (isAutoAuth) {
            if (etCompanyIdcardNum.getText().toString().trim().equals(authResult.getData().getReg_num()) &&
                    etCompanyName.getText().toString().trim().equals(authResult.getData().getName())) {
                ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean orgLicense
                        = new ModifyUserInfoReq.ApproveOrgRequestDTOBean.OrgLicenseOCRDTOBean();
                orgLicense.setOrgAddress(authResult.getData().getAddress());
                orgLicense.setOrgBusiness(authResult.getData().getBusiness());
                orgLicense.setOrgCapital(authResult.getData().getCapital());
                orgLicense.setOrgLegalName(authResult.getData().getPerson());
                orgLicense.setOrgEstablishDate(authResult.getData().getEstablish_date());
                orgLicense.setOrgNum(authResult.getData().getReg_num());
                orgLicense.setOrgValidPeriod(authResult.getData().getValid_period());
                orgLicense.setOrgType(authResult.getData().getType());
                bean.setOrgLicenseOCRDTO(orgLicense);
            } else {
                bean.setOrgLicenseOCRDTO(null);
            }
        } else {
            bean.setOrgLicenseOCRDTO(null);
        }
        req.setApproveOrgRequestDTO(bean);
        bind(getDataLayer().getFreightDataSource().modifyUserInfo(req)).subscribe(new SimpleObservable<ApiResponResult>() {
            @Override
            public void onNext(ApiResponResult response) {
                hideLoadingDialog();
                if (response != null) {
                    // Only state "0" counts as success. It emits the two completion events and
                    // closes the screen. Any other state resets the App's user state to "0" and
                    // its user type to null, then shows the server message in a warning dialog.
                    if ("0".equals(response.getState())) {

                       Apollo.emit("COMPANY_DATA_COMPLETE");
                        Apollo.emit("information_preservation_success");
                        finish();
                    } else {
                        ((App) getApplication()).setUserState("0");
                        ((App) getApplication()).setUserType(null);
                        new SweetAlertDialog(CompanyAutoAuthActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(response.getMessage())
                                .show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                // Failures here are only logged and the screen stays open, so the user can tap
                // submit again.
                Log.d(TAG, e.getMessage());
            }
        });
    }

    /**
     * Makes the form read-only by hiding the submit button and turning off clicks and clear icons
     * on the images and the company and legal person fields. The toolbar's right text then becomes
     * the edit action.
     */
    private void modifyShow() {
        btCompanySubmit.setVisibility(View.INVISIBLE);
        ivOperatorHead.setClickable(false);

        etCompanyName.setClearIconVisible(false);
        etCompanyName.setClickable(false);
        etCompanyIdcardNum.setClearIconVisible(false);
        etCompanyIdcardNum.setClickable(false);
        etCompanyOwnerName.setClearIconVisible(false);
        etCompanyOwnerName.setClickable(false);
        etCompanyOwnerIdcardNum.setClearIconVisible(false);
        etCompanyOwnerIdcardNum.setClickable(false);

        idCardZ.setClickable(false);

        toolbar.rightText("修改");
        // Tapping the right text restores every control disabled above and then hides the right
        // text, so unlocking happens only once per display.
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btCompanySubmit.setVisibility(View.VISIBLE);

                ivOperatorHead.setClickable(true);

                etCompanyName.setClearIconVisible(true);
                etCompanyName.setClickable(true);
                etCompanyIdcardNum.setClearIconVisible(true);
                etCompanyIdcardNum.setClickable(true);
                etCompanyOwnerName.setClearIconVisible(true);
                etCompanyOwnerName.setClickable(true);
                etCompanyOwnerIdcardNum.setClearIconVisible(true);
                etCompanyOwnerIdcardNum.setClickable(true);

                idCardZ.setClickable(true);
                toolbar.getTvRight().setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Upload progress from PicSelect shows the loading dialog only while the screen is resumed.
     * imageUploadComplete and getImageUrl both hide it.
     */
    @Receive(value = "image_start_upload")
    public void imageUploadStart(){
        if(isShow) {
            showLoadingDialog();
        }
    }
    @Receive(value = "image_upload_complete")
    public void imageUploadComplete(){
        if(isShow) {
            hideLoadingDialog();
        }
    }


    /**
     * The close event is emitted before super.onDestroy so that listeners hear it while the
     * activity is still tearing down.
     */
    @Override
    protected void onDestroy() {
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }
}
