/*
 * Lets the logged-in user change their six-digit payment password, confirmed by an SMS
 * verification code. The phone number is shown from the auth provider. Tapping get-code starts a
 * 60-second countdown that disables the button, and also requests a code for that phone. Confirm
 * checks the inputs in a fixed order and stops at the first failure. It then sends the password,
 * user id and code, and closes the screen when the response state is 0. The timer is cancelled in
 * onDestroy.
 */
package com.torroria.ylgj.android.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.hjq.toast.ToastUtils;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.ylgj.android.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description: 修改 支付密码 页面
 */

public class EditPayPasswordActivity extends BaseActivity {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolBar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_cpassword)
    EditText mEtConfirmPassword;

    /**
     * Created in initView and then started by every get-code tap. Its callbacks change
     * mBtnGetCode, so it must be cancelled when the activity is destroyed.
     */
    private TimeCount time;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "修改支付密码");
        mToolBar.showBackIcon();
        mTvPhone.setText(AuthUtil.getAuthProvider().getTelephone());
        // A 60-second countdown that ticks once per second, so the label counts down from about 59
        // to 0.
        time = new TimeCount(60000, 1000);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm})
    public void onClickView(View view){
        switch (view.getId()){
            // The countdown starts before the request, so the button is locked even if sending the
            // code fails.
            case R.id.btn_get_code:
                time.start();
                getVeriCode(AuthUtil.getAuthProvider().getTelephone());
                break;
            case R.id.btn_confirm:
                editPassword();
                break;
        }
    }

    /**
     * 获取验证码
     * */
    private void getVeriCode(String phone) {
        // The loading dialog is hidden in both onNext and onError, so it closes whatever the
        // outcome. The result body is not examined.
        showLoadingDialog();
        VeriCodeReq req = new VeriCodeReq();
        req.setAppType(1);
        req.setPassword("");
        req.setTel(phone);
        req.setUserType(1);

        bind(getDataLayer().getFreightDataSource()
                .veriyCode(req))
                .subscribe(new SimpleNextObserver<VeriCodeResult>() {
                    @Override
                    public void onNext(VeriCodeResult result) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * 修改密码
     * */
    private void editPassword() {
        // The checks run in order: code, password, six-digit format, confirmation present, and
        // confirmation equal. Only the first failing check shows a toast.
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("输入验证码");
            return;
        }

        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("输入密码");
            return;
        }
        if (!checkPassword(password)) {
            ToastUtils.show("输入密码6位数字密码");
            return;
        }
        String pcPassword = mEtConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pcPassword)) {
            ToastUtils.show("确认密码");
            return;
        }
        if (!password.equals(pcPassword)) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }

        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource()
                .editPayPassword(password,AuthUtil.getAuthProvider().getUserId(),"1",code))
                .subscribe(new SimpleNextObserver<BaseResp>() {
                    @Override
                    public void onNext(BaseResp resp) {
                        hideLoadingDialog();
                        // A state of 0 means success and closes the screen. Any other state shows
                        // the server's message and leaves the inputs in place for another try.
                        if (resp.getState() == 0){
                            ToastUtils.show("修改成功");
                            finish();
                        } else {
                            ToastUtils.show(resp.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        // Shows the exception message as the toast text.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 检查验证密码
     * */
    private boolean checkPassword(String password) {
        // matches() requires the whole string to be exactly six digits: "123456" passes, while
        // "12345", "1234567" and "12345a" fail. The input was already trimmed, so outer spaces do
        // not count.
        Pattern p = Pattern.compile("\\d{6}");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    /**
     * An inner class, so its callbacks can reach mBtnGetCode on the enclosing activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and restores its themed background once the 60
            // seconds have passed.
            mBtnGetCode.setText("重新获取验证码");
            mBtnGetCode.setClickable(true);
            mBtnGetCode.setBackgroundResource(R.drawable.btn_theme_background_r4);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnGetCode.setBackgroundColor(Color.parseColor("#B6B6D8"));
            mBtnGetCode.setClickable(false);
            // Integer division drops the fraction. For example, 42500 ms left shows "(42)".
            mBtnGetCode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick or finish callback from touching the button after the
        // activity is gone. The null check covers destruction before initView has run.
        if (time != null) {
            time.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_pay_password;
    }
}
