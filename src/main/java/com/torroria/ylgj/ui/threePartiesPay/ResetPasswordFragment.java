/*
 * Takes a new wallet password entered twice, checks that both entries are filled and equal after
 * trimming, and sends the password with the stored user id to the reset endpoint. On success it
 * emits "china_payment_close", which closes IdentityCorrectionFragment through its receiver, and
 * then closes itself. Unlike the verification screens, it sets up the toolbar and loading dialog
 * directly in afterCreate, without posting.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ChinaPaymentResetPasswordBody;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class ResetPasswordFragment extends BaseFullDialogFragment {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_purse_password)
    EditText etPursePassword;
    @BindView(R.id.et_purse_password_again)
    EditText etPursePasswordAgain;
    @BindView(R.id.set_password_next_step)
    TextView setPasswordNextStep;
    /**
     * Created in afterCreate, so it already exists by the time a click can reach
     * setPaymentPassword.
     */
    private MaterialDialog mDialog;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        iniToolBar();
        initDialog();
    }

    private void iniToolBar() {
        toolbar.backMode(this, "重置密码");
    }

    private void initDialog () {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    /**
     * If either field is empty after trimming, one shared toast is shown. Equality is then
     * compared on the trimmed text. For example, "123456 " and "123456" pass, while "123456" and
     * "123465" show the mismatch toast. No login check is made here.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(etPursePassword.getText().toString().trim()) || TextUtils.isEmpty(etPursePasswordAgain.getText().toString().trim())) {
            ToastUtil.show("请输入密码!");
            return;
        }
        if (!etPursePassword.getText().toString().trim().equals(etPursePasswordAgain.getText().toString().trim())) {
            ToastUtil.show("前后密码请保持一致!");
            return;
        }
        setPaymentPassword();
    }

    private void setPaymentPassword() {
        mDialog.show();
        ChinaPaymentResetPasswordBody body = new ChinaPaymentResetPasswordBody();
        // The user id is not checked here. IdentityCorrectionFragment checks login before opening
        // this screen.
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setAppType(1);
        // Only the first field is sent. The check above has already made it equal to the
        // confirmation.
        body.setPassword(etPursePassword.getText().toString().trim());
        bind(getDataLayer().getFreightDataSource().getResetPassword(body))
                .subscribe(new Observer<SmsVerificationCodeInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(SmsVerificationCodeInfo smsVerificationCodeInfo) {
                        mDialog.dismiss();
                        // Success needs the string "0" for state and "1" for verificationState.
                        // Otherwise the server message is shown and the dialog stays open.
                        if (!"0".equals(smsVerificationCodeInfo.getState())) {
                            ToastUtil.show(smsVerificationCodeInfo.getMessage());
                            return;
                        }
                        if (!"1".equals(smsVerificationCodeInfo.getVerificationState())) {
                            ToastUtil.show(smsVerificationCodeInfo.getMessage());
                            return;
                        }
                        // The event is emitted before dismiss, so the identity screen's receiver
                        // closes it as well, and then this dialog closes.
                        Apollo.emit("china_payment_close");
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows a generic network toast. Both password fields keep their
                        // text for a retry.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.set_password_next_step)
    public void onViewClicked() {
        isEmpty();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reset_password_fragment;
    }
}
