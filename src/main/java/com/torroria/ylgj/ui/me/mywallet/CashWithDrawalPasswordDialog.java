/*
 * Asks for a six-character password and sends it with the user id to verifyThePasswordAndLogOut,
 * showing a non-cancellable loading dialog while the request runs. Tapping confirm runs isEmpty,
 * which checks the length and then calls closeAnAccountClick; on success that opens
 * CancellationCompleteDialogFragment and dismisses this dialog. The close icon only dismisses, and
 * the forgot-password link opens SetPasswordAgainDialogFragment on top without closing this one.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.model.UserAccountPasswordBody;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CashWithDrawalPasswordDialog extends BaseFullDialogFragment {
    @BindView(R.id.img_close)
    ImageView           imgClose;
    @BindView(R.id.et_addcard)
    EditText            etAddcard;
    @BindView(R.id.tv_forget_password)
    TextView            tvForgetPassword;
    @BindView(R.id.tv_makesure)
    TextView            tvMakesure;
    @BindView(R.id.rl_view)
    RelativeLayout      rlView;
    private MaterialDialog mDialog;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_withdrawal_password;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Alpha 200 out of 255 leaves the panel background about 78% opaque.
        rlView.getBackground().setAlpha(200);
        initDialog();
    }
    @OnClick({R.id.img_close, R.id.tv_makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_makesure:
                isEmpty();
                break;
        }
    }
    /**
     * setCancelable(false) keeps back presses and outside taps from closing the loading dialog, so
     * only the request's result callbacks dismiss it.
     */
    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }
    /**
     * Validates and then submits: the trimmed password must be exactly six characters, so "12345"
     * and "1234567" both get the toast, and only a six-character entry reaches
     * closeAnAccountClick.
     */
    private void isEmpty() {
        String password = etAddcard.getText().toString().trim();
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            ToastUtil.show("请输入密码！");
            return;
        }
        closeAnAccountClick();
    }

    private void closeAnAccountClick() {
        mDialog.show();
        UserAccountPasswordBody body = new UserAccountPasswordBody();
        body.setPassword(etAddcard.getText().toString().trim());
        body.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().verifyThePasswordAndLogOut(body))
                .subscribe(new Observer<SubmitBidResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitBidResult result) {
                        mDialog.dismiss();
                        // State 1 is the failure case: the server message is shown and this dialog
                        // stays open for another try, while any other state counts as success.
                        if (result.getState() == 1) {
                            ToastUtil.show(result.getMessage());
                        } else {
                            // The completion dialog is shown through getFragmentManager before
                            // dismiss, while this fragment is still attached and the manager is
                            // still reachable.
                            new CancellationCompleteDialogFragment()
                                    .show(getFragmentManager(), null);
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A separate parameterless onViewClicked overload, bound on its own to the forgot-password
     * link.
     */
    @OnClick(R.id.tv_forget_password)
    public void onViewClicked() {
        new SetPasswordAgainDialogFragment().show(getFragmentManager(), null);
    }
}
