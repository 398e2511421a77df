/*
 * Reuses the shared password form for a reset. initForm hides the old-password field and the
 * invite-code row, so checkForm skips the old password, and submit sends phone, code and the new
 * password.
 */
package com.torroria.ylgj.android;

import android.view.View;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;

/**
 * 忘记密码: a new login password for a registered number, proven by an SMS code; closes with
 * RESULT_OK once set.
 */
public class ForgetPasswordActivity extends PasswordFormActivity {

    @Override
    protected void initForm() {
        mToolbar.backMode(this, "找回密码");
        mEtOldPassword.setVisibility(View.GONE);
        findViewById(com.torroria.hzd.R.id.ll_invite_code).setVisibility(View.GONE);
        mBtnSubmit.setText("重置密码");
    }

    @Override
    protected void submit() {
        // Disabled while the request runs so a second tap cannot send it twice; both the answer
        // path and the error path turn it back on.
        mBtnSubmit.setEnabled(false);
        mAccount.resetPassword(text(mEtTel), text(mEtCode), text(mEtPassword),
                new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel result) {
                        mBtnSubmit.setEnabled(true);
                        // The server message is shown on success and failure alike; only a success
                        // closes the screen with RESULT_OK.
                        toast(result.getMessage());
                        if (result.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBtnSubmit.setEnabled(true);
                        super.onError(e);
                    }
                });
    }
}
