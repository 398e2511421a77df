package com.torroria.ylgj.android;

import android.view.View;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;

/**
 * Sign-up with a password for the password login: phone, SMS code, password twice and an optional
 * invite code; on success the number can sign in and the screen closes with RESULT_OK.
 */
public class RegisterActivity extends PasswordFormActivity {

    @Override
    protected void initForm() {
        mToolbar.backMode(this, "注册");
        mEtOldPassword.setVisibility(View.GONE);
        mBtnSubmit.setText("注册");
    }

    @Override
    protected void submit() {
        mBtnSubmit.setEnabled(false);
        mAccount.register(text(mEtTel), text(mEtCode), text(mEtPassword), text(mEtInviteCode),
                new SimpleNextObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel result) {
                        mBtnSubmit.setEnabled(true);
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
