package com.torroria.usercenter.ui.IPresenter;

import com.amap.api.location.AMapLocation;
import com.scx.base.p.SP;
import com.scx.base.v.SV;
import com.torroria.usercenter.model.register.RegisterResult;

/**
 * Sign-up with an invite code: the screen hands the number, code and location to the presenter,
 * which answers with the sign-up result.
 */
public interface InvatCode {
    interface P extends SP {

        void register(String tel, String inviteCode, AMapLocation location);

    }

    interface V extends SV {

        void registerResult(RegisterResult registerResult);

    }
}
