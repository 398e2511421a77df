package com.torroria.third.platform.utils.onekeylogin;

import android.content.Context;

/**
 * setUiConfig picks the page that loginAuth opens, and initLogin passes the app id to the SDK.
 */
public interface IOneKeyLogin {
    /**
     * @method initLogin
     * @description 初始化一键登录接口
     * @param: [context]
     * @return: void
     */
    void initLogin(Context context);

    /**
     * Builds the full-screen auth page; loginListener receives clicks on its added custom views.
     */
    void setUiConfig(Context context, String privacyUrl, String privacyName, OneKeyLoginUtils.VerificationLoginListener loginListener);

    /**
     * @method loginAuth
     * @description 拉起授权页接口
     * @param: [loginResult]
     * @return: void
     */
    void loginAuth(ILoginResult loginResult);

    void getPhoneInfo(IPhoneResult phoneResult);
}
