/*
 * Runs a phone-and-password login screen: the input is checked locally, then sent through the data
 * layer's freight source while a loading dialog is shown. A "0" state stores the credentials and
 * the response as JSON, sets the JPush alias and tags, records the sign-in, emits refresh and
 * login events over Apollo and closes with RESULT_OK. Any other state or a network error clears
 * the stored login info, shows an error dialog and makes the login button clickable again. The
 * register and forgot-password links open other screens for a result, and a
 * FILL_USER_NAME_PASSWORD event closes this screen.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.model.RegisterBody;
import com.torroria.ylgj.model.RegisterResult;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ARouter registers the screen under this path, so other modules can open it by path instead of by
 * class.
 */
@Route(path = "/app/login_path")
public class LoginActivity extends BaseActivity implements Constants {
    /**
     * Created in initDialog, shown when a request starts and dismissed in onNext or onError.
     */
    MaterialDialog mDialog;
    JSONList list = new JSONList();
    TextView tvforgetPassword;
    EditText etTel;
    EditText etPassword;
    Button btnLogin;
    TextView tvServiceAgreement;
    Button btnRegister;

    public static void startAction(final Activity context) {
        Intent i = new Intent(context, LoginActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        initActionBar();
        initLayout();
        // The loading dialog must exist before login runs, and login can only start from the
        // button wired in initLayout.
        initDialog();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this, "正在登录...");
    }

    /**
     * Apollo calls this when the event is emitted; the screen closes without setting a result.
     */
    @Receive("FILL_USER_NAME_PASSWORD")
    public void onFillEvent() {
        finish();
    }

    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "登录");
    }

    private void initLayout() {
        tvforgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        etTel = (EditText) findViewById(R.id.et_tel);
        etPassword = (EditText) findViewById(R.id._et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        tvServiceAgreement = (TextView) findViewById(R.id.service_agreement);
        btnRegister = (Button) findViewById(R.id.bt_register);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from this activity, so the result comes back here even though the intent
                // is built with the application context.
                startActivityForResult(new Intent(getApplicationContext(), RegisterActivity.class), 133);
            }
        });
        tvServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ServiceAgreementActivity.class);
                startActivity(intent);
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false makes a successful login emit LOGIN_SUCCESS instead of
                // authentication_guidance.
                login(false);
            }
        });
        tvforgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getApplicationContext(), ForgetPasswordActivity.class), 134);
            }
        });
    }

    /**
     * Hands the phone number, the password and the response JSON to the FileUtils singleton.
     */
    private void persistent(String tel, String password, JSON json) {
        FileUtils.getInstance(this).
                storeLoginInfo(tel, password, json);
    }

    /**
     * Called on every failed or errored attempt, so login info from an earlier session does not
     * outlive a failed login.
     */
    private void flushLoginInfo() {
        FileUtils.getInstance(this).
                freshLoginInfo();
    }

    private String getLoginId() {
        String loginId = FileUtils.getInstance(this).
                getLoginID();
        return loginId;
    }

    public void setJpushTag(String loginId) {
        // Prefers the session user's ID with its hyphens removed, so "ab-12" becomes "ab12". When
        // that ID is empty it falls back to loginId, the phone number passed by login.
        String userId =
                TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? loginId : ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        // The tag set holds only loginId, and the callback ignores the result, so a failed JPush
        // registration goes unnoticed.
        final Set<String> set = new LinkedHashSet<>();
        set.add(loginId);
        JPushInterface.setAliasAndTags(getApplicationContext(), userId, set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }

    private boolean login(final boolean isRegister) {
        String tel = etTel.getText().toString();
        final String password = etPassword.getText().toString();
        // Only the length is checked: any 11-character text passes, digits or not.
        if (tel.length() != 11) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).
                    setTitleText("请输入正确的电话号码").show();
            return false;
        }
        if (CharacterCheck.isNull(password)) {
            new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE).
                    setTitleText("请输入密码").show();
            return false;
        }
        mDialog.show();
        RegisterBody body = new RegisterBody();
        body.setUserType("1");
        body.setTel(tel);
        body.setPassword(password);
        // The request is asynchronous. The button is disabled after subscribing; the failure paths
        // enable it again, and the success path finishes the activity.
        bind(getDataLayer().getFreightDataSource().logIn(body)).subscribe(new Observer<RegisterResult>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull RegisterResult result) {

                mDialog.dismiss();
                // "0" is the only success state. Every other state follows the failure path and
                // shows the server's message.
                if (result.getState().equals("0")) {
                    // The result is serialized back to JSON with Gson and wrapped, so it is stored
                    // and read field by field, as with userType below.
                    final JSON json = new JSON(new Gson().toJson(result));
                    Log.d("temp", json.toString()
                            + "..." + json.getString("userType"));
                    persistent(tel, password, json);
                    setJpushTag(tel);
                    //友盟统计
                    MobclickAgent.onProfileSignIn(tel);
                    // Emitted on both register and plain login, before the event that differs.
                    Apollo.emit("refresh_truck_list", true);
                    if (isRegister) {
                        Apollo.emit("authentication_guidance");
                    } else {
                        Apollo.emit("LOGIN_SUCCESS");
                    }
                    // Lets a caller that started this screen for a result see that the login
                    // succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    flushLoginInfo();
                    clearJpushTag();
                    new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).
                            setTitleText(result.getMessage())
                            .show();
                    // Only the password is cleared; the phone number stays for a retry.
                    etPassword.setText("");
                    btnLogin.setClickable(true);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                flushLoginInfo();
                mDialog.dismiss();
                clearJpushTag();
                new SweetAlertDialog(LoginActivity.this, SweetAlertDialog.ERROR_TYPE).
                        setTitleText("请检查您的网络").show();
                btnLogin.setClickable(true);
            }

            @Override
            public void onComplete() {

            }
        });
        btnLogin.setClickable(false);
        // The click handler ignores the return value; false only means local validation failed.
        return true;
    }

    @android.support.annotation.NonNull
    @Override
    protected String getPageName() {
        return "登录";
    }

    public void clearJpushTag() {

    }
}
