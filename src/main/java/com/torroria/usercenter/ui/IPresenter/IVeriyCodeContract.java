/*
 * Declares the verification-code screen's contract. The request side sets up and handles the
 * get-code button, submits phone, invite code, SMS code, register flag and location, and records
 * agreement. The view side receives the login or registration result.
 */
package com.torroria.usercenter.ui.IPresenter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.usercenter.model.login.LoginResult;
import com.torroria.usercenter.model.register.RegisterResult;

public interface IVeriyCodeContract {
    public interface P extends SP {

        void initVeriCodeBtn(Context context, TextView tv_get_verification_code);

        void veriyClick(Context context, TextView tv_get_verification_code, String phone);

        void submitClick(String tel, String invCode, String smsCode, String isRegister, AMapLocation aMapLocation);

        void agreeClick();

    }

    public interface V extends SV {

        void loginResult(LoginResult result);

        void registerResult(RegisterResult result);

    }
}
