/*
 * Asks for a wallet password twice and checks it. It then passes the password on to a
 * CardholderMessageDialogFragment or, for a forgotten password, sends a reset request to the
 * server. newInstance stores the flow type and, for a reset, the holder's name, ID number and bank
 * number in the arguments. afterCreate prepares the toolbar and the loading dialog that
 * resetPasswords later shows. A successful reset emits "write_off_completion", and a
 * "first_binding_bank_card" event dismisses this fragment.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletResetPasswordsBody;
import com.torroria.ylgj.model.WalletResetPasswordsResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SetPasswordDialogFragment extends BaseFullDialogFragment {
    /**
     * Type value that sends the next step to resetPasswords instead of the cardholder dialog.
     */
    public static final String FORGETPASSWOR = "forget_password";
    @BindView(R.id.et_purse_password)
    EditText etPursePassword;
    @BindView(R.id.et_purse_password_again)
    EditText etPursePasswordAgain;
    @BindView(R.id.set_password_next_step)
    TextView setPasswordNextStep;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    /**
     * Created in afterCreate; resetPasswords shows and dismisses it, so it must exist before the
     * first click.
     */
    private MaterialDialog mDialog;

    /**
     * The keys written here are the ones etIsEmpty and resetPasswords read back; the ID card value
     * is stored under "idNumber".
     */
    public static SetPasswordDialogFragment newInstance(String type, String name, String idCard
            , String bankNo) {
        Bundle arg = new Bundle();
        arg.putString("type", type);
        arg.putString("name", name);
        arg.putString("idNumber", idCard);
        arg.putString("bankNo", bankNo);
        SetPasswordDialogFragment fragment = new SetPasswordDialogFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initDialog();
    }

    private void initToolbar() {
        toolbar.backMode(this, "设置钱包密码");
    }

    @OnClick({R.id.set_password_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_password_next_step:
                etIsEmpty();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order: both fields non-empty, then both exactly six characters, then
     * equal. Each failure shows a toast and returns. Values are trimmed first, so " 123456 "
     * counts as six characters. "123456" against "123457" passes the length check and fails only
     * the equality check.
     */
    private void etIsEmpty() {
        String etPursePasswordStr = etPursePassword.getText().toString().trim();
        String etPursePasswordAgainStr = etPursePasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(etPursePasswordStr)) {
            ToastUtil.show("请设置钱包密码!");
            return;
        }
        if (TextUtils.isEmpty(etPursePasswordAgainStr)) {
            ToastUtil.show("请设置钱包密码!");
            return;
        }
        if (etPursePasswordStr.length() != 6 || etPursePasswordAgainStr.length() != 6) {
            ToastUtil.show("请输入正确的钱包密码!");
            return;
        }
        if (!etPursePasswordStr.equals(etPursePasswordAgainStr)) {
            Log.d("etPursePasswordAgain", "etPursePassword mismatch");
            ToastUtil.show("请前后两次密码保持一致!");
            return;
        }
        // "change_name" and the forget-password type are matched exactly. Any other value,
        // including a null type, takes the "first_bank_card" branch.
        String type = getArguments().getString("type");
        if ("change_name".equals(type)) {
            // The validated password goes to the next dialog, which is shown in this fragment's
            // child fragment manager.
            CardholderMessageDialogFragment.newInstance(etPursePasswordStr, "change_name").show(getChildFragmentManager(), null);
        } else if (FORGETPASSWOR.equals(type)) {
            resetPasswords();
        } else {
            CardholderMessageDialogFragment.newInstance(etPursePasswordStr, "first_bank_card").show(getChildFragmentManager(), null);
        }

    }

    /**
     * Reads the password field again rather than taking it from etIsEmpty, so it relies on being
     * called right after validation has passed. Name, ID card and bank number come from the
     * arguments, and the user id from ConfigUser.
     */
    private void resetPasswords() {
        mDialog.show();
        String etPursePasswordStr = etPursePassword.getText().toString().trim();
        String name = getArguments().getString("name");
        String idCard = getArguments().getString("idNumber");
        String bankNo = getArguments().getString("bankNo");
        WalletResetPasswordsBody body = new WalletResetPasswordsBody();
        body.setBankNo(bankNo);
        body.setIdCard(idCard);
        body.setPassword(etPursePasswordStr);
        body.setUserName(name);
        body.setUserId(ConfigUser.getInstance().getUserId());

        // The loading dialog shown above is dismissed in onNext or onError; onComplete does not
        // touch it.
        bind(getDataLayer().getFreightDataSource().walletResetPasswords(body))
                .subscribe(new Observer<WalletResetPasswordsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletResetPasswordsResult walletResetPasswordsResult) {
                        mDialog.dismiss();
                        String state = walletResetPasswordsResult.getState();
                        // State "0" means success. The server's message is shown in both branches,
                        // but only success broadcasts "write_off_completion" to other Apollo
                        // receivers.
                        if ("0".equals(state)) {
                            ToastUtil.show(walletResetPasswordsResult.getMessage());
                            Apollo.emit("write_off_completion");
                        } else {
                            ToastUtil.show(walletResetPasswordsResult.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
    }

    /**
     * Apollo receiver that closes this dialog when the "first_binding_bank_card" event is emitted
     * anywhere in the app.
     */
    @Receive("first_binding_bank_card")
    public void closeAllFragment() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_set_password;
    }

    @Override
    protected String getPageName() {
        return "设置钱包密码";
    }
}
