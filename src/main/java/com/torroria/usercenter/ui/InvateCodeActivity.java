/*
 * Completes registration with an invite code for a phone number passed in through the router as
 * tel. Opening the screen starts continuous location updates, and the latest good fix is kept in a
 * field. Tapping the login text asks for location, storage and phone-state permissions. Only when
 * all are granted does the presenter receive the number, the trimmed invite code and that fix. The
 * presenter answers through registerResult, which saves the new account and logs in, and onDestroy
 * stops the location updates.
 */
package com.torroria.usercenter.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialogAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.util.DialogUtil;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.ui.IPresenter.InvatCode;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.InVateCodePresenter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

@Route(path = "/usercenter/invate_code_register")
public class InvateCodeActivity extends MBaseActivity<InvatCode.P> implements View.OnClickListener, InvatCode.V {

    TextView tvLogin;
    EditText etInviteCode;

    private static final String FIRST_REGISTRATION_REGISTET = "First_Registration_register";

    /**
     * Injected by the router from the extra named tel; a null or empty value makes the login tap
     * do nothing.
     */
    @Autowired(name = "tel")
    String tel;

    /**
     * Latest successful fix, replaced on every good update; it stays null until the first fix
     * arrives and is passed to register as is, so a quick tap can send null.
     */
    AMapLocation aMapLocation = null;

    /**
     * Created in getCity and released in onDestroy, which nulls it so the release happens once.
     */
    private AMapLocationClient aMapLocationClient;

    @Override
    public int setLayoutId() {
        return R.layout.act_onekey_invitecode_layout;
    }

    @Override
    public void initV() {
        setP(new InVateCodePresenter(this));
        etInviteCode = findViewById(R.id.et_invite_code);
        tvLogin = findViewById(R.id.tv_login);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitle("注册");
        tvLogin.setOnClickListener(this);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Location starts with the screen, so a fix may already be stored by the time register is
        // called.
        getCity();
    }

    @Override
    public void onClick(View view) {
        // Without a presenter or a phone number the tap is ignored; otherwise registration waits
        // on the permission result.
        if (getP() != null) {
            if (TextUtils.isEmpty(tel)) {
                return;
            }
            requestDynamicPermission();
        }
    }

    @SuppressLint("CheckResult")
    private void requestDynamicPermission() {
        RxPermissions rxPermissions = new RxPermissions(InvateCodeActivity.this);
        // Below API 16 no request is made, so the tap does nothing there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // RxPermissions emits one Boolean that is true only when every listed permission is
            // granted, so a single denial blocks registration.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean aBoolean) throws Exception {
                    handleGranted(aBoolean);

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {

                }
            });
        }

    }

    private void handleGranted(boolean granted) {
        if (!granted) {
            // Only the dialog action at index 1 opens this app's system settings page; any other
            // index does nothing here.
            DialogUtil.showDialogTitle(InvateCodeActivity.this, "您必须给与我们相应的服务权限，不然软件无法正常运行,请去设置权限", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    switch (index) {
                        case 1:
                            AppUtils.launchAppDetailsSettings();
                            break;
                    }
                }
            });
        } else {
            // The invite code is trimmed, so surrounding spaces never reach the presenter; an
            // empty field is sent as an empty string.
            getP().register(tel, etInviteCode.getText().toString().trim(), aMapLocation);

        }
    }

    @Override
    public void registerResult(RegisterResult registerResult) {
        // The server message is shown for every non-null result, but only state 0 counts as
        // success and builds the saved account from the response data. It passes true to
        // loginSuccess, as VeriyLoginActivity.registerResult does, while the login paths pass
        // false.
        if (registerResult != null) {
            ToastUtils.showShort(registerResult.getMessage());
            if (registerResult.getState() == 0) {
                UseSaveComBean bean = new UseSaveComBean();
                bean.setTel(tel);
                bean.setRegisterTime(registerResult.getData().getRegisterTime());
                bean.setId(registerResult.getData().getId());
                bean.setToken(registerResult.getData().getToken());
                loginSuccess(this, bean, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping and destroying the client ends the 2-second updates; setting it to null keeps a
        // second call from touching a released client.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Configures high-accuracy continuous updates every 2000 ms; the listener runs on each update
     * and keeps only results with error code 0.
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
                        // Qualified with the outer class because the parameter shadows the field
                        // of the same name.
                        InvateCodeActivity.this.aMapLocation = aMapLocation;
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
}
