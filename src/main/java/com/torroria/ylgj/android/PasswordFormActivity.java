/*
 * Base for the password screens. onCreate binds every row, wires the code button to getCode and
 * the submit button to checkForm then submit, and calls initForm last so a subclass can already
 * use every field. getCode asks the user service for an SMS code and, on success, starts a 60 s
 * count-down that keeps the button disabled until it ends. The two controllers and the timer live
 * as long as the activity and are released in onDestroy.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.usercenter.api.UserApiController;
import com.torroria.usercenter.model.vcode.VeriCodeReq;
import com.torroria.usercenter.model.vcode.VeriCodeResult;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * The form the password account screens share: phone and SMS code (with a 60 s count-down before
 * another code), old password, new password twice, invite code; each screen shows the rows it
 * needs and sends the checked values on.
 */
public abstract class PasswordFormActivity extends AppCompatActivity {

    protected SimpleToolBar mToolbar;
    protected EditText mEtTel;
    protected EditText mEtCode;
    protected TextView mTvGetCode;
    protected EditText mEtOldPassword;
    protected EditText mEtPassword;
    protected EditText mEtPasswordAgain;
    protected EditText mEtInviteCode;
    protected Button mBtnSubmit;
    protected final AccountController mAccount = new AccountController();
    private final UserApiController mUser = new UserApiController();
    /**
     * Only the latest count-down is kept. A new one can start only once the button is enabled
     * again, so two never run together.
     */
    private CountDownTimer mTimer;

    /** Sets up the title and which rows show. */
    protected abstract void initForm();

    /** The values passed the checks; sends them. */
    protected abstract void submit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_form);
        mToolbar = findViewById(R.id.toolbar);
        mEtTel = findViewById(R.id.et_tel);
        mEtCode = findViewById(R.id.et_code);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtPassword = findViewById(R.id.et_password);
        mEtPasswordAgain = findViewById(R.id.et_password_again);
        mEtInviteCode = findViewById(R.id.et_invite_code);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mTvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForm()) {
                    submit();
                }
            }
        });
        initForm();
    }

    /** Shows or hides the phone-and-code rows. */
    protected void showCodeRows(boolean show) {
        // Hides the row containers, not the fields. checkForm relies on isShown, which is false
        // for a field inside a hidden container, to skip the phone and code checks.
        findViewById(R.id.ll_tel).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_code).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected String text(EditText et) {
        return et.getText().toString().trim();
    }

    protected void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Checks the visible rows; tells the user the first thing wrong. */
    protected boolean checkForm() {
        // The phone must be "1" followed by ten more digits, so 13800000000 passes and the
        // ten-digit 1380000000 fails.
        if (mEtTel.isShown() && !text(mEtTel).matches("1\\d{10}")) {
            toast("请输入正确的手机号码");
            return false;
        }
        if (mEtCode.isShown() && TextUtils.isEmpty(text(mEtCode))) {
            toast("请输入验证码");
            return false;
        }
        if (mEtOldPassword.isShown() && TextUtils.isEmpty(text(mEtOldPassword))) {
            toast("请输入原密码");
            return false;
        }
        // The new password is checked whether or not its row is visible, so every subclass must
        // keep it shown. Length counts after trimming and must be 6 to 16, so "abc12" (5
        // characters) fails.
        String password = text(mEtPassword);
        if (password.length() < 6 || password.length() > 16) {
            toast("密码为6-16位");
            return false;
        }
        if (!password.equals(text(mEtPasswordAgain))) {
            toast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    private void getCode() {
        String tel = text(mEtTel);
        if (!tel.matches("1\\d{10}")) {
            toast("请输入正确的手机号码");
            return;
        }
        VeriCodeReq req = new VeriCodeReq();
        req.setTel(tel);
        // Fixed parts of the code request: an empty password, app type 1 and user type 1.
        req.setPassword("");
        req.setAppType(1);
        req.setUserType(1);
        // Disabled before the call so repeated taps cannot request several codes. Only a failed
        // answer, an error or the end of the count-down turns it back on.
        mTvGetCode.setEnabled(false);
        mUser.veriyCode(req, new SimpleNextObserver<VeriCodeResult>() {
            @Override
            public void onNext(VeriCodeResult result) {
                if (result != null && result.status()) {
                    toast("验证码已发送");
                    startCountDown();
                } else {
                    mTvGetCode.setEnabled(true);
                    // A null result gets a fixed failure text; otherwise the server's message is
                    // shown if it has one.
                    toast(result == null ? "获取验证码失败" : result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mTvGetCode.setEnabled(true);
                super.onError(e);
            }
        });
    }

    private void startCountDown() {
        mTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds, so 59,980 ms left gives (59980 + 999) / 1000 = 60
                // and the display starts at 60s, not 59s.
                mTvGetCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTvGetCode.setText("重新获取");
                mTvGetCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen where no code was ever sent. Cancelling stops further
        // ticks from writing to the view of a destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mAccount.destroy();
        mUser.destroy();
        super.onDestroy();
    }
}
