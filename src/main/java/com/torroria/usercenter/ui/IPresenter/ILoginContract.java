/*
 * Pairs the login screen's request side, which asks for a verification code from an EditText or
 * runs one-key login with a carrier token, with its view side, which receives the code and one-key
 * login results.
 */
package com.torroria.usercenter.ui.IPresenter;

import android.content.Context;
import android.widget.EditText;

import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

public interface ILoginContract {
    public interface P extends SP {

        void veriyReq(EditText editText);

        void oneKeyLogin(Context activity,String token);

    }

    public interface V extends SV {

        void veriyResult(VeriCodeResult result);

        void onekeyLoginResult(OneKeyLoginResult result);

    }
}
