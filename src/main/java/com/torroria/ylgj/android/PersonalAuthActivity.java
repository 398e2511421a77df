/*
 * Shows and edits the current user's personal identity verification. On creation it loads the
 * saved verification record and fills the form. The user picks a head photo and both ID card
 * sides, and their URLs arrive later through Apollo events; each card image is sent for OCR, and
 * the front-side result fills in the name and ID number. The user also chooses a region through a
 * picker event. On submit the form is validated in a fixed order and sent as a ModifyUserInfoReq.
 * mType ties each upload and OCR result to the image that was tapped, and isAutoAuth with the
 * stored OCR results decides whether recognised card details are attached to the request.
 */
package com.torroria.ylgj.android;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.ToastUtils;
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
import com.torroria.ylgj.model.ModifyUserInfoReq;
import com.torroria.ylgj.model.auth.UserAuthInfoBean;
import com.torroria.ylgj.model.idcard.IdCardBackResult;
import com.torroria.ylgj.model.idcard.IdCardFrontResult;
import com.torroria.ylgj.model.ocr.IdCardRequest;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.widget.picselect.PicSelect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reached through ARouter by this path. A boolean "type" extra of true hides the toolbar and the
 * status label, so the form shows without its own header.
 */
@Route(path = "/rs/router/ylgj/auth/privateAuth")
public class PersonalAuthActivity extends BaseActivity {
    @BindView(R.id.id_card_z)
    ImageView idCardZ;
    @BindView(R.id.id_card_f)
    ImageView idCardF;
    @BindView(R.id.tv_check_place)
    TextView tvCheckPlace;
    /**
     * Region names start as empty strings rather than null. They are filled by the picker or by
     * saved server data, and saveAuthInfo treats an empty provinceName as "no region chosen".
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    @BindView(R.id.et_idcard_num)
    ClearEditText etIdcardNum;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.reminder_text_parent)
    LinearLayout reminderTextParent;
    @BindView(R.id._bt_submit)
    Button BtSubmit;
    private String TAG = "PersonalAuthActivity";
    /**
     * Set by each picture click before PicSelect runs. getImageUrl and updateOcrResult read it to
     * decide whether a returned URL or OCR text belongs to the front, the back or the head photo,
     * so the result is filed under the most recently tapped image.
     */
    private String mType = "";
    /**
     * The current user's id from ConfigUser, used for both loading and saving. A null value skips
     * loading, and an empty value makes submit return silently.
     */
    private String fbzId = "";
    /**
     * frontImag, backImage and priUserHead hold image URLs from saved server data or a fresh
     * upload. All three must be non-empty before saveAuthInfo sends anything.
     */
    private String frontImag = "";
    private String backImage = "";
    private String priUserHead = "";
    @BindView(R.id.auth_status)
    TextView authStatus;
    @BindView(R.id.id_private_head_photo)
    ImageView idPrivateHeadPhoto;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    /**
     * Parsed front-side OCR result. saveAuthInfo reads it only when isAutoAuth is true, to compare
     * the edited fields and copy the extra card details.
     */
    private IdCardFrontResult idCardFrontResult;
    @BindView(R.id.tv_id_card_picture_group_title)
    TextView tvIdCardPictureGroupTitle;
    @BindView(R.id.reminder_text_parent_divider)
    View reminderTextParentDivider;
    /**
     * Parsed back-side OCR result. It is optional at submit and only supplies validity dates and
     * the issuing authority.
     */
    private IdCardBackResult idCardNumberBack;
    /**
     * Reset to false on every new front upload. Set to true only when front OCR returns both a
     * name and a number, so a stale recognition never counts for a newer image.
     */
    private boolean isAutoAuth = false; // 是否是自动认证
    private MaterialDialog mDialog;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        toolbar.backMode(this, "个人认证信息");
        fbzId = ConfigUser.getInstance().getUserId();
        // Checks for a null intent first. A missing extra defaults to false and keeps the toolbar
        // and status visible.
        if (getIntent() != null && getIntent().getBooleanExtra("type", false)) {
            toolbar.setVisibility(View.GONE);
            authStatus.setVisibility(View.GONE);
        }
        // Runs last because it reads fbzId, which is assigned just above.
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pernal_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 页面点击事件
     */
    @OnClick({R.id._bt_submit, R.id.id_card_z, R.id.tv_check_place, R.id.id_card_f, R.id.id_private_head_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Any exception thrown while validating, building or sending the request is logged.
            // The loading dialog is then closed and a retry toast shown, so the spinner is not
            // left on screen.
            case R.id._bt_submit:
                try {
                    saveAuthInfo();
                } catch (Exception e) {
                    Log.e(TAG, "saveAuthInfo", e);
                    hideLoadingDialog();
                    ToastUtil.show("提交失败，请重试");
                }
                break;
            case R.id.id_card_f:
                // mType is set before PicSelect starts, because the URL later returned through
                // "UPLOAD_IMG_PIC_RESULT" carries no slot information of its own.
                mType = "upload_id_card_back";
                PicSelect.execute(getApplicationContext(), (ImageView) view, mType);
                break;
            case R.id.tv_check_place:
                // The event name passed here must match the @Receive name on onCityPicked, which
                // is how the chosen region gets back to this screen.
                RegionPickerDialogFragment.newInstance("PERSONAGE_REGION_PICKED").show(
                        getSupportFragmentManager());
                break;
            case R.id.id_card_z:
                mType = "upload_id_card_front";
                PicSelect.execute(getApplicationContext(), (ImageView) view, mType);
                break;
            case R.id.id_private_head_photo:
                mType = "private_head_photo";
                PicSelect.execute(this.getApplicationContext(), (ImageView) view, mType);
                break;
            default:
                break;
        }
    }

