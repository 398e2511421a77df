/*
 * Collects a six-character password for a withdrawal whose amount and bank card id arrive as
 * fragment arguments, then submits it through the data layer. afterCreate shows the amount and
 * builds a loading dialog. The confirm click validates the password, and topUpClick sends the
 * request. The loading dialog and the confirm view's enabled state are shared between the click
 * path and the request callbacks: both are set before the request, and onNext, onError and
 * onComplete each reset them. A result with non-empty bank info opens a details dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.torroria.ylgj.model.WalleWithDrawalModle;
import com.torroria.ylgj.model.WithdrawResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class WithdrawDepositInputMoneyDialog extends BaseFullDialogFragment {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_show_withdrawDeposit_money)
    TextView tvShowWithdrawDepositMoney;
    @BindView(R.id.tv_makesure)
    TextView tvMakesure;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_addcard)
    EditText etAddcard;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.viewsd)
    RelativeLayout viewsd;
    private MaterialDialog mDialog;

    /**
     * Both strings are read back from the arguments later, so they survive fragment recreation:
     * moneyNumber in init and topUpClick, bankNumber only in topUpClick.
     */
    public static WithdrawDepositInputMoneyDialog newInstance(String moneyNumber, String bankNumber) {
        Bundle args = new Bundle();
        args.putString("moneyNumber", moneyNumber);
        args.putString("bankNumber", bankNumber);
        WithdrawDepositInputMoneyDialog fragment = new WithdrawDepositInputMoneyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        init();
    }

    private void init() {
        String moneyNumb = getArguments().getString("moneyNumber");
        tvShowWithdrawDepositMoney.setText("¥" + moneyNumb);
        // Drawable alpha runs from 0 to 255, so 200 leaves the background about 78% opaque.
        viewsd.getBackground().setAlpha(200);
        initDialog();
    }

    private void initDialog() {
        // Built once and reused for every submission; setCancelable(false) stops a back press from
        // hiding it mid-request.
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_password;
    }

    @OnClick({R.id.img_close, R.id.tv_makesure, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_makesure:
                //提现submit
                isEmptey();
                break;
            case R.id.tv_forget_password:
                // Opens SetPasswordAgainDialogFragment on this dialog's fragment manager, then
                // closes this one; nothing comes back here from it.
                SetPasswordAgainDialogFragment setPasswordAgainDialogFragment = new SetPasswordAgainDialogFragment();
                setPasswordAgainDialogFragment.show(getFragmentManager(), null);
                dismiss();
                break;

            default:
                break;
        }
    }


    private void isEmptey() {
        // The button is disabled before the check so a second tap cannot start another submission.
        // The invalid path re-enables it, and so do the request's result callbacks.
        tvMakesure.setEnabled(false);
        String password = etAddcard.getText().toString().trim();
        // Only an exact six-character password passes: " 12345 " trims to five characters and is
        // rejected, while "123456" goes on.
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            tvMakesure.setEnabled(true);
            ToastUtil.show("请输入正确的密码!");
            return;
        } else {
            topUpClick();
        }

    }

    private void topUpClick() {
        mDialog.show();
        WalleWithDrawalModle walleWithDrawalModle = new WalleWithDrawalModle();
        walleWithDrawalModle.setUserId(ConfigUser.getInstance().getUserId());
        walleWithDrawalModle.setBankCardId(getArguments().getString("bankNumber"));
        // Double.valueOf throws for a null or non-numeric string; "100.50" becomes 100.5. The ¥
        // sign is added only to the displayed text.
        walleWithDrawalModle.setAmount(Double.valueOf(getArguments().getString("moneyNumber")));
        walleWithDrawalModle.setPassWord(etAddcard.getText().toString().trim());
        Log.d("walleWithDrawalModle", walleWithDrawalModle.getBankCardId().toString() + "Amoun" + walleWithDrawalModle.getAmount());
        bind(getDataLayer().getFreightDataSource().theWalletWithdrawal(walleWithDrawalModle)).subscribe(new Observer<WithdrawResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Repeats the show and disable from above, so both hold for as long as the request
                // is live.
                mDialog.show();
                tvMakesure.setEnabled(false);
            }

            @Override
            public void onNext(WithdrawResult result) {
                Log.d("walleWithDrawalModle", "hahha");
                mDialog.dismiss();
                tvMakesure.setEnabled(true);
                ToastUtil.show(result.getMessage());
                // The server message is toasted in every case; a state of 1 stops here, and any
                // other state goes on to the bank-info check.
                if (result.getState() == 1)
                    return;
                String walleWithDrawalModle = result.getBankInfo();
                String amount = result.getAmount();



                // Shown on the child fragment manager, so the details dialog is tied to this
                // dialog; amount is passed as returned.
                if (!TextUtils.isEmpty(walleWithDrawalModle)) {
                    WithdrawDepositDetailsDialogFragment withdrawDepositDetailsDialogFragment = WithdrawDepositDetailsDialogFragment.newInstance(walleWithDrawalModle, amount);
                    withdrawDepositDetailsDialogFragment.show(getChildFragmentManager(), null);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Every failure shows the same network toast, and re-enabling lets the user retry.
                mDialog.dismiss();
                tvMakesure.setEnabled(true);
                ToastUtil.show("请检查您的网络");
            }

            @Override
            public void onComplete() {
                // Repeats the reset after onNext and also covers a stream that completes without
                // emitting.
                mDialog.dismiss();
                tvMakesure.setEnabled(true);
            }
        });
    }
}
