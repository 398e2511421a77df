/*
 * Phone login screen offering two paths. Typing a number and tapping next hands the field to the
 * presenter, whose answer in veriyResult routes to the code-entry screen with the number and its
 * registered state. One-key login shows a loading dialog, configures the one-key authorisation
 * page and asks for a token. A token goes to the presenter, whose answer in onekeyLoginResult
 * either opens invite-code registration or saves the account and logs in; without a token the
 * screen is relaunched. Contact and edit-phone links open a dialing dialog or a web page.
 */
package com.torroria.usercenter.ui;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.SoftKeyboardUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.third.platform.config.ConfigUtil;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.router.VeriyLoginActivityRouter;
import com.torroria.usercenter.ui.IPresenter.ILoginContract;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.LoginPresenter;

@Route(path = "/usercenter/login_activity")
public class LoginActivity extends MBaseActivity<ILoginContract.P> implements ILoginContract.V, View.OnClickListener {


    private Button btnNextStep;
    private EditText edPhone;
    private TextView tvBack;
    private TextView tvOneKeyLogin, tvContact, tvEditPhone;

    @Override
    public int setLayoutId() {
        return R.layout.act_login_page;
    }

    /**
     * Replaces the base layout setup: the content container is emptied before the inflated layout
     * is added at full width and height, so it holds only this page. initV runs after the layout
     * is attached so its findViewById calls can find the views, then the status bar turns white.
     */
    @Override
    protected void initView() {
        toolbar = findViewById(R.id.qui_toolbar);
        baseContent = findViewById(R.id.base_Content);
        baseContent.removeAllViews();
        View view = View.inflate(this, setLayoutId(), null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        baseContent.addView(view, layoutParams);
        initV();
        setStatusBarColor(this, R.color.white);
    }

    @Override
    public void initV() {
        setP(new LoginPresenter(this));
        tvBack = findViewById(R.id.tv_back);
        edPhone = findViewById(R.id.ed_input_phone);
        btnNextStep = findViewById(R.id.btn_next);
        tvOneKeyLogin = findViewById(R.id.tv_one_key_login);
        tvContact = findViewById(R.id.tv_contact);
        tvEditPhone = findViewById(R.id.tv_edit_phone);
        tvOneKeyLogin.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
        tvContact.setOnClickListener(this);
        tvEditPhone.setOnClickListener(this);

    }

    @Override
    public void veriyResult(VeriCodeResult veriCodeResult) {
        // States 1 and 2 both open the verification screen with the trimmed phone and the state as
        // text, which that screen uses to show or hide its invite-code field. For example, state 2
        // passes "2" and the invite field is hidden. Any non-null result finishes this screen,
        // even with another state.
        if (veriCodeResult != null) {
            if (veriCodeResult.getData().getHasRegisterd() == 2) {
                SRouter.nav(new VeriyLoginActivityRouter(edPhone.getText().toString().trim(), veriCodeResult.getData().getHasRegisterd() + ""));
            } else if (veriCodeResult.getData().getHasRegisterd() == 1) {
                SRouter.nav(new VeriyLoginActivityRouter(edPhone.getText().toString().trim(), veriCodeResult.getData().getHasRegisterd() + ""));
            }
            this.finish();
        }
    }

    @Override
    public void onekeyLoginResult(OneKeyLoginResult oneKeyLoginResult) {
        // A null result returns early and leaves the screen open; every other result finishes it,
        // including a false status or missing data, which navigate nowhere.
        if (oneKeyLoginResult == null) {
            return;
        }
        if (oneKeyLoginResult.status()) {
            if (oneKeyLoginResult.getData() != null) {
                // Register state "1" sends the number to invite-code registration. Any other state
                // logs in with the returned account, tel and token.
                if ("1".equals(oneKeyLoginResult.getData().getRegisterState())) {
                    SRouter.nav(new InvateCodeRegisterRouter(oneKeyLoginResult.getData().getTel()));
                } else {
                    // The saved account copies the one-key data and passes false to loginSuccess,
                    // as VeriyLoginActivity.loginResult does.
                    UseSaveComBean bean = new UseSaveComBean();
                    bean.setId(oneKeyLoginResult.getData().getId());
                    bean.setTel(oneKeyLoginResult.getData().getTel());
                    bean.setToken(oneKeyLoginResult.getData().getToken());
                    bean.setMsgCount(oneKeyLoginResult.getData().getUnReadMsgCnt());
                    bean.setRegisterTime(oneKeyLoginResult.getData().getRegisterTime());
                    bean.setUserType(oneKeyLoginResult.getData().getUsertype());
                    loginSuccess(this, bean, false);
                }
            }
        }
        this.finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            // Hides the keyboard before finishing so it does not stay open over the previous
            // screen.
            SoftKeyboardUtil.hideSoftKeyboard(LoginActivity.this);
            finish();
        } else if (id == R.id.btn_next) {
            submitVeriyData();
        } else if (id == R.id.tv_one_key_login) {
            // The loading dialog stays up until operatorResult hides it.
            showLoadingDialog();
            // The listeners handle actions taken on the one-key page: onClik relaunches this
            // screen in a new task, onContact offers to call support, and onEdit opens the
            // change-number page.
            OneKeyLoginUtils.getInstance().setUiConfig(LoginActivity.this, "https://static.example/HCDH/HTML/CargoOwnerUserProtocal.html", "示例服务协议", new OneKeyLoginUtils.VerificationLoginListener() {
                @Override
                public void onClik() {
                    Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }

                @Override
                public void onContact() {
                    OrderStateSettings.createDialog(ConfigUtil.mCurActivity, "联系客服", "客服电话：" + "400-0000-000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog, int which) {
                            // Only index 1 dials; any other index leaves the call undone.
                            if (which == 1) {
                                PhoneUtils.dial("400-0000-000");
                            }
                        }
                    }).show();
                }

                @Override
                public void onEdit() {
                    // The page URL carries appType=1 and the device's Android ID as mobileCode.
                    WebViewActivity.enter(LoginActivity.this, ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(LoginActivity.this));
                }
            });
            OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
                @Override
                public void operatorResult(boolean isSuccess, String s, String token, String data) {
                    // Hides the loading dialog first, whatever the outcome.
                    hideLoadingDialog();
                    if (getP() != null) {
                        // An empty or null token relaunches this screen in a new task instead of
                        // logging in; isSuccess is not read.
                        if (!TextUtils.isEmpty(token)) {
                            getP().oneKeyLogin(LoginActivity.this, token);
                        } else {
                            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Log.d(getClass().getName(), "未获取到token");
                        }

                    }
                }
            });
        } else if (id == R.id.tv_contact) {
            // Same support dialog as the one-key page's onContact, built on
            // ConfigUtil.mCurActivity rather than on this screen.
            OrderStateSettings.createDialog(ConfigUtil.mCurActivity, "联系客服", "客服电话：" + "400-0000-000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {
                @Override
                public void onPositive(@NonNull MaterialDialog dialog, int which) {
                    if (which == 1) {
                        PhoneUtils.dial("400-0000-000");
                    }
                }
            }).show();
        } else if (id == R.id.tv_edit_phone) {
            WebViewActivity.enter(LoginActivity.this, ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(LoginActivity.this));
        }
    }

    /**
     * Passes the EditText itself, so reading and checking the number is left to the presenter;
     * without a presenter nothing happens.
     */
    private void submitVeriyData() {
        if (getP() == null) {
            return;
        }
        getP().veriyReq(edPhone);
    }

}
