/*
 * Changes the signed-in user's password by sending the old one and the new one for the stored user
 * id. The form itself comes from the parent screen, and here only its title, hidden rows and
 * button text are set. Success closes the screen; a failure leaves it open.
 */
package com.torroria.ylgj.android;

import android.view.View;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.torroria.common.config.ConfigModuleCommon;

/**
 * 修改密码 of the signed-in user: the old login password and the new one twice.
 */
public class PasswordModifyActivity extends PasswordFormActivity {

    @Override
    protected void initForm() {
        mToolbar.backMode(this, "修改密码");
        showCodeRows(false);
        // The invite-code row is hidden here by its layout id, since password change has no invite
        // code.
        findViewById(com.torroria.hzd.R.id.ll_invite_code).setVisibility(View.GONE);
        mBtnSubmit.setText("确认修改");
    }

    @Override
    protected void submit() {
        String userId = ConfigModuleCommon.getSUser().getUserId();
        // An empty user id means no one is signed in, so no request is sent.
        if (userId.isEmpty()) {
            toast("请先登录");
            return;
        }
        // The button stays disabled while the request runs, so a second tap cannot send a
        // duplicate change.
        mBtnSubmit.setEnabled(false);
        mAccount.modifyPassword(userId, text(mEtOldPassword), text(mEtPassword),
                new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel result) {
                        // The button is enabled again whatever the server answered, so the user
                        // can retry after a failed change.
                        mBtnSubmit.setEnabled(true);
                        toast(result.getMessage());
                        if (result.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures must also re-enable the button, or the form
                        // would stay locked.
                        mBtnSubmit.setEnabled(true);
                        super.onError(e);
                    }
                });
    }
}
