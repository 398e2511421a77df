/*
 * A full-screen dialog where the user sets a wallet payment password by typing it twice. After the
 * checks pass, it sends the password to the freight data source. While the request runs, a loading
 * dialog blocks the screen. Setup runs once the root view is posted, and the toolbar and loading
 * dialog are built there. A tap on the next-step button calls isEmpty. If the server accepts the
 * password, an Apollo event is broadcast and the fragment is dismissed. Any other reply leaves the
 * form open so the user can try again.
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
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentSetWalletPasswordResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class SetPasswordFragment extends BaseFullDialogFragment {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_purse_password)
    EditText etPursePassword;
    @BindView(R.id.et_purse_password_again)
    EditText etPursePasswordAgain;
    @BindView(R.id.set_password_next_step)
    TextView setPasswordNextStep;
    /**
     * Created in initDialog from the posted runnable, so it is null until that runnable has run;
     * isEmpty relies on it already existing when it calls show.
     */
    private MaterialDialog mDialog;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Deferring to the root view's message queue lets the toolbar and dialog setup run after
        // the current layout pass rather than inside afterCreate.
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
        // Not cancelable, so the user cannot dismiss the spinner while the request is in flight;
        // only onNext or onError close it.
        mDialog.setCancelable(false);
    }

    private void iniToolBar() {
        toolbar.backMode(this, "设置支付密码");
    }

    /**
     * Checks run in order: both fields non-empty after trimming, then equal, then a stored user
     * id. Only if all pass is the request sent. For example, "1234 " and "1234" both trim to
     * "1234", so they match.
     */
    private void isEmpty() {
        String password = etPursePassword.getText().toString().trim();
        String passwordAgain = etPursePasswordAgain.getText().toString().trim();
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(passwordAgain)) {
            if (password.equals(passwordAgain)) {
                String userId = ConfigUser.getInstance().getUserId();
                if (TextUtils.isEmpty(userId)) {
                    ToastUtil.show("您还没有登录,请前往登录!");
                    login();
                } else {
                    // Every outcome of the request below dismisses this dialog before doing
                    // anything else.
                    mDialog.show();
                    ThirdPartyPaymentSetWalletPasswordBody thirdPartyPaymentSetWalletPasswordBody = new ThirdPartyPaymentSetWalletPasswordBody();
                    thirdPartyPaymentSetWalletPasswordBody.setAppType(1);
                    // The trimmed value is sent, so leading and trailing spaces typed by the user
                    // are never part of the stored password.
                    thirdPartyPaymentSetWalletPasswordBody.setPassword(password);
                    thirdPartyPaymentSetWalletPasswordBody.setUserId(userId);
                    bind(getDataLayer().getFreightDataSource().thirdPartyPaymentSetWalletPassword(thirdPartyPaymentSetWalletPasswordBody))
                            .subscribe(new Observer<ThirdPartyPaymentSetWalletPasswordResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ThirdPartyPaymentSetWalletPasswordResult thirdPartyPaymentSetWalletPasswordResult) {
                                    int state = thirdPartyPaymentSetWalletPasswordResult.getState();
                                    mDialog.dismiss();
                                    // Success needs both state 0 and verificationState 1; any
                                    // other combination shows the server's message and keeps the
                                    // fragment open.
                                    if (state == 0) {
                                        int verificationState = thirdPartyPaymentSetWalletPasswordResult.getVerificationState();
                                        if (verificationState == 1) {
                                            // Receivers must subscribe with this exact key string,
                                            // including its trailing space.
                                            Apollo.emit("third_party_payment_set_wallet_password_succeed ", Integer.valueOf(1));
                                            dismiss();
                                        } else {
                                            ToastUtil.show(thirdPartyPaymentSetWalletPasswordResult.getMessage());
                                        }
                                    } else {
                                        ToastUtil.show(thirdPartyPaymentSetWalletPasswordResult.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any failure, including one raised while mapping the
                                    // response, is reported as a network problem.
                                    mDialog.dismiss();
                                    ToastUtil.show("请检查您的网络!");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            } else {
                ToastUtil.show("请前后输入密码一致!");
            }
        } else {
            ToastUtil.show("请输入密码!");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_set_password;
    }

    /**
     * Wired by the generated binding class, which routes the button's clicks here.
     */
    @OnClick(R.id.set_password_next_step)
    public void onViewClicked() {
        isEmpty();
    }
}
