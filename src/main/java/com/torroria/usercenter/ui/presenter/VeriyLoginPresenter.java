/*
 * One timer drives the send-code button. initVeriCodeBtn starts it at once because the login page
 * has already sent a code, and veriyClick restarts it only after a successful resend. destroy
 * cancels it, so no tick writes to a gone view. submitClick picks the login or the register call
 * from the isRegister string, and both paths hide the loading dialog on every outcome.
 */
package com.torroria.usercenter.ui.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.ui.IPresenter.IVeriyCodeContract;

/**
 * The SMS-code page: counts down before a new code may be asked for, sends the code again, and
 * signs in with the code a known number ("2") or registers a new one with its invite code and
 * location. Only a successful registration reaches the screen; a refused one shows the server's
 * message.
 */
public class VeriyLoginPresenter extends BasePImpl<IVeriyCodeContract.V> implements IVeriyCodeContract.P {

    /**
     * startCountDown turns this into 60000 ms with 1000 ms ticks.
     */
    static final int COUNT_DOWN_SECONDS = 60;
    static final String AGREEMENT_URL = "https://static.example/HCDH/HTML/CargoOwnerUserProtocal.html";

    private final UserApiController mController = new UserApiController();
    /**
     * At most one timer runs, because each new count-down cancels the previous one first.
     */
    private CountDownTimer mTimer;

    public VeriyLoginPresenter(IVeriyCodeContract.V view) {
        super(view);
        putBindMImpl(mController);
    }

    /** The login page has just sent a code: the button waits out the count-down. */
    @Override
    public void initVeriCodeBtn(Context context, TextView tvGetVerificationCode) {
        startCountDown(tvGetVerificationCode);
    }

    @Override
    public void veriyClick(Context context, final TextView tvGetVerificationCode, String phone) {
        if (!UserReqs.isPhone(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The button is disabled before the request, so a double tap cannot send twice. Every
        // failing path enables it again, and success leaves it disabled for the count-down.
        tvGetVerificationCode.setEnabled(false);
        mController.veriyCode(UserReqs.vcode(phone), new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                if (result != null && result.status()) {
                    showToast("验证码已发送");
                    startCountDown(tvGetVerificationCode);
                } else {
                    showToast(result == null ? "获取验证码失败" : result.getMessage());
                    tvGetVerificationCode.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                tvGetVerificationCode.setEnabled(true);
                super.onError(e);
            }
        });
    }

    /**
     * isRegister is the hasRegisterd answer the login page passed on: "2" signs a known number
     * in, anything else registers it.
     */
    @Override
    public void submitClick(String tel, String invCode, String smsCode, String isRegister, AMapLocation aMapLocation) {
        showLoadingDialog();
        // Only the exact string "2" signs in. "1", null or anything else goes to register with the
        // invite code and the location.
        if ("2".equals(isRegister)) {
            mController.login(UserReqs.login(getContext(), tel, smsCode), new SimpleNextObserver<LoginResult>() {
                @Override
                public void onNext(LoginResult result) {
                    hideLoadingDialog();
                    if (result == null || !result.status()) {
                        showToast(result == null ? "登录失败" : result.getMessage());
                        return;
                    }
                    if (getV() != null) {
                        getV().loginResult(result);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    super.onError(e);
                }
            });
        } else {
            mController.register(UserReqs.register(getContext(), tel, smsCode, invCode, aMapLocation),
                    new SimpleNextObserver<RegisterResult>() {
                        @Override
                        public void onNext(RegisterResult result) {
                            hideLoadingDialog();
                            // Success means state 0 with data present. Any other state toasts the
                            // server's message, and the view is not told.
                            if (result == null || result.getState() != 0 || result.getData() == null) {
                                showToast(result == null ? "注册失败" : result.getMessage());
                                return;
                            }
                            if (getV() != null) {
                                getV().registerResult(result);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            super.onError(e);
                        }
                    });
        }
    }

    /** Opens the user agreement. */
    @Override
    public void agreeClick() {
        SRouter.nav(new WebViewRouterPath("用户协议", AGREEMENT_URL));
    }

    private void startCountDown(final TextView tv) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The button is disabled here too, because initVeriCodeBtn gets here without veriyClick
        // having disabled it.
        tv.setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The time rounds up to whole seconds. With 59001 ms left, (59001+999)/1000 = 60,
                // and with 1 ms left the label still shows 1, so it never reads 0s.
                tv.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // The button comes back only when the full time runs out, because a cancelled
                // timer never reaches onFinish.
                tv.setText("重新获取");
                tv.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void destroy() {
        // The timer is cancelled before super.destroy, so no later tick touches the TextView. It
        // is then set to null, so a second destroy skips this.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.destroy();
    }
}
