/*
 * Shows a full-screen payment confirmation dialog. It reads an amount and a payment-type code from
 * its arguments, loads the user's bound bank cards and then the wallet password status, and lets
 * the user pick a card, enter a payment password and continue. Loading runs as a fixed chain: when
 * the bound-card request completes, it starts the password-status request, and both share one
 * non-cancelable loading dialog. On pay, the checked card and the password go into a request body
 * chosen by the payment type, which is handed to a verification-code dialog. Other dialogs call
 * back through the receive-annotated methods to reselect a card, reload cards, open card binding
 * or close this page.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayInsuranceOnlyGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBoundBankCardResult;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import com.torroria.ylgj.model.UserPayPasswordStatusBody;
import com.torroria.ylgj.model.UserPayPasswordStatusResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Description:
 * <p>
 * China gold payment page
 * <p>
 */

@Deprecated
public class ChinaGoldPaymentFragment extends BaseFullDialogFragment {
    /**
     * Values of verificationState: 1 means a wallet password is set and 0 means none. The field
     * starts at 0, so until the status request succeeds the page acts as if no password exists.
     */
    public static final int EXIST_WALLET_PASSWORD = 1;
    public static final int INEXISTENCE_WALLET_PASSWORD = 0;
    /**
     * Payment-type codes read from the paymentTypes argument; each one selects one request body in
     * isEmpty. Some share numbers with the wallet-state constants, but the two sets are compared
     * against different values.
     */
    public static final int PAYMENT_VERIFICATION = 1;       // 支付验证
    public static final int PREPAID_PHONE_WALLET = 2;       // 充值移动电话钱包
    public static final int PAY_INSURANCE_ONLY = 3;         // 使用第三方支付申请保单
    public static final int PAY_FIRST_PART = 4;
    public static final int PAY_LEFT_PART = 5;
    public static final int PAY_ALL_LATER = 6;
    public static final int PAY_ALL_ORDER = 7;              // 选择货单支付
    @BindView(R.id.ll_selecte_bank)
    LinearLayout llSelecteBank;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @BindView(R.id.tv_payment_bank)
    TextView tvPaymentBank;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_immediate_payment)
    TextView tvImmediatePayment;
    /**
     * Amount with any ¥ or ￥ signs stripped. It stays null when no money argument was given.
     */
    private String money;
    private MaterialDialog mDialog;
    /**
     * Bound cards from the server plus one appended marker entry. After a load or a selection
     * exactly one entry is checked, and the pay step uses it. The list is also handed to the
     * card-choice dialog, which sends back the chosen index.
     */
    private ArrayList<ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean> cpcnBankMessageData;
    /**
     * Last wallet password status from the server, or a value pushed in by
     * openBindBankCardInterface.
     */
    private int verificationState;

    public ChinaGoldPaymentFragment() {
    }

    /**
     * Arguments are empty here, so money and orderId are absent and paymentTypes reads as 0. That
     * value matches no payment case in isEmpty.
     */
    public static ChinaGoldPaymentFragment newInstance() {
        Bundle args = new Bundle();
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * newInstance
     *
     * @param money        money
     * @param paymentTypes Each payment type has a specific number
     */
    public static ChinaGoldPaymentFragment newInstance(String money, int paymentTypes) {
        // orderId is left unset, so if the type is PAYMENT_VERIFICATION, the pay step stops with a
        // parameter-error toast.
        Bundle args = new Bundle();
        args.putString("money", money);
        args.putInt("paymentTypes", paymentTypes);
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without a money argument, initData leaves the amount label unchanged and the money field
     * null. Bodies that set an amount then receive null.
     */
    public static ChinaGoldPaymentFragment newInstance(int paymentTypes, String orderId, int type) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putInt("paymentTypes", paymentTypes);
        args.putInt("type", type);
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * newInstance
     *
     * @param money        money
     * @param paymentTypes Each payment type has a specific number
     */
    public static ChinaGoldPaymentFragment newInstance(int paymentTypes, String orderId, int type, String money) {
        // The type argument is copied into the PAYMENT_VERIFICATION and PREPAID_PHONE_WALLET
        // bodies.
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("money", money);
        args.putInt("paymentTypes", paymentTypes);
        args.putInt("type", type);
        ChinaGoldPaymentFragment fragment = new ChinaGoldPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w_china_gold_payment_fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // Posted to the root view so setup runs on a later pass of the main thread. The loading
        // dialog must exist before initBindingBankData, which shows it at once.
        getRootView().post(() -> {
            iniToolBar();
            initDialog();
            initData();
            initBindingBankData();
        });
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // Non-cancelable so the spinner cannot be dismissed while the request chain is still
        // running.
        mDialog.setCancelable(false);
    }

    private void initBindingBankData() {
        String userId = ConfigUser.getInstance().getUserId();
        // Without a logged-in user neither request is sent; login is called instead.
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        // 流程1.获取绑定的银行卡
        mDialog.show();
        ThirdPartyPaymentBankCardBody body = new ThirdPartyPaymentBankCardBody();
        body.setUserId(userId);
        // The Disposable is not kept; the observer callbacks below drive the rest of the flow.
        bind(getDataLayer().getFreightDataSource().getThirdPartyPaymentBoundBankCard(body))
                .subscribe(new Observer<ThirdPartyPaymentBoundBankCardResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ThirdPartyPaymentBoundBankCardResult value) {
                        // State 0 marks success. Any other state only shows the server message,
                        // and onComplete still runs the next step.
                        if (value.getState() == 0) {
                            cpcnBankMessageData = value.getCpcnBankMessage();
                            // With no bound cards the forget-password link is hidden and nothing
                            // is checked, so pressing pay later stops with a select-card toast.
                            if (cpcnBankMessageData == null || cpcnBankMessageData.size() == 0) {
                                tvForgetPassword.setVisibility(View.INVISIBLE);
                            } else {
                                tvForgetPassword.setVisibility(View.VISIBLE);
                                ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean cpcnBankMessage = new ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean();
                                // Appends an entry whose account number is the marker newBankCard
                                // and whose other fields are not set here. When cards exist, the
                                // list therefore holds at least two entries.
                                cpcnBankMessage.setAccountNumber("newBankCard");
                                cpcnBankMessageData.add(cpcnBankMessage);
                                // Clears every flag, then checks the first card so one is selected
                                // by default. Example: the server returns cards A and B; the list
                                // becomes A, B, marker, with only A checked and A's bank name
                                // shown.
                                for (ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean cpcnBd : cpcnBankMessageData) {
                                    cpcnBd.setCheck(false);
                                }
                                cpcnBankMessageData.get(0).setCheck(true);
                                tvPaymentBank.setText(cpcnBankMessageData.get(0).getBankName());
                            }
                        } else {
                            ToastUtil.show(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure closes the whole page, and the password-status step is
                        // never reached.
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络!");
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the stream ends without error, so the password status is
                        // always fetched after the cards, whatever state code came back.
                        mDialog.dismiss();
                        // 流程2.获取用户钱包密码状态
                        getUserPayPasswordStatus(userId);
                    }
                });
    }

    /**
     * 流程2.获取用户钱包密码状态
     */
    private void getUserPayPasswordStatus(String userId) {
        mDialog.show();
        UserPayPasswordStatusBody body = new UserPayPasswordStatusBody();
        body.setUserId(userId);
        // This status request sends app type 1. The payment bodies below use 1 or 2 depending on
        // the payment type.
        body.setAppType(1);
        bind(getDataLayer().getFreightDataSource().getUserPayPasswordStatus(body))
                .subscribe(new Observer<UserPayPasswordStatusResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserPayPasswordStatusResult value) {
                        if (value.getState() == 0) {
                            // Read by the forget-password link and checkWalletStatePassword. On a
                            // non-zero state the previous value is kept.
                            verificationState = value.getVerificationState();
                        } else {
                            ToastUtil.show(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the card step, a failure here leaves the page open.
                        ToastUtil.show("请检查您的网络!");
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }


    private void iniToolBar() {
        toolbar.backMode(this, "确认支付");
    }

    private void initData() {
        String money = getArguments().getString("money");
        if (!TextUtils.isEmpty(money)) {
            // Both the half-width and full-width yuan signs are removed, then one ¥ is added for
            // display. Example: "￥12.50" is stored as "12.50" and shown as "¥12.50".
            this.money = money.replaceAll("¥", "").replaceAll("￥", "");
            tvMoney.setText("¥" + this.money);
        }
    }

    /**
     * 立即支付
     */
    private void isEmpty() {
        // Checks run in order: password, then login, then cards. After that it finds the checked
        // card and builds the body for the payment type.
        String payPassword = etInputPassword.getText().toString().trim();
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtil.show("请输入支付密码!");
            return;
        }
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
            return;
        }
        if (cpcnBankMessageData == null || cpcnBankMessageData.size() == 0) {
            ToastUtil.show("请选择支付银行卡");
            return;
        } else {
            // Only the first checked entry is used, and the method returns right after handling
            // it; if none is checked, nothing happens. The marker entry can be checked through
            // selectBankCard, and then its own binding and phone number values are sent, which are
            // not set in this class.
            for (ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean bankMessage : cpcnBankMessageData) {
                if (bankMessage.isCheck()) {
                    // 目前所有接口提交的数据格式都是 银行卡txSnBinding号 phoneNumber
                    switch (getArguments().getInt("paymentTypes")) {
                        case PAYMENT_VERIFICATION:         // 支付验证
                            // Only this branch requires orderId. Its body carries the cleaned
                            // amount, app type 2 and the type argument.
                            String orderId = getArguments().getString("orderId");
                            if (TextUtils.isEmpty(orderId)) {
                                ToastUtil.show("参数异常!");
                                return;
                            }
                            ThirdPartyPaymentPayOrderGetCodeBody bodyPayOrder = new ThirdPartyPaymentPayOrderGetCodeBody();
                            bodyPayOrder.setAmount(money);
                            bodyPayOrder.setAppType(2);
                            bodyPayOrder.setPassword(payPassword);
                            bodyPayOrder.setTxSNBinding(bankMessage.getTxSnBinding());
                            bodyPayOrder.setUserId(userId);
                            bodyPayOrder.setOrderId(orderId);
                            bodyPayOrder.setType(getArguments().getInt("type"));
                            // Each branch passes its payment-type code, its body and the card's
                            // phone number to the verification-code dialog. The dialog is shown
                            // through the child fragment manager, so it lives under this fragment.
                            PayInputVerificationCodeDialogFragment newInstance = PayInputVerificationCodeDialogFragment.newInstance(ChinaGoldPaymentFragment.PAYMENT_VERIFICATION,
                                    bodyPayOrder, bankMessage.getPhoneNumber());
                            newInstance.show(getChildFragmentManager(), null);
                            break;
                        case PREPAID_PHONE_WALLET:            // 充值移动电话钱包
                            ThirdPartyPaymentChargeGetCodeBody bodyPrepaid = new ThirdPartyPaymentChargeGetCodeBody();
                            // The wallet top-up sends the cleaned amount with app type 1 and sets
                            // no order id.
                            bodyPrepaid.setAmount(money);
                            bodyPrepaid.setAppType(1);
                            bodyPrepaid.setPassword(payPassword);
                            bodyPrepaid.setTxSNBinding(bankMessage.getTxSnBinding());
                            bodyPrepaid.setUserId(userId);
                            bodyPrepaid.setType(getArguments().getInt("type"));
                            PayInputVerificationCodeDialogFragment newInstance1 = PayInputVerificationCodeDialogFragment.newInstance(ChinaGoldPaymentFragment.PREPAID_PHONE_WALLET,
                                    bodyPrepaid, bankMessage.getPhoneNumber());
                            newInstance1.show(getChildFragmentManager(), null);
                            break;
                        case PAY_INSURANCE_ONLY:                // 使用第三方支付申请保单
                            ThirdPartyPayInsuranceOnlyGetCodeBody bodyInsuranceOnly = new ThirdPartyPayInsuranceOnlyGetCodeBody();
                            bodyInsuranceOnly.setAppType(1);
                            bodyInsuranceOnly.setPassword(payPassword);
                            bodyInsuranceOnly.setTxSNBinding(bankMessage.getTxSnBinding());
                            bodyInsuranceOnly.setUserId(userId);
                            // The order id here is the raw money argument, not the cleaned money
                            // field; the next three branches do the same.
                            bodyInsuranceOnly.setOrderId(getArguments().getString("money"));
                            PayInputVerificationCodeDialogFragment newInstance2 = PayInputVerificationCodeDialogFragment.newInstance(PAY_INSURANCE_ONLY,
                                    bodyInsuranceOnly, bankMessage.getPhoneNumber());
                            newInstance2.show(getChildFragmentManager(), null);
                            break;
                        case PAY_FIRST_PART:
                            ThirdPartyPayFirstPartGetCodeBody bodyFirstPart = new ThirdPartyPayFirstPartGetCodeBody();
                            bodyFirstPart.setAppType(1);
                            bodyFirstPart.setPassword(payPassword);
                            bodyFirstPart.setTxSNBinding(bankMessage.getTxSnBinding());
                            // This body and the next two carry the user id as fbzId rather than
                            // userId.
                            bodyFirstPart.setFbzId(userId);
                            bodyFirstPart.setOrderId(getArguments().getString("money"));
                            PayInputVerificationCodeDialogFragment newInstance3 = PayInputVerificationCodeDialogFragment.newInstance(PAY_FIRST_PART,
                                    bodyFirstPart, bankMessage.getPhoneNumber());
                            newInstance3.show(getChildFragmentManager(), null);
                            break;
                        case PAY_LEFT_PART:
                            ThirdPartyPayLeftPartGetCodeBody bodyLeftPart = new ThirdPartyPayLeftPartGetCodeBody();
                            bodyLeftPart.setAppType(1);
                            bodyLeftPart.setPassword(payPassword);
                            bodyLeftPart.setTxSNBinding(bankMessage.getTxSnBinding());
                            bodyLeftPart.setFbzId(userId);
                            bodyLeftPart.setOrderId(getArguments().getString("money"));
                            PayInputVerificationCodeDialogFragment newInstance4 = PayInputVerificationCodeDialogFragment.newInstance(PAY_LEFT_PART,
                                    bodyLeftPart, bankMessage.getPhoneNumber());
                            newInstance4.show(getChildFragmentManager(), null);
                            break;
                        case PAY_ALL_LATER:
                            ThirdPartyPayLaterGetCodeBody bodyLaterPart = new ThirdPartyPayLaterGetCodeBody();
                            bodyLaterPart.setAppType(1);
                            bodyLaterPart.setPassword(payPassword);
                            bodyLaterPart.setTxSNBinding(bankMessage.getTxSnBinding());
                            bodyLaterPart.setFbzId(userId);
                            bodyLaterPart.setOrderId(getArguments().getString("money"));
                            PayInputVerificationCodeDialogFragment newInstance5 = PayInputVerificationCodeDialogFragment.newInstance(PAY_ALL_LATER,
                                    bodyLaterPart, bankMessage.getPhoneNumber());
                            newInstance5.show(getChildFragmentManager(), null);
                            break;
                        case PAY_ALL_ORDER:                      // 选择货单支付
                            ThirdPartyPayAllOrderGetCodeBody bodyAllOrder = new ThirdPartyPayAllOrderGetCodeBody();
                            bodyAllOrder.setAppType(1);
                            bodyAllOrder.setPassword(payPassword);
                            bodyAllOrder.setTxSNBinding(bankMessage.getTxSnBinding());
                            bodyAllOrder.setFbzId(userId);
                            // This body fills the plural order-ids field from the raw money
                            // argument.
                            bodyAllOrder.setOrderIds(getArguments().getString("money"));
                            PayInputVerificationCodeDialogFragment newInstance6 = PayInputVerificationCodeDialogFragment.newInstance(PAY_ALL_ORDER,
                                    bodyAllOrder, bankMessage.getPhoneNumber());
                            newInstance6.show(getChildFragmentManager(), null);
                            break;
                    }
                    return;
                }
            }
        }
    }

    @OnClick({R.id.tv_payment_bank, R.id.tv_forget_password, R.id.tv_immediate_payment, R.id.ll_selecte_bank})
    public void onViewClicked(View view) {
        // All four bound views route here. ll_selecte_bank has no case, so its clicks do nothing.
        switch (view.getId()) {
            case R.id.tv_payment_bank:
                // With no cards, tapping the bank label starts password checking and card binding
                // instead of opening the choice list.
                if (cpcnBankMessageData == null || cpcnBankMessageData.size() == 0) {
                    checkWalletStatePassword();
                } else {
                    BankCardChoiceDialogFragment newInstance = BankCardChoiceDialogFragment.newInstance(cpcnBankMessageData);
                    newInstance.show(getChildFragmentManager(), null);
                }
                break;

            case R.id.tv_immediate_payment:
                isEmpty();
                break;

            case R.id.tv_forget_password:
                // With no password set, the link opens password setup; otherwise it opens identity
                // correction.
                if (verificationState == INEXISTENCE_WALLET_PASSWORD) {
                    SetPasswordFragment setPasswordFragment1 = new SetPasswordFragment();
                    setPasswordFragment1.show(getChildFragmentManager(), null);
                } else {
                    IdentityCorrectionFragment identityCorrectionFragment = new IdentityCorrectionFragment();
                    identityCorrectionFragment.show(getChildFragmentManager(), null);
                }
                break;
        }
    }

    /**
     * 验证钱包密码设置状态
     */
    @Receive("third_party_payment_bind_bank_card_checkout_password")
    public void checkWalletStatePassword() {
        // Any state other than 0 or 1 gets a network toast and opens nothing.
        switch (verificationState) {
            case INEXISTENCE_WALLET_PASSWORD:
                SetPasswordFragment setPasswordFragment = new SetPasswordFragment();
                setPasswordFragment.show(getChildFragmentManager(), null);
                break;
            case EXIST_WALLET_PASSWORD:
                IdentityVerificationNewFragment identityVerificationNewFragment = IdentityVerificationNewFragment.newInstance("third_party_payment_enter_into");
                identityVerificationNewFragment.show(getChildFragmentManager(), null);
                break;
            default:
                ToastUtil.show("请检查您的网络!");
                break;
        }
    }

    /**
     * 选择银行卡
     *
     * @param position 选中的位置
     */
    @Receive("third_party_payment_select_bound_bank_card")
    public void selectBankCard(int position) {
        // Ignored when no list is loaded; otherwise exactly one entry ends up checked. Example:
        // with A, B, marker, position 1 checks B and shows its bank name, while position 2 checks
        // the marker, whose bank name is not set here.
        if (cpcnBankMessageData == null || cpcnBankMessageData.size() == 0) {
            return;
        }
        for (ThirdPartyPaymentBoundBankCardResult.CpcnBankMessageBean data : cpcnBankMessageData) {
            data.setCheck(false);
        }
        cpcnBankMessageData.get(position).setCheck(true);

        String bankName = cpcnBankMessageData.get(position).getBankName();
        tvPaymentBank.setText(bankName);
    }

    /**
     * 绑定成功， 重新获取
     */
    @Receive("third_party_payment_bind_bank_card_succeed")
    public void refreshBankCardList() {
        // Repeats the whole chain, cards then password status, with the loading dialog shown
        // again.
        initBindingBankData();
    }

    /**
     * 钱包密码设置成功，  打开绑定银行卡界面
     *
     * @param verificationState 验证状态  0未设置   1已设置
     */
    @Receive("third_party_payment_set_wallet_password_succeed ")
    public void openBindBankCardInterface(int verificationState) {
        // Stores the pushed state so the forget-password link and the bank label act on it without
        // another status request.
        this.verificationState = verificationState;
        BondBankCardDialogFragment newInstance = new BondBankCardDialogFragment();
        newInstance.show(getChildFragmentManager(), null);
    }

    /**
     * 订单支付成功后，退出当前界面
     */
    @Receive("third_party_payment_payment_order_succeed")
    public void orderPaymentSuccess() {
        // Closes this page once an order payment reports success.
        dismiss();
    }


}
