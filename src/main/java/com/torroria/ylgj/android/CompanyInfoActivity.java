/*
 * Loads, shows and saves a company's verification details. onCreate binds the two owner fields,
 * builds a loading dialog and requests the current user's base info. The reply decides what is
 * shown: state "1" only finds the views, while otherwise fbzInfo is parsed into mData and loadData
 * fills the texts, images and region. Submit checks the entries in a fixed order, then posts them,
 * and a "0" state emits two Apollo events and closes the page. Region picks and image upload
 * progress arrive as Apollo events handled by the @Receive methods.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.picker.library.RegionPickerDialogFragment;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PhoneUtils;
import com.bumptech.glide.Glide;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;

import org.json.JSONObject;

/**
 * 企业认证信息
 */
public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener, Constants {

    /**
     * Loading dialog shared by the base-info request and the image upload events; built in
     * initDialog before getData shows it.
     */
    private MaterialDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_companyinfo);
        // Fills only the two @BindView owner fields, and needs setContentView to have run first.
        ButterKnife.bind(this);
        // Must come before getData, which calls mDialog.show() right away.
        initDialog();
        getData();
        initToolbar();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
    }

    /**
     * Not bound. They are found in initContentLayout, which runs once the load is answered, also
     * with state "1". Until then no click listeners are attached.
     */
    EditText tvFirmname, tvBusinesslicense;
    ImageView ivZzjgpic, ivBusinesslicensepic;
    Button btSubmit;
    @BindView(R.id._tv_company_owner_name)
    EditText TvCompanyOwnerName;
    @BindView(R.id._tv_company_owner_id_number)
    EditText TvCompanyOwnerIdNumber;
    View mParent;
    /**
     * Parsed fbzInfo object; set only when the reply's state isn't "1", and read by loadData.
     */
    JSON mData;
    String userState;

    private TextView mTvHomeLocation;
    private TextView mTvServicePhone;

    /**
     * Region parts come from the server in loadData or from the picker in onCityPicked;
     * savePageContent refuses to save while provinceName is empty or the text "null".
     */
    private String provinceName;
    private String cityName;
    private String districtName;

    /**
     * Runs on both successful reply paths, so the views are found and their click listeners
     * attached only once the server has answered.
     */
    private void init() {
        //mParent是最顶级父布局对象 继承于Activity
        mParent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        initContentLayout();
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "公司信息");
        SimpleToolBar simpleToolBar = (SimpleToolBar) findViewById(cn.torroria.wallet.R.id.toolbar);
    }

    private void initContentLayout() {
        tvFirmname = (EditText) findViewById(R.id._tv_firmname);
        tvBusinesslicense = (EditText) findViewById(R.id._tv_businesslicense);
        ivBusinesslicensepic = (ImageView) findViewById(R.id._iv_businesslicensepic);
        ivBusinesslicensepic.setScaleType(ImageView.ScaleType.FIT_XY);
        ivZzjgpic = (ImageView) findViewById(R.id._iv_zzjgpic);
        ivZzjgpic.setScaleType(ImageView.ScaleType.FIT_XY);
        ivZzjgpic.setOnClickListener(this);
        ivBusinesslicensepic.setOnClickListener(this);
        btSubmit = (Button) findViewById(R.id._bt_submit);
        mTvHomeLocation = (TextView) findViewById(R.id.tv_home_location);
        mTvServicePhone = (TextView) findViewById(R.id.tv_service_phone);
        ivZzjgpic.setOnClickListener(this);
        ivBusinesslicensepic.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
        mTvHomeLocation.setOnClickListener(this);
        mTvServicePhone.setOnClickListener(this);
    }

    private void getData() {
        mDialog.show();
        // Without a user id the dialog is closed and init never runs, so the page stays without
        // listeners.
        String fbzId = ConfigUser.getInstance().getUserId();
        if (fbzId == null) { mDialog.dismiss(); return; }
        String url = "?fbzId=" + fbzId;
        jsonRequest(0, VIEW_BASEINFO + url, null, "data", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                JSON responseData = new JSON((JSONObject) data);
                String status = responseData.getString("state");
                // With state "1" the page only finds its views: the fields stay empty and the
                // App's user state is not updated.
                if (status.equals("1")) {
                    mDialog.dismiss();
                    init();
                    return;
                } else {
                    // fbzInfo arrives as a string and is parsed into its own JSON object.
                    mData = new JSON(responseData.getString("fbzInfo"));
                }
                // The state inside fbzInfo, not the reply's top-level state, is the one copied
                // onto App.
                userState = mData.getString("state");
                ((App) CompanyInfoActivity.this.getApplication()).setUserState(userState);
                mDialog.dismiss();
                loadData();
            }

            @Override
            public void onRequestFailed(int state, String description) {
                mDialog.dismiss();
            }
        });
    }

    private void loadData() {
        // init has to run first because every line below writes into views that init looks up.
        init();
        // Values that CharacterCheck.isNull rejects clear the field instead of being shown.
        if (CharacterCheck.isNull(mData.getString("businessName"))) {
            tvFirmname.setText("");
        } else {
            tvFirmname.setText(mData.getString("businessName"));
        }
        if (CharacterCheck.isNull(mData.getString("businessNumber"))) {
            tvBusinesslicense.setText("");
        } else {
            tvBusinesslicense.setText(mData.getString("businessNumber"));
        }

        if (CharacterCheck.isNull(mData.getString("legalName"))) {
            TvCompanyOwnerName.setText("");
        } else {
            TvCompanyOwnerName.setText(mData.getString("legalName"));
        }
        if (CharacterCheck.isNull(mData.getString("legalIdNo"))) {
            TvCompanyOwnerIdNumber.setText("");
        } else {
            TvCompanyOwnerIdNumber.setText(mData.getString("legalIdNo"));
        }
        String businissImg = mData.getString("businessImage");
        if (!CharacterCheck.isNull(businissImg)) {
            // FIT_XY stretches the loaded picture to fill the whole view.
            ivBusinesslicensepic.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(businissImg).into(ivBusinesslicensepic);
        }
        String zzjgImg = mData.getString("zzjgImg");
        if (!CharacterCheck.isNull(zzjgImg)) {
            ivZzjgpic.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(zzjgImg).into(ivZzjgpic);
        }
        provinceName = mData.getString("province");
        cityName = mData.getString("city");
        districtName = mData.getString("district");
        // The literal text "null" from the server is treated like a missing province and shows the
        // prompt instead.
        if (TextUtils.isEmpty(provinceName) || "null".equals(provinceName)) {
            mTvHomeLocation.setText("请选择所经营所属地");
        } else {
            // When province and city are the same, the city is not repeated: province P, city P
            // and district D show as simplified P followed by D.
            if (provinceName.equals(cityName)) {
                mTvHomeLocation.setText(ProvincesToStreamlineUtil.getSimplificationCity(provinceName) + districtName);
            } else {
                mTvHomeLocation.setText(ProvincesToStreamlineUtil.getSimplificationCity(provinceName) + cityName + districtName);
            }
        }
    }

    private void savePageContent() {
        // The progress dialog can't be cancelled by the user and is shown before validation; each
        // failed check below cancels it and shows its own warning.
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("正在保存...");
        pDialog.setCancelable(false);
        pDialog.show();
        final String fbzId = ConfigUser.getInstance().getUserId();
        if (fbzId == null) { pDialog.cancel(); return; }
        String firmname = tvFirmname.getText().toString();
        String businessLicense = tvBusinesslicense.getText().toString();
        // Checks run in this order: company name, owner name, owner id number, licence number,
        // then province, and only the first failure is reported; the owner fields are trimmed, the
        // company name and licence number are not.
        if (CharacterCheck.isNull(firmname)) {
            pDialog.cancel();
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sDialog.setTitleText("公司名字不能为空").show();
            return;
        }
        if (CharacterCheck.isNull(TvCompanyOwnerName.getText().toString().trim())) {
            pDialog.cancel();
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sDialog.setTitleText("公司法人姓名不能为空").show();
            return;
        }

        if (CharacterCheck.isNull(TvCompanyOwnerIdNumber.getText().toString().trim())) {
            pDialog.cancel();
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sDialog.setTitleText("法人身份证号码不能为空").show();
            return;
        }
        if (CharacterCheck.isNull(businessLicense)) {
            pDialog.cancel();
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sDialog.setTitleText("营业执照号码不能为空").show();
            return;
        }

        if (TextUtils.isEmpty(provinceName) || "null".equals(provinceName)) {
            pDialog.cancel();
            SweetAlertDialog sDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            sDialog.setTitleText("请选择您公司的所在地").show();
            return;
        }
        LoadJSON param = new LoadJSON();
        param.put("fbzId", fbzId);
        param.put("businessName", firmname);
        param.put("businessNumber", businessLicense);
        // fbzType is always sent as "0".
        param.put("fbzType", "0");
        param.put("province", provinceName);
        param.put("city", cityName);
        param.put("district", districtName);
        param.put("legalIdNo", TvCompanyOwnerIdNumber.getText().toString().trim());
        param.put("legalName", TvCompanyOwnerName.getText().toString().trim());
        // Request type 1 with the JSON body; the callback runs after pDialog has been shown, so
        // each path cancels it first.
        jsonRequest(1, MODIFY_BASEINFO, param.getJSON(), "modifyBaseInfo", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object data) {
                pDialog.cancel();
                JSON responseData = new JSON((JSONObject) data);
                String status = responseData.getString("state");
                // Only state "0" counts as success: the two events are sent before finish().
                if (status.equals("0")) {
                    Apollo.emit("COMPANY_DATA_COMPLETE");//填写公司信息完成事件
                    Apollo.emit("information_preservation_success");//保存信息成功
                    finish();
                } else {
                    ((App) CompanyInfoActivity.this.getApplication()).setUserState("0");
                    ((App) CompanyInfoActivity.this.getApplication()).setUserType(null);
                    // On any other state the App's user state is set back to "0", its user type is
                    // cleared, and the server's message is shown.
                    SweetAlertDialog sDialog = new SweetAlertDialog(CompanyInfoActivity.this, SweetAlertDialog.WARNING_TYPE);
                    sDialog.setTitleText(responseData.getString("message"))
                            .show();
                }

            }

            @Override
            public void onRequestFailed(int state, String description) {
                pDialog.cancel();
                // The submit button is made clickable again before the error text from the request
                // is shown.
                btSubmit.setClickable(true);
                SweetAlertDialog sDialog = new SweetAlertDialog(CompanyInfoActivity.this, SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText(description)
                        .show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._iv_businesslicensepic:
                // Each picture view passes itself and its upload key to PicSelect, "businessImage"
                // for the licence and "zzjgImg" for the other one.
                PicSelect.execute(getApplicationContext(), (ImageView) v, "businessImage");
                break;
            case R.id._iv_zzjgpic:
                PicSelect.execute(getApplicationContext(), (ImageView) v, "zzjgImg");
                break;
            case R.id._bt_submit:
                savePageContent();
                break;
            case R.id._btn_left:
                // The left button shows the person container and hides the company one; the right
                // button does the reverse.
                this.findViewById(R.id.tx_company_info_container).setVisibility(View.GONE);
                this.findViewById(R.id.tx_person_info_container).setVisibility(View.VISIBLE);
                break;
            case R.id._btn_right:
                this.findViewById(R.id.tx_company_info_container).setVisibility(View.VISIBLE);
                this.findViewById(R.id.tx_person_info_container).setVisibility(View.GONE);
                break;
            case R.id.tv_home_location:
                // The picked region comes back as the Apollo event "COMPANY_REGION_PICKED", which
                // onCityPicked receives.
                RegionPickerDialogFragment.newInstance("COMPANY_REGION_PICKED")
                        .show(getSupportFragmentManager());
                break;
            case R.id.tv_service_phone:
                customerService(mTvServicePhone.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    private void customerService(final String phone) {
        OrderStateSettings.createDialog(CompanyInfoActivity.this, "联系客服", "客服电话：400-555-0100", "取消", "呼叫",
                new OrderStateSettings.DialogCallback() {
                    @Override
                    public void onPositive(@NonNull MaterialDialog dialog, int tag) {
                        // The number is dialed only when onPositive is called with tag 1.
                        if (tag == 1) {
                            // 调用系统的拨号服务实现电话拨打功能
                            PhoneUtils.dial("400-555-0100");
                        }
                    }
                }).show();
    }

    /**
     * The event name must match the one given to RegionPickerDialogFragment.newInstance; the label
     * always has province, city and district, unlike loadData, which drops the city when it equals
     * the province.
     */
    @Receive("COMPANY_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult result) {
        provinceName = result.getProvinceName();
        cityName = result.getCityName();
        districtName = result.getDistrictName();
        mTvHomeLocation.setText(ProvincesToStreamlineUtil.getSimplificationCity(provinceName) + cityName + districtName);
    }

    /**
     * Upload start and finish events show and hide the same mDialog that the initial load uses.
     */
    @Receive("image_start_upload")
    public void imageUploadStart() {
        mDialog.show();
    }

    @Receive("image_upload_complete")
    public void imageUploadComplete() {
        mDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The close event is sent before super.onDestroy().
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "公司信息";
    }
}
