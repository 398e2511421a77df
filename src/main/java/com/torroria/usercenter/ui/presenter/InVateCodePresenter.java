package com.torroria.usercenter.ui.presenter;

import com.amap.api.location.AMapLocation;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.register.RegisterResult;
import com.torroria.usercenter.ui.IPresenter.InvatCode;

/**
 * Invite-code registration after a one-key login found the number unregistered: posts the number,
 * the invite code and the location to the one-key register call and hands the answer, whatever its
 * state, to the screen (which shows its message).
 */
public class InVateCodePresenter extends BasePImpl<InvatCode.V> implements InvatCode.P {

    private final UserApiController mController = new UserApiController();

    public InVateCodePresenter(InvatCode.V view) {
        super(view);
        putBindMImpl(mController);
    }

    @Override
    public void register(String tel, String inviteCode, AMapLocation location) {
        showLoadingDialog();
        mController.oneKeyRegister(UserReqs.register(getContext(), tel, null, inviteCode, location),
                new SimpleNextObserver<RegisterResult>() {
                    @Override
                    public void onNext(RegisterResult result) {
                        hideLoadingDialog();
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
