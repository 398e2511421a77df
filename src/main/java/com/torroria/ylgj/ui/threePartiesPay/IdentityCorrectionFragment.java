/*
 * Collects the cardholder name, ID number and bank card number in a full-screen dialog and checks
 * that each one is filled in. It then sends them with the stored user id to an identity check for
 * a password reset, and opens ResetPasswordFragment when the check passes. The toolbar and a
 * non-cancelable loading dialog are set up only after the root view's posted Runnable runs, and
 * the loading dialog covers the network request. ResetPasswordFragment emits "china_payment_close"
 * after a successful reset, and this dialog's receiver dismisses it, so both screens close
 * together.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ChinaPaymentResetPasswordBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class IdentityCorrectionFragment extends BaseFullDialogFragment {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.img_change_name)
    ImageView imgChangeName;
    @BindView(R.id.identityCard)
    TextView identityCard;
    @BindView(R.id.et_identification_card)
    EditText etIdentificationCard;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Loading dialog that is assigned only when the Runnable posted in afterCreate has run. It is
     * shown before the request and dismissed in both onNext and onError.
     */
    private MaterialDialog mDialog;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Setup goes through the root view's message queue, so it runs after afterCreate returns
        // and not inside it.
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                iniToolBar();
                initDialog();
            }
        });
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    private void iniToolBar() {
        toolbar.backMode(this, "身份校验");
    }

    /**
     * Checks are made in a fixed order: login first, then name, ID number and card number. The
     * first failure shows a toast and stops. Fields are trimmed, so input made only of spaces
     * counts as empty. The request is sent only when all four checks pass.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            ToastUtil.show("您还没有登录,请前往登录!");
            // Hands off to the base class's login() and sends no request.
            login();
            return;
        }
        if (TextUtils.isEmpty(etCardholder.getText().toString().trim())) {
            ToastUtil.show("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdentificationCard.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
            ToastUtil.show("请输入银行卡号");
            return;
        }
        verifyIdentidy();
    }

    /**
     * Builds the request from the trimmed field values and the stored user id. It then subscribes
     * to the data layer's observable through the base class's bind().
     */
    private void verifyIdentidy() {
        mDialog.show();
        ChinaPaymentResetPasswordBody body = new ChinaPaymentResetPasswordBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setIdentificationNumber(etIdentificationCard.getText().toString().trim());
        body.setUserName(etCardholder.getText().toString().trim());
        body.setAccountNumber(etCardNumber.getText().toString().trim());
        body.setAppType(1);
        bind(getDataLayer().getFreightDataSource().getChinaPaymentResetPassword(body))
                .subscribe(new Observer<SmsVerificationCodeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SmsVerificationCodeInfo smsVerificationCodeInfo) {
                        mDialog.dismiss();
                        // The check passes only when state is the string "0" and verificationState
                        // is the string "1". Any other value, including null, shows the server
                        // message and leaves this dialog open. For example, state "0" with
                        // verificationState "2" shows a toast only.
                        if (!"0".equals(smsVerificationCodeInfo.getState())) {
                            ToastUtil.show(smsVerificationCodeInfo.getMessage());
                            return;
                        }
                        if (!"1".equals(smsVerificationCodeInfo.getVerificationState())) {
                            ToastUtil.show(smsVerificationCodeInfo.getMessage());
                            return;
                        }
                        // Opens the reset screen on this fragment's own manager. This dialog stays
                        // open underneath until the close event arrives.
                        new ResetPasswordFragment().show(IdentityCorrectionFragment.this.getFragmentManager(), null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows a generic network toast. The fields keep their input, so
                        // the user can tap finish again.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        isEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.gold_payment_authentication_fragment;
    }

    /**
     * Apollo calls this when "china_payment_close" is emitted, for example by
     * ResetPasswordFragment after a successful reset.
     */
    @Receive("china_payment_close")
    public void bindResetPasswordSucceed() {
        dismiss();
    }
}
