/*
 * Collects the card holder's name, bank card number and ID number, and has the server verify them
 * before a password reset. Tapping next step runs etIsEmpty, which checks the logged-in user id
 * and each field in order. If every check passes, checkStatus sends the four values while a
 * loading dialog is shown. On state "0" it opens SetPasswordDialogFragment in "forget_password"
 * mode with the same three inputs. A focus listener also warns about a short ID number as soon as
 * the field is left.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutBody;
import com.torroria.ylgj.model.WalletResetPasswordsCheckoutResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPasswordAgainDialogFragment extends BaseFullDialogFragment {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.et_identification_card)
    EditText etIdentificationCard;
    @BindView(R.id.set_password_next_step)
    TextView setPasswordNextStep;
    /**
     * Loading dialog shown in checkStatus and dismissed in onError or onComplete.
     */
    private MaterialDialog mDialog;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_set_password_again;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDialog();
        initIdEditext();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // Not cancelable, so it cannot be dismissed while the verification request is running.
        mDialog.setCancelable(false);
    }

    private void initIdEditext() {
        // The toast appears when the field loses focus holding an ID number that is too short.
        etIdentificationCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String id = etIdentificationCard.getText().toString().trim();
                // Checks only when focus leaves the field and skips an empty field. For example, a
                // 14-character ID shows the toast, while 15 or 18 characters do not.
                if(!hasFocus && !TextUtils.isEmpty(id) && id.length()<15){
                    ToastUtil.show("请输入正确的身份证号码!");
                }
            }
        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "重设密码");
    }

    /**
     * The checks run in order and each failure returns at once, so only the first problem is
     * shown. The ID length limit of 15 matches the focus listener, so a 15-character ID passes
     * both.
     */
    private void etIsEmpty() {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            ToastUtil.show("请退出账号重新登录！");
            return;
        } else if (TextUtils.isEmpty(etCardName.getText().toString().trim())) {
            ToastUtil.show("请输入持卡人姓名！");
            return;
        } else if (TextUtils.isEmpty(etBankCardNumber.getText().toString().trim())) {
            ToastUtil.show("请输入银行账号！");
            return;
        } else if (TextUtils.isEmpty(etIdentificationCard.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号码！");
            return;
        } else if (etIdentificationCard.getText().toString().trim().length()<15) {
            ToastUtil.show("请输入正确的身份证号码！");
            return;
        }
        checkStatus();
    }

    /**
     * The body uses the trimmed field text at the moment of the tap, together with the stored user
     * id.
     */
    private void checkStatus() {
        mDialog.show();
        WalletResetPasswordsCheckoutBody body = new WalletResetPasswordsCheckoutBody();
        body.setBankNo(etBankCardNumber.getText().toString().trim());
        body.setIdCard(etIdentificationCard.getText().toString().trim());
        body.setUserName(etCardName.getText().toString().trim());
        body.setUserId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().walletResetPasswordsCheckout(body))
                .subscribe(new Observer<WalletResetPasswordsCheckoutResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletResetPasswordsCheckoutResult checkoutResult) {
                        // Here the state is compared as the string "0". On failure the server's
                        // message is shown and the form stays open for correction.
                        if ("0".equals(checkoutResult.getState())) {
                            // The next dialog gets the same trimmed values that were just
                            // verified. It is shown through getFragmentManager beside this dialog,
                            // and this dialog is not dismissed.
                            SetPasswordDialogFragment.newInstance("forget_password",etCardName.getText().toString().trim(),etIdentificationCard.getText().toString().trim(),
                                    etBankCardNumber.getText().toString().trim()).show(getFragmentManager(), null);
                        } else {
                            ToastUtil.show(checkoutResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request onComplete is never called, so the loading dialog
                        // must be dismissed here as well.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on success, closing the loading dialog whatever state
                        // the result carried.
                        mDialog.dismiss();
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "重设密码";
    }

    @OnClick(R.id.set_password_next_step)
    public void onViewClicked(View view) {
        // Only the next-step button is bound to this handler, and it starts the validation chain.
        switch (view.getId()) {
            case R.id.set_password_next_step:
                etIsEmpty();
                break;
        }
    }

}