    /**
     * 获取个人信息资料
     */
    private void getData() {
        // Only null stops the load; an empty id still sends the request.
        if (fbzId == null) {
            return;
        }
        // The loading dialog shown here is hidden on both the onNext and the onError path.
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().sGetAuthInfo(fbzId))
                .subscribe(new SimpleObservable<UserAuthInfoBean>() {
                    @Override
                    public void onNext(UserAuthInfoBean userAuthInfoBean) {
                        Log.e("", (userAuthInfoBean == null) + "");
                        hideLoadingDialog();
                        // A null response only hides the dialog and leaves the form at its
                        // defaults.
                        if (userAuthInfoBean == null)
                            return;
                        updateData(userAuthInfoBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        Log.d("TAG", throwable.toString());
                        hideLoadingDialog();
                    }
                });
    }

    @Receive("PERSONAGE_REGION_PICKED")
    public void onCityPicked(RegionPickerDialogFragment.RegionResult regionResult) {
        provinceName = regionResult.getProvinceName();
        cityName = regionResult.getCityName();
        districtName = regionResult.getDistrictName();
        if (provinceName.equals(cityName)) {
            tvCheckPlace.setText(cityName + "   " + districtName);
        } else {
            tvCheckPlace.setText(provinceName + "   " + cityName + "   " + districtName);
        }
    }

    /**
     * Fills the form only when status() is true and data is present. Every server field overwrites
     * local state only when it is non-empty, so blank server values keep the current defaults.
     */
    private void updateData(UserAuthInfoBean userAuthInfoBean) {
        if (userAuthInfoBean != null && userAuthInfoBean.status()) {
            UserAuthInfoBean.DataBean data = userAuthInfoBean.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getPhotoUrl())) {
                    GlideUtil.loadImg(this, idPrivateHeadPhoto, data.getPhotoUrl());
                    priUserHead = data.getPhotoUrl();
                }
                String state = userAuthInfoBean.getData().getState();
                // State codes "0" to "3" map to not certified, in progress, certified and failed.
                // Any other value leaves the status label unchanged.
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

