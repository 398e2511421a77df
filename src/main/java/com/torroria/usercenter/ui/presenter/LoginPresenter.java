/*
 * Each request shows the loading dialog and hides it again on both answer and error, and the view
 * is told only while getV() is non-null. The code request passes a result on only when its status
 * is true and it carries data. The one-key login passes every answer on, even a refused or null
 * one, after toasting a refusal.
 */
package com.torroria.usercenter.ui.presenter;

import android.content.Context;
import android.widget.EditText;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.ui.IPresenter.ILoginContract;

/**
 * The phone-number page: asks the server for an SMS code for the number typed in (the answer says
 * whether the number is registered) and exchanges a one-key login token for an account.
 */
public class LoginPresenter extends BasePImpl<ILoginContract.V> implements ILoginContract.P {

    private final UserApiController mController = new UserApiController();

    public LoginPresenter(ILoginContract.V view) {
        super(view);
        putBindMImpl(mController);
    }

    /** A wrong number is refused here; a refused request shows the server's message. */
    @Override
    public void veriyReq(EditText editText) {
        String tel = editText.getText().toString().trim();
        // isPhone wants "1" then ten digits, so "13800000000" passes while "23800000000" or a
        // ten-digit number stops here and no request is sent.
        if (!UserReqs.isPhone(tel)) {
            showToast("请输入正确的手机号码");
            return;
        }
        showLoadingDialog();
        mController.veriyCode(UserReqs.vcode(tel), new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                hideLoadingDialog();
                // A null result toasts a fixed failure text, and a refused status or missing data
                // toasts the server's own message; in both cases the view hears nothing.
                if (result == null || !result.status() || result.getData() == null) {
                    showToast(result == null ? "获取验证码失败" : result.getMessage());
                    return;
                }
                if (getV() != null) {
                    getV().veriyResult(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                super.onError(e);
            }
        });
    }

    @Override
    public void oneKeyLogin(Context activity, String token) {
        OneKeyLoginReq req = new OneKeyLoginReq();
        req.setToken(token);
        // This appType is the string "ssdhz", not UserReqs.APP_TYPE, and the device is named by
        // its Android id.
        req.setAppType("ssdhz");
        req.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(activity));
        showLoadingDialog();
        mController.oneKeyLoginSub(req, new SimpleNextObserver<OneKeyLoginResult>() {
            @Override
            public void onNext(OneKeyLoginResult result) {
                hideLoadingDialog();
                // A null result is not toasted but still reaches the view, so onekeyLoginResult
                // has to cope with null.
                if (result != null && !result.status()) {
                    showToast(result.getMessage());
                }
                if (getV() != null) {
                    getV().onekeyLoginResult(result);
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
