/*
 * The top-up screen for one account chosen on the search screen. afterCreate fills the header from
 * the intent's "data" extra and hooks the password and serial fields so the amount is reformatted
 * to two decimals. A tap on charge validates the inputs and shows ComfirPop. Its confirm button
 * starts a chain that runs in order: one-key login (login), server login with the reported number
 * (onKeylogin), user-info lookup (getUserData), and finally the charge request (chargeAmount).
 * Each step starts only from the previous step's success callback. The screen closes only when the
 * charge response has state 0.
 */
package com.torroria.ylgj.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.bean.BaseResp;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.hzd.R;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.ylgj.model.FinanceChargeBody;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class FinanceChargeDetailsActivity extends com.torroria.ylgj.android.base.BaseActivity {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.iv_tx)
    CircleImageView ivTx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.no)
    EditText no;
    @BindView(R.id.charge)
    TextView charge;

    private ComfirPop comfirPop;
    /**
     * Phone number of the signed-in account from the user-info lookup; sent as the operator number
     * in the charge request.
     */
    private String te1Text;
    private boolean isStatusNormal = false;
    String SUCCESS = "0";
    String FAILED = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.act_financecharge_details;
    }

    /**
     * Account chosen on the search screen; null when the intent has no "data" extra, in which case
     * the header stays empty and charge() stops with a toast.
     */
    private SearchUserFromPhoneResult.DataBean dataBean;
    /**
     * Always two fraction digits and at least one integer digit; Locale.US fixes the separator to
     * '.', so "12.5" becomes "12.50" and "3" becomes "3.00" on any device locale.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));

    public static void actionFinanceChargeActivity(Activity activity, SearchUserFromPhoneResult.DataBean dataBean) {
        Intent intent = new Intent(activity, FinanceChargeDetailsActivity.class);
        // The "data" key is the one afterCreate reads back with getSerializableExtra.
        intent.putExtra("data", dataBean);
        activity.startActivity(intent);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "钱包充值");
        dataBean = (SearchUserFromPhoneResult.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.headPortrait)) {
                Glide.with(FinanceChargeDetailsActivity.this).load(dataBean.headPortrait).into(ivTx);
            }
            if (!TextUtils.isEmpty(dataBean.userTel)) {
                tel.setText(dataBean.userTel);
            }
            if (!TextUtils.isEmpty(dataBean.userName)) {
                name.setText(dataBean.userName);
            }
            if (!TextUtils.isEmpty(dataBean.userType)) {
                if (dataBean.userType.equals("0")) {
                    type.setText("司机");

                } else if (dataBean.userType.equals("1")) {
                    type.setText("货主");

                }
            }

        }
        // Built once; its labels are filled each time it is shown.
        comfirPop = new ComfirPop(this);


        // The watchers are on the password and serial fields, not on amount, so moving on to type
        // there reformats the amount, and setText on amount cannot re-trigger these watchers.
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmountBigdeciml();

            }
        });
        no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setAmountBigdeciml();

            }
        });
    }


    @OnClick({R.id.charge})
    public void onViewClicked() {
        charge();
    }

    //账户充值
    private void charge() {
        // closeInput also reformats the amount, so the popup shows the normalized value.
        closeInput();
        // Checks stop at the first missing item: account, amount, password, then serial number.
        if (dataBean == null) {
            showToast("充值账户查询失败");
            return;
        }
        if (TextUtils.isEmpty(amount.getText().toString().trim())) {
            showToast("请输入金额");
            return;
        }
        if (TextUtils.isEmpty(pwd.getText().toString().trim())) {
            showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(no.getText().toString().trim())) {
            showToast("请输入流水号");
            return;
        }
        // Nothing is sent yet; the request chain starts only from the popup's confirm button.
        comfirPop.showPopupWindow();
    }

    public void login() {
        showLoadingDialog();
        OneKeyLoginUtils.getInstance().setPhoneNUmberConfig(this);
        hideLoadingDialog();
        // The phone number reported by the login callback is what onKeylogin receives and sends as
        // the token.
        OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
            @Override
            public void operatorResult(boolean supportedNumber, String operatorType, String phoneNum, String msg) {
                if (!TextUtils.isEmpty(phoneNum)) {
                    onKeylogin(phoneNum);
                    isStatusNormal = true;
                } else {
                    // An empty number ends the chain here with a hint to check the SIM card.
                    showToast("手机号码读取错误，请检查是否插入sim卡");
                    isStatusNormal = false;
                }
            }
        });
    }

    /**
     * Sends the token with a fixed app type and the device's Android ID; a true status with data
     * moves on to getUserData with the returned user id, anything else hides the loader and shows
     * a toast.
     */
    private void onKeylogin(String token) {
        showLoadingDialog();
        OneKeyLoginReq req = new OneKeyLoginReq();
        req.setToken(token);
        req.setAppType("ssdhz");
        req.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(this));
        bind(getDataLayer().getFreightDataSource().onKeyLogin(req)).subscribe(new SimpleObservable<OneKeyLoginResult>() {
            @Override
            public void onNext(OneKeyLoginResult oneKeyLoginResult) {
                if (oneKeyLoginResult != null && oneKeyLoginResult.status() && oneKeyLoginResult.getData() != null) {
                    Log.e("onKeylogin", "------" + oneKeyLoginResult.getData().getTel());
                    getUserData(oneKeyLoginResult.getData().getId());
                } else {
                    hideLoadingDialog();
                    showToast("token获取手机号码失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();

                showToast("网络请求失败");
            }
        });
    }

    private void getUserData(String id) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getUserinfo(id)).subscribe(new SimpleNextObserver<UserInfoResultBean>() {
            @Override
            public void onNext(UserInfoResultBean userInfoResultBean) {
                hideLoadingDialog();
                // The state is compared as the string "0"; on success the user data is stored with
                // saveUnique and its phone number becomes te1Text before chargeAmount runs.
                if (SUCCESS.equals(userInfoResultBean.getState())) {
                    userInfoResultBean.getData().saveUnique();
                    te1Text = userInfoResultBean.getData().getTel();
                    Log.e("onKeylogin", "------" + te1Text);
                    chargeAmount(te1Text);
                } else {
                    showToast(userInfoResultBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                ToastUtil.show(FinanceChargeDetailsActivity.this, "请检查您的网络");
            }
        });
    }

    /**
     * The request combines the signed-in number, the selected account's id, phone and type, and
     * the trimmed amount, serial and password fields; an empty signed-in number stops before
     * anything is sent.
     */
    private void chargeAmount(String te1Text) {
        if (TextUtils.isEmpty(te1Text)) {
            showToast("从服务器获取当前手机号码失败");
            return;
        }
        FinanceChargeBody body = new FinanceChargeBody();
        body.setUserTel(te1Text);
        body.setCustomerId(dataBean.userId);
        body.setCustomerTel(dataBean.userTel);
        body.setCustomerType(dataBean.userType);
        body.setTopUpAmount(amount.getText().toString().trim());
        body.setCustomerSerialNum(no.getText().toString().trim());
        body.setPayPwd(pwd.getText().toString().trim());
        bind(getDataLayer().getFreightDataSource().financeCharge(body)).subscribe(new SimpleNextObserver<BaseResp>() {
            @Override
            public void onNext(BaseResp baseResp) {
                // The server message is shown either way; only state 0 closes the screen.
                showToast(baseResp.getMessage());
                if (baseResp.getState() == 0) {
                    finish();
                }
            }
        });

    }


    /**
     * Confirmation popup; cancel only dismisses it, while confirm dismisses it and calls login().
     */
    class ComfirPop extends BasePopupWindow {
        TextView name;

        public ComfirPop(Context context) {
            super(context);
            bindEvent();
        }

        @Override
        public View onCreateContentView() {
            return createPopupById(R.layout.pop_finance_charge_insure);
        }

        TextView tel, amountPop, type;

        private void bindEvent() {
            name = findViewById(R.id.name);
            tel = findViewById(R.id.tel);
            amountPop = findViewById(R.id.amount);
            type = findViewById(R.id.type);
            TextView comfir = findViewById(R.id.comfir);
            TextView cancel = findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            comfir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    login();
                }
            });

        }

        @Override
        public void showPopupWindow() {
            // Labels are set on each show so they reflect the current account and amount; dataBean
            // is non-null here because charge() checks it before showing.
            super.showPopupWindow();
            name.setText("用户姓名：" + dataBean.userName);
            tel.setText("用户号码：" + dataBean.userTel);
            if (!TextUtils.isEmpty(dataBean.userType)) {
                if (dataBean.userType.equals("0")) {
                    type.setText("用户类型：司机");

                } else if (dataBean.userType.equals("1")) {
                    type.setText("用户类型：货主");

                }
            } else {
                type.setText("用户类型：获取失败");
            }
            amountPop.setText("充值金额：" + amount.getText().toString().trim());
        }
    }

    protected void closeInput() {
        if (getWindow().peekDecorView() != null) {
            KeyboardUtils.hideSoftInput(FinanceChargeDetailsActivity.this);
        }
        // Every path that closes the keyboard through here also normalizes the amount.
        setAmountBigdeciml();
    }

    private void setAmountBigdeciml() {
        String amountStr = amount.getText().toString().trim();
        // An empty amount is left empty rather than filled with 0.00.
        if (!TextUtils.isEmpty(amountStr)) {
            amount.setText(decimalFormat.format(stringToDouble(amountStr)));
        }
    }

    /**
     * Text that Double.parseDouble rejects yields 0, so "." or "1.2.3" shows as "0.00" after
     * formatting.
     */
    private double stringToDouble(String loadNum) {
        double number = 0.00d;
        try {
            number = Double.parseDouble(loadNum);
        } catch (Exception e) {
        }
        return number;
    }
}
