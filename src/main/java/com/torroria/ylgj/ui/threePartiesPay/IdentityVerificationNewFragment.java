/*
 * Asks for the wallet password, verifies it with the server for the logged-in user, and then
 * continues according to the "openType" argument set by newInstance. For the third-party payment
 * entry it emits a success event and closes. For the wallet entry it opens
 * CardholderMessageDialogFragment as a child dialog, passing the password and "first_bank_card".
 * As in the other screens, the toolbar and loading dialog are set up in a posted Runnable. The
 * "first_binding_bank_card" event dismisses this dialog.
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
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordBody;
import com.torroria.ylgj.model.ThirdPartyPaymentCheckoutWalletPasswordResult;
import com.torroria.ylgj.ui.me.mywallet.CardholderMessageDialogFragment;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class IdentityVerificationNewFragment extends BaseFullDialogFragment {

    /**
     * The two openType values compared in onNext. With any other value, or with none, a successful
     * check shows nothing and leaves the dialog open.
     */
    public static final String THIRD_PARTY_PAYMENT_ENTER_INTO = "third_party_payment_enter_into";
    public static final String THROUGH_THE_PURSE_PASS_INTO = "through_the_purse_passInto";

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.identityCard)
    TextView identityCard;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Assigned in the posted Runnable. It is shown before the request and dismissed in onNext and
     * onError.
     */
    private MaterialDialog mDialog;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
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
     * Unlike IdentityCorrectionFragment, this checks the password before the login. It builds and
     * sends the request inline. The trimmed pwd is captured by the observer and forwarded on the
     * wallet path.
     */
    private void isEmpty() {
        String pwd = etInputPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show("请输入密码!");
            return;
        }
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        mDialog.show();
        ThirdPartyPaymentCheckoutWalletPasswordBody body = new ThirdPartyPaymentCheckoutWalletPasswordBody();
        body.setAppType(1);
        body.setPassword(pwd);
        body.setUserId(userId);
        Observable<ThirdPartyPaymentCheckoutWalletPasswordResult> second =
                getDataLayer().getFreightDataSource().thirdPartyPaymentCheckoutWalletPassword(body);
        // Subscribes through the base class's bind() to the data layer's password-check
        // observable.
        bind(second).subscribe(new Observer<ThirdPartyPaymentCheckoutWalletPasswordResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ThirdPartyPaymentCheckoutWalletPasswordResult thirdPartyPaymentCheckoutWalletPasswordResult) {
                // Here state and verificationState are ints. Only state 0 together with
                // verificationState 1 counts as success, and every other combination shows the
                // server message. For example, state 0, verificationState 1 and openType
                // THROUGH_THE_PURSE_PASS_INTO opens the child dialog and keeps this one open.
                int state = thirdPartyPaymentCheckoutWalletPasswordResult.getState();
                mDialog.dismiss();
                if (state == 0) {
                    int verificationState = thirdPartyPaymentCheckoutWalletPasswordResult.getVerificationState();
                    if (verificationState == 1) {
                        // Read from the arguments bundle that newInstance fills.
                        String openType = getArguments().getString("openType");
                        if (THIRD_PARTY_PAYMENT_ENTER_INTO.equals(openType)) {
                            // Receivers must subscribe with exactly this event string to get the
                            // value 1 emitted here.
                            Apollo.emit("third_party_payment_set_wallet_password_succeed ", 1);
                            dismiss();
                        } else if (THROUGH_THE_PURSE_PASS_INTO.equals(openType)) {
                            // The dialog is shown on the child fragment manager, so it belongs to
                            // this fragment and is removed along with it.
                            CardholderMessageDialogFragment.newInstance(pwd, "first_bank_card").show(getChildFragmentManager(), null);
                        }
                    } else {
                        ToastUtil.show(thirdPartyPaymentCheckoutWalletPasswordResult.getMessage());
                    }
                } else {
                    ToastUtil.show(thirdPartyPaymentCheckoutWalletPasswordResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error shows a network toast. The password field keeps its text so the user
                // can retry.
                ToastUtil.show("请检查您的网络!");
                mDialog.dismiss();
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

    /**
     * Stores openType under the "openType" key that onNext reads back.
     */
    public static IdentityVerificationNewFragment newInstance(String openType) {
        Bundle bundle = new Bundle();
        bundle.putString("openType", openType);
        IdentityVerificationNewFragment pwd = new IdentityVerificationNewFragment();
        pwd.setArguments(bundle);
        return pwd;
    }

    @Override
    public int getLayoutId() {
        return R.layout.identity_verification_new_fragment;
    }

    /**
     * Apollo calls this when "first_binding_bank_card" is emitted, which closes this verification
     * dialog.
     */
    @Receive("first_binding_bank_card")
    public void closeAllFragment() {
        dismiss();
    }
}
