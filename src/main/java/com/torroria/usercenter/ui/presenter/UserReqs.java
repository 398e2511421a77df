package com.torroria.usercenter.ui.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.usercenter.model.login.LoginReq;
import com.torroria.usercenter.model.register.RegisterReq;
import com.torroria.usercenter.model.vcode.VeriCodeReq;

/**
 * The sign-in requests the user-centre presenters send: this app is appType 1 and a shipper is
 * userType 1; the device is named by its Android id (mobileCode) and registrations carry the last
 * location fix when there is one.
 */
final class UserReqs {
    static final int APP_TYPE = 1;
    static final int USER_TYPE = 1;

    private UserReqs() {
    }

    /** True for an 11-digit mainland mobile number. */
    static boolean isPhone(String tel) {
        return !TextUtils.isEmpty(tel) && tel.matches("1\\d{10}");
    }

    static VeriCodeReq vcode(String tel) {
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(tel);
        req.setPassword("");
        req.setAppType(APP_TYPE);
        req.setUserType(USER_TYPE);
        return req;
    }

    static LoginReq login(Context context, String tel, String smsCode) {
        LoginReq req = new LoginReq();
        req.setTel(tel);
        req.setVcode(smsCode);
        req.setAppType(APP_TYPE);
        req.setUserType(USER_TYPE);
        req.setMobileCode(mobileCode(context));
        return req;
    }

    static RegisterReq register(Context context, String tel, String smsCode, String inviteCode,
                                AMapLocation location) {
        RegisterReq req = new RegisterReq();
        req.setTel(tel);
        req.setVcode(smsCode);
        req.setInviteCode(inviteCode);
        req.setAppType(APP_TYPE);
        req.setUserType(USER_TYPE);
        req.setMobileCode(mobileCode(context));
        if (location != null) {
            req.setLongitude(String.valueOf(location.getLongitude()));
            req.setLatitude(String.valueOf(location.getLatitude()));
            req.setProvince(location.getProvince());
            req.setCity(location.getCity());
            req.setArea(location.getDistrict());
        }
        return req;
    }

    private static String mobileCode(Context context) {
        return context == null ? "" : AppDeviceUtils.getInstance().getAndroidId(context);
    }
}
