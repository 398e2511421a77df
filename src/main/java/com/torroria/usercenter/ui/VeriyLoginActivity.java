/*
 * Second login step, where the user enters a verification code for the phone passed in by the
 * router, plus an invite code when the number is not marked as registered. Setup binds views, lets
 * the presenter drive the get-code button and starts continuous location updates whose latest good
 * fix is kept. Tapping the login button sends the phone, the invite code, the verification code,
 * the registered state and that fix to the presenter. The presenter answers through loginResult or
 * registerResult, each of which saves the account and logs in, and onDestroy stops location.
 */
package com.torroria.usercenter.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.ui.IPresenter.IVeriyCodeContract;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.VeriyLoginPresenter;

@Route(path = "/usercenter/VeriyLogin")
public class VeriyLoginActivity extends MBaseActivity<IVeriyCodeContract.P> implements IVeriyCodeContract.V, View.OnClickListener {


    private EditText edVeriyCode, edInvateCode;
    private TextView tvGetVriyBtn;
    private Button btnNext;
    private TextView tvOneKeyLogin, tvAgree, tvBack;
    /**
     * Filled from the phone extra; used as the number for code requests, submission and the saved
     * account.
     */
    @Autowired(name = "phone")
    String phone;
    /**
     * Registered state as text: "2" hides the invite-code field, any other value (null included)
     * shows it, and it is forwarded to submitClick unchanged.
     */
    @Autowired(name = "isRegister")
    String isRegister;

    /**
     * Null until the first successful fix and submitted as is, so an early tap sends null.
     */
    AMapLocation aMapLocation = null;

    private AMapLocationClient aMapLocationClient;


    @Override
    public int setLayoutId() {
        return R.layout.act_login_verification_page;
    }

    @Override
    public void initV() {
        setP(new VeriyLoginPresenter(this));
        tvAgree = findViewById(R.id.act_login_agree_txt);
        tvBack = findViewById(R.id.tv_back);
        edVeriyCode = findViewById(R.id.ed_vriy_code);
        tvGetVriyBtn = findViewById(R.id.tv_get_veriy_code);
        edInvateCode = findViewById(R.id.ed_invat_code);
        btnNext = findViewById(R.id.btn_next);
        tvOneKeyLogin = findViewById(R.id.tv_one_key_login);
        // INVISIBLE hides the one-key link while keeping its layout space.
        tvOneKeyLogin.setVisibility(View.INVISIBLE);
        tvAgree.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvGetVriyBtn.setOnClickListener(this);
        tvOneKeyLogin.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnNext.setText("登录");

        if ("2".equals(isRegister)) {
            edInvateCode.setVisibility(View.GONE);
        } else {
            edInvateCode.setVisibility(View.VISIBLE);
        }

        if (getP() != null) {
            // The presenter takes over the get-code button, which veriyClick later uses together
            // with the phone.
            getP().initVeriCodeBtn(this, tvGetVriyBtn);
        }
        getCity();
    }

    @Override
    public void loginResult(LoginResult loginResult) {
        if (loginResult != null) {
            // Only a true status logs in; false leaves the screen as it is.
            if (loginResult.status()) {
                UseSaveComBean bean = new UseSaveComBean();
                bean.setId(loginResult.getData().getId());
                bean.setMsgCount(loginResult.getData().getUnReadMsgCnt());
                bean.setTel(phone);
                bean.setUserType(loginResult.getData().getUsertype());
                bean.setRegisterTime(loginResult.getData().getRegisterTime());
                loginSuccess(this, bean, false);
            }
        }
    }

    @Override
    public void registerResult(RegisterResult registerResult) {
        // Any non-null result is saved without a state check, unlike InvateCodeActivity, which
        // requires state 0. The numeric fields are turned into strings with + "".
        if (registerResult != null) {
            UseSaveComBean bean = new UseSaveComBean();
            bean.setUserType(registerResult.getData().getUsertype() + "");
            bean.setMsgCount(registerResult.getData().getUnReadMsgCnt() + "");
            bean.setId(registerResult.getData().getId());
            bean.setToken(registerResult.getData().getToken());
            bean.setRegisterTime(registerResult.getData().getRegisterTime() + "");
            bean.setTel(phone);
            loginSuccess(this, bean, true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_veriy_code) {
            if (getP() != null) {
                getP().veriyClick(this, tvGetVriyBtn, phone);
            }
        } else if (id == R.id.btn_next) {
            // An empty or blank code shows a prompt and stops. The invite code may be empty and is
            // still sent, even when its field is hidden.
            if (TextUtils.isEmpty(edVeriyCode.getText().toString().trim())) {
                ToastUtils.showShort(R.string.please_ed_veriycode);
                return;
            }
            if (getP() != null) {
                getP().submitClick(phone, edInvateCode.getText().toString().trim(), edVeriyCode.getText().toString().trim(), isRegister, aMapLocation);
            }
        } else if (id == R.id.act_login_agree_txt) {
            if (getP() != null) {
                getP().agreeClick();
            }
        } else if (id == R.id.tv_back) {
            finish();
        }

    }

    /**
     * Same location setup as the invite-code screen: high accuracy, an update every 2000 ms, and
     * only fixes with error code 0 are stored.
     */
    private void getCity() {
        aMapLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        aMapLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();
                        VeriyLoginActivity.this.aMapLocation = aMapLocation;
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        aMapLocationClient.setLocationOption(mLocationOption);
        //启动定位
        aMapLocationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        // Releases the client before the base class tears down; nulling it keeps the release to
        // one pass.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        super.onDestroy();
    }
}