                if (data.getApprovePerRequestVO() != null) {
                    if (!TextUtils.isEmpty(data.getApprovePerRequestVO().getName())) {
                        etName.setText(data.getApprovePerRequestVO().getName());
                    }
                    if (!TextUtils.isEmpty(data.getApprovePerRequestVO().getIdCard())) {
                        etIdcardNum.setText(data.getApprovePerRequestVO().getIdCard());
                    }
                    if (!TextUtils.isEmpty(data.getApprovePerRequestVO().getIdcardImageUrl())) {
                        // The saved card URLs are stored as well as displayed, so a resubmit
                        // without new uploads still passes the image checks in saveAuthInfo.
                        frontImag = data.getApprovePerRequestVO().getIdcardImageUrl();
                        Glide.with(this).load(data.getApprovePerRequestVO().getIdcardImageUrl()).into(idCardZ);
                    }
                    if (!TextUtils.isEmpty(data.getApprovePerRequestVO().getIdcardImageBacksidUrl())) {
                        backImage = data.getApprovePerRequestVO().getIdcardImageBacksidUrl();
                        Glide.with(this).load(data.getApprovePerRequestVO().getIdcardImageBacksidUrl()).into(idCardF);
                    }
                    if (!TextUtils.isEmpty(data.getApprovePerRequestVO().getProvince())) {
                        provinceName = data.getApprovePerRequestVO().getProvince();
                    }
                    if (!TextUtils.isEmpty(data.getApprovePerRequestVO().getCity())) {
                        cityName = data.getApprovePerRequestVO().getCity();
                    }
                    if (!TextUtils.isEmpty(data.getApprovePerRequestVO().getDistrict())) {
                        districtName = data.getApprovePerRequestVO().getDistrict();
                    }
                }
                // The region line is shown only when both province and city are known. It uses
                // two-space separators, unlike the picker callback.
                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
                    if (provinceName.equals(cityName)) {
                        tvCheckPlace.setText(provinceName + "  " + districtName);
                    } else {
                        tvCheckPlace.setText(provinceName + "  " + cityName + " " + districtName);
                    }
                }
                // 认证中/已认证 时锁定编辑
                ((App) getApplication()).setUserState(data.getState() + "");
                if ("1".equals(data.getState()) || "2".equals(data.getState())) {
                    modifyShow();
                }
            }
        }
    }

    /**
     * 图片上传回调
     */
    @Receive("UPLOAD_IMG_PIC_RESULT")
    public void getImageUrl(String url) throws Exception {
        // Hides the dialog first, since the upload has finished whatever its outcome. An empty URL
        // is then ignored, leaving the previous image URL in place.
        hideLoadingDialog();
        Log.e(TAG, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // The front and back URLs are sent for OCR with side "face" or "back". The head photo is
        // only stored.
        if ("upload_id_card_front".equals(mType)) {
            // Cleared before the new OCR request, so the auto-verify flag from an earlier front
            // image cannot carry over to this one.
            isAutoAuth = false;
            frontImag = url;
            ocrAuth(url, "face");
        } else if ("upload_id_card_back".equals(mType)) {
            backImage = url;
            ocrAuth(url, "back");
        } else if ("private_head_photo".equals(mType)) {
            priUserHead = url;
        }
    }

    /**
     * 如果个人信息是已认证或认证中 全部不可点击
     */
    private void modifyShow() {
        // Locks every input for records in progress or certified. The toolbar's right text ("修改",
        // modify) becomes the only way back to editing.
        BtSubmit.setVisibility(View.INVISIBLE);
        etIdcardNum.setClearIconVisible(false);
        etIdcardNum.setClickable(false);
        etIdcardNum.setEnabled(false);
        etName.setClickable(false);
        etName.setEnabled(false);
        etName.setClearIconVisible(false);
        idCardF.setClickable(false);
        idCardZ.setClickable(false);
        idPrivateHeadPhoto.setClickable(false);
        tvCheckPlace.setClickable(false);
        toolbar.rightText("修改");
        // The click handler undoes each lock set above, shows the submit button and hides the
        // modify text, so it can be used only once per lock.
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etIdcardNum.setClearIconVisible(true);
                BtSubmit.setVisibility(View.VISIBLE);
                etIdcardNum.setClickable(true);
                etIdcardNum.setEnabled(true);
                etName.setClickable(true);
                etName.setEnabled(true);
                etName.setClearIconVisible(true);
                idCardF.setClickable(true);
                idCardZ.setClickable(true);
                idPrivateHeadPhoto.setClickable(true);
                tvCheckPlace.setClickable(true);
                toolbar.getTvRight().setVisibility(View.INVISIBLE);
                BtSubmit.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * The uploaded URL is passed as the image field of the request, with the side telling the
     * service which card face to read. A successful reply string goes to updateOcrResult, and a
     * failure shows the error message as a toast.
     */
    private void ocrAuth(String imgBase64, String s) {
        showLoadingDialog();
        IdCardRequest idCardRequest = new IdCardRequest();
        idCardRequest.setSide(s);
        idCardRequest.setImgurlbase64(imgBase64);
        bind(getDataLayer().getFreightDataSource().idOCRScan(idCardRequest))
                .subscribe(new SimpleObservable<String>() {
                    @Override
                    public void onNext(String s) {
                        hideLoadingDialog();
                        updateOcrResult(s.toString());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideLoadingDialog();
                        ToastUtil.show(throwable.getMessage());
                    }
                });
    }

    /**
     * 识别自动填充文字信息
     */
    private void updateOcrResult(String ocrResult) {
        // Branches on mType as it is when the reply arrives. Empty OCR text changes nothing.
        if (TextUtils.isEmpty(ocrResult)) {
            return;
        }
        if (mType.equals("upload_id_card_front")) {
            etIdcardNum.setFocusable(true);
            etIdcardNum.setClearIconVisible(true);
            etName.setFocusable(true);
            etName.setClearIconVisible(true);
            // Name and number are filled only when non-empty. Auto-verify is enabled only when
            // both are present; if only one is read, the user must complete the other and the
            // submit carries no OCR details.
            idCardFrontResult = GsonUtil.get().fromJson(ocrResult, IdCardFrontResult.class);
            if (idCardFrontResult != null) {
                IdCardFrontResult.DataBean data = idCardFrontResult.getData();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getName())) {
                        etName.setText(data.getName());
                    }
                    if (!TextUtils.isEmpty(data.getNum())) {
                        etIdcardNum.setText(data.getNum());
                    }

                    if (!TextUtils.isEmpty(data.getName()) && !TextUtils.isEmpty(data.getNum())) {
                        isAutoAuth = true;
                    }

                }
            }
        } else if (mType.equals("upload_id_card_back")) {
            // The back result is only kept for saveAuthInfo, and no field on screen changes.
            idCardNumberBack = GsonUtil.get().fromJson(ocrResult, IdCardBackResult.class);
        }
    }

    /**
     * 修改个人信息
     */
    private void saveAuthInfo() {
        // Checks run in this order, and the first failure shows its toast and stops: head photo,
        // name, ID number, region, front image, back image. For the region only the province is
        // checked, so city and district may be empty.
        if (TextUtils.isEmpty(fbzId)) {
            return;
        }

        if (TextUtils.isEmpty(priUserHead)) {
            ToastUtil.show("请上传个人头像");
            return;
        }

        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.show("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(etIdcardNum.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号码");
            return;
        }

        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.show("请选择你所在区域");
            return;
        }

        if (TextUtils.isEmpty(frontImag)) {
            ToastUtil.show("请上传身份证正面照");
            return;
        }

        if (TextUtils.isEmpty(backImage)) {
            ToastUtil.show("请上传身份证反面照");
            return;
        }
        showLoadingDialog();
        ModifyUserInfoReq modifyUserInfoReq = new ModifyUserInfoReq();
        modifyUserInfoReq.setFbzId(fbzId);
        // The request is sent with fbzType "1".
        modifyUserInfoReq.setFbzType("1");
        modifyUserInfoReq.setPhotoUrl(priUserHead);
        ModifyUserInfoReq.ApprovePerRequestDTOBean approvePerRequestDTOBean =
                new ModifyUserInfoReq.ApprovePerRequestDTOBean();
        approvePerRequestDTOBean.setCity(cityName);
        approvePerRequestDTOBean.setDistrict(districtName);
        approvePerRequestDTOBean.setProvince(provinceName);
        approvePerRequestDTOBean.setIdCard(etIdcardNum.getText().toString().trim());
        approvePerRequestDTOBean.setIdcardImageBacksidUrl(backImage);
        approvePerRequestDTOBean.setIdcardImageUrl(frontImag);
        approvePerRequestDTOBean.setName(etName.getText().toString().trim());
        // OCR details are attached only when auto-verify is on and the trimmed name and number
        // still equal the recognised values. If the user edited either field, IdCardOCRDTO is sent
        // as null. For example, an OCR name "Li" changed to "Lee" drops all card details.
        if (isAutoAuth) {  // 自动认证
            if (etName.getText().toString().trim().equals(idCardFrontResult.getData().getName())
                    && etIdcardNum.getText().toString().trim().equals(idCardFrontResult.getData().getNum())) {
                // 自动填充的 名字和身份证号没有被更改过
                ModifyUserInfoReq.ApprovePerRequestDTOBean.IdCardOCRDTOBean idCardOCRDTOBean = new ModifyUserInfoReq.ApprovePerRequestDTOBean.IdCardOCRDTOBean();
                // Age is derived from the recognised birth date through getAge, which returns an
                // empty string when the birth date is empty or cannot be parsed.
                idCardOCRDTOBean.setAge(getAge(idCardFrontResult.getData().getBirth()));
                if (!TextUtils.isEmpty(idCardFrontResult.getData().getBirth())) {
                    idCardOCRDTOBean.setBirthDay(idCardFrontResult.getData().getBirth());
                }
                // The back-side fields are copied only if the back OCR produced data. Each field
                // is copied only when non-empty.
                if (idCardNumberBack != null && idCardNumberBack.getData() != null) {
                    if (!TextUtils.isEmpty(idCardNumberBack.getData().getEnd_date())) {
                        idCardOCRDTOBean.setCardEndtime(idCardNumberBack.getData().getEnd_date());
                    }
                    if (!TextUtils.isEmpty(idCardNumberBack.getData().getStart_date())) {
                        idCardOCRDTOBean.setCardStarttime(idCardNumberBack.getData().getStart_date());
                    }
                    if (!TextUtils.isEmpty(idCardNumberBack.getData().getIssue())) {
                        idCardOCRDTOBean.setCardPublishOrg(idCardNumberBack.getData().getIssue());
                    }
                }
                if (!TextUtils.isEmpty(idCardFrontResult.getData().getAddress())) {
                    idCardOCRDTOBean.setHomeAddress(idCardFrontResult.getData().getAddress());
                }
                if (!TextUtils.isEmpty(idCardFrontResult.getData().getSex())) {
                    // A recognised sex of "男" (male) is sent as "1", and any other non-empty value
                    // as "2".
                    idCardOCRDTOBean.setSex("男".equals(idCardFrontResult.getData().getSex()) ? "1" : "2");
                }
                if (!TextUtils.isEmpty(idCardFrontResult.getData().getNationality())) {
                    idCardOCRDTOBean.setNation(idCardFrontResult.getData().getNationality());
                }
                idCardOCRDTOBean.setIcClassify("ocr");  // 识别方式
                approvePerRequestDTOBean.setIdCardOCRDTO(idCardOCRDTOBean);
            } else {
                approvePerRequestDTOBean.setIdCardOCRDTO(null);
            }

        } else {
            approvePerRequestDTOBean.setIdCardOCRDTO(null);
        }

        modifyUserInfoReq.setApprovePerRequestDTO(approvePerRequestDTOBean);
        bind(getDataLayer().getFreightDataSource().modifyUserInfo(modifyUserInfoReq))
                .subscribe(new SimpleObservable<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult apiResponResult) {
                        hideLoadingDialog();
                        if (apiResponResult != null) {
                            // State "0" means success. The app's user state and type are updated,
                            // listeners are notified, and the screen closes once the success
                            // message is dismissed. Any other state resets the user state to "0",
                            // clears the type, and shows the server message.
                            if ("0".equals(apiResponResult.getState())) {
                                SweetAlertDialog successDialog = new SweetAlertDialog(PersonalAuthActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText(apiResponResult.getMessage());
                                // Finishing is deferred to dismissal so the user sees the server
                                // message first.
                                successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                                successDialog.show();
                                ((App) getApplication()).setUserState("2");
                                ((App) getApplication()).setUserType("1");
                                // These broadcasts let other Apollo subscribers react to the
                                // completed verification.
                                Apollo.emit("COMPANY_DATA_COMPLETE");
                                // 个人认证成功
                                Apollo.emit("information_preservation_success");
                            } else {
                                ((App) getApplication()).setUserState("0");
                                ((App) getApplication()).setUserType(null);
                                new SweetAlertDialog(PersonalAuthActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText(apiResponResult.getMessage()).show();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A transport error only hides the dialog and logs the message. The App
                        // user state and type are left as they were.
                        super.onError(throwable);
                        hideLoadingDialog();
                        Log.d(TAG, throwable.getMessage());
                    }
                });
    }

    /**
     * 上传图片开始
     */
    @Receive("image_start_upload")
    public void imageUploadStart() {
        // Together with imageUploadComplete, this shows the loading dialog for the span between
        // the upload start and end events.
        showLoadingDialog();
    }

    /**
     * 上传图片完成
     */
    @Receive("image_upload_complete")
    public void imageUploadComplete() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // Emitted on every destruction, including the finish after a successful submit, before the
        // base class tears down.
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    /**
     * 根据出生年月日 得到我的年龄
     */
    public static String getAge(String birthDateTime) {
        if (TextUtils.isEmpty(birthDateTime)) {
            return "";
        }
        if (!birthDateTime.contains("-")) {
            birthDateTime = stringFormat(birthDateTime); // 转化成 yyyy-MM-dd 格式
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date birthDay = null;
        try {
            birthDay = simpleDateFormat.parse(birthDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) { //出生日期晚于当前时间，则还没出生
            ToastUtils.showShort("出生日期不能在当今日期之后!");
            return "-1";
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DATE); //当前日期
        // The same Calendar is reused: the current fields are read first, then it is moved to the
        // birth date.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DATE);
        int age = yearNow - yearBirth;  //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;//当前日期在生日之前，年龄减一
                }
            } else {
                //monthNow<monthBirth
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age + "";
    }

    /**
     * Inserts a dash after the fourth and sixth characters whatever the input length. For example,
     * "abcdefgh" becomes "abcd-ef-gh", and "abcd" becomes "abcd-".
     */
    public static String stringFormat(String str) {
        StringBuilder sb = new StringBuilder();
        int strLeng = str.length();
        for (int i = 0; i < strLeng; i++) {
            sb.append(str.charAt(i));
            if (i == 3 || i == 5) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

}
