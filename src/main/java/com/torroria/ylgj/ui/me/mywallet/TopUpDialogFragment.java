/*
 * Lets the user top up a wallet by entering an amount and paying through one of three channels: an
 * in-app "CiccPay" flow in ChinaGoldPaymentFragment, WeChat Pay or Alipay. On creation it asks the
 * server which channels are enabled and preselects one. The user can switch channels in
 * SelecteTopupWayDialogFragment, which reports back through the "selecte_topup_way" Apollo event.
 * The next-step button runs checkout, which validates the amount and stores it in dMoney, then
 * starts the chosen payment. Outcomes come back as Apollo events, and a success dismisses the
 * fragment.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.WalletALiPayResult;
import com.torroria.ylgj.model.WalletWechatPayResult;
import com.torroria.ylgj.ui.threePartiesPay.ChinaGoldPaymentFragment;
import com.torroria.ylgj.utils.MoneyImportUtils;
import com.torroria.ylgj.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.Map;

@Deprecated
public class TopUpDialogFragment extends BaseFullDialogFragment {
    /**
     * The server's returned appid must equal this before a WeChat request is sent; it is also used
     * to create and register the WeChat API and to fill the PayReq.
     */
    public static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.ll_payment_mode)
    LinearLayout llPaymentMode;
    @BindView(R.id.tv_mode_payment)
    TextView tvModePayment;
    @BindView(R.id.iv_eliminate)
    ImageView ivEliminate;
    @BindView(R.id.et_top_up_money)
    EditText etTopUpMoney;
    @BindView(R.id.bt_next_step)
    Button btNextStep;
    private MaterialDialog mDialog;
    /**
     * Set by checkout from the entered text, even when the value is then rejected. The payment
     * calls and the success messages read it afterwards, and it is null before the first parse.
     */
    private Double dMoney;
    /**
     * Channel key, "" until one is chosen and then "CiccPay", "wechat" or "alipay"; onViewClicked
     * branches on it.
     */
    private String selecteWays = "";
    /**
     * Per-channel availability flags from the server, where "1" means enabled. They stay "0" until
     * the query succeeds and are passed to the channel picker.
     */
    private String cpcmState = "0";
    private String alipayState = "0";
    private String wxpayState = "0";

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initEditText();
        initDialog();
        // Must come after initDialog, because it shows mDialog at once.
        initShowChinaGoldPayment();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        // A non-cancelable dialog cannot be dismissed with the back key while a request is
        // running.
        mDialog.setCancelable(false);
    }

    private void initToolbar() {
        toolbar.backMode(this, "充值");
    }

    private void initShowChinaGoldPayment() {
        //查询可用的充值方式并选中默认方式
        mDialog.show();
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
                .subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CPCNorInsuranceIsShowResult cpcNorInsuranceIsShowResult) {
                        mDialog.dismiss();
                        // CiccPay wins if enabled. Otherwise Alipay beats WeChat, because its
                        // check runs second and overwrites. For example, cpcn "0", wx "1" and
                        // alipay "1" select "alipay". If nothing is enabled, or the state is not
                        // "0", selecteWays stays "" and the label keeps its text.
                        if ("0".equals(cpcNorInsuranceIsShowResult.getState())) {
                            cpcmState = cpcNorInsuranceIsShowResult.getCpcnPay();
                            alipayState = cpcNorInsuranceIsShowResult.getAlipay();
                            wxpayState = cpcNorInsuranceIsShowResult.getWxpay();
                            if ("1".equals(cpcmState)) {
                                tvModePayment.setText("在线支付");
                                selecteWays = "CiccPay";
                            } else {
                                if ("1".equals(wxpayState)) {
                                    tvModePayment.setText("微信支付");
                                    selecteWays = "wechat";
                                }
                                if ("1".equals(alipayState)) {
                                    tvModePayment.setText("支付宝支付");
                                    selecteWays = "alipay";
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    @OnClick({R.id.ll_payment_mode, R.id.iv_eliminate, R.id.bt_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_payment_mode:
                // Hands the current selection and the three flags to the picker, whose choice
                // returns through selecteTopupWay.
                SelecteTopupWayDialogFragment.newInstance(selecteWays, cpcmState, alipayState, wxpayState).show(getChildFragmentManager(), null);
                break;
            case R.id.iv_eliminate:
                // Clearing the text also hides this icon, through the TextWatcher set up in
                // initEditText.
                etTopUpMoney.setText(null);
                break;
            case R.id.bt_next_step:
                // aliPay and wechatPay validate themselves, and CiccPay requires it before
                // opening. Otherwise it runs alone so validation toasts appear.
                if (selecteWays.equals("alipay")) {
                    aliPay();
                } else if (selecteWays.equals("wechat")) {
                    wechatPay();
                } else if (selecteWays.equals("CiccPay")) {
                    if (checkout()) {
                        // dMoney is formatted to two decimals, so 12.5 becomes "12.50".
                        ChinaGoldPaymentFragment.newInstance(new DecimalFormat("0.00").format(dMoney), 2).show(getChildFragmentManager(), null);
                    }
                } else {
                    checkout();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付
     */
    private void wechatPay() {
        if (checkout()) {
            mDialog.show();
            bind(getDataLayer().getFreightDataSource().walletWechatPay(ConfigUser.getInstance().getUserId(), dMoney))
                    .subscribe(new Observer<WalletWechatPayResult>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull WalletWechatPayResult walletWechatPayResult) {
                            String state = walletWechatPayResult.getState();
                            if ("0".equals(state)) {
                                if (WECHAT_PAY_ID.equals(walletWechatPayResult.getAppid())) {
                                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                                    msgApi.registerApp(WECHAT_PAY_ID);
                                    PayReq request = new PayReq();
                                    request.appId = WECHAT_PAY_ID;
                                    request.partnerId = walletWechatPayResult.getPartnerid();
                                    request.prepayId = walletWechatPayResult.getPrepayid();
                                    request.packageValue = "Sign=WXPay";
                                    request.nonceStr = walletWechatPayResult.getNoncestr();
                                    // PayReq takes the timestamp as a String, so the value is
                                    // concatenated with "".
                                    request.timeStamp = walletWechatPayResult.getTimestamp() + "";
                                    request.sign = walletWechatPayResult.getSign();
                                    msgApi.sendReq(request);
                                } else {
                                    ToastUtil.show("APPID不一致");
                                }
                            } else if ("1".equals(state)) {
                                ToastUtil.show(getActivity(), "微信加签失败");
                            } else if ("110".equals(state)) {
                                login();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            mDialog.dismiss();
                            ToastUtil.show("请检查您的网络");
                        }

                        @Override
                        public void onComplete() {
                            mDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 判断是否可充值
     */
    private boolean checkout() {
        if (TextUtils.isEmpty(tvModePayment.getText().toString())) {
            ToastUtil.show("请选择充值方式");
            return false;
        }
        String sMoney = etTopUpMoney.getText().toString().trim();
        if (TextUtils.isEmpty(sMoney)) {
            ToastUtil.show("充值金额不能为空");
            return false;
        }
        dMoney = Double.valueOf(sMoney);
        if (dMoney <= 0.00) {
            ToastUtil.show("请正确输入您要充值的金额");
            return false;
        }
        return true;
    }

    /**
     * 支付宝支付
     */
    private void aliPay() {
        if (checkout()) {
            mDialog.show();
            bind(getDataLayer().getFreightDataSource().walletALiPay(ConfigUser.getInstance().getUserId(), dMoney))
                    .subscribe(new Observer<WalletALiPayResult>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(WalletALiPayResult walletALiPayResult) {
                            mDialog.dismiss();
                            String aliPayState = walletALiPayResult.getState();
                            if ("0".equals(aliPayState)) {
                                if (!TextUtils.isEmpty(walletALiPayResult.getData())) {
                                    openALiPay(walletALiPayResult);
                                }
                            } else {
                                ToastUtil.show("支付失败");
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mDialog.dismiss();
                            ToastUtil.show("请检查您的网络");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Receive("wallet_alipay_result")
    public void aliPaymentResult(int aliState) {
        switch (aliState) {
            case 0:
                //支付成功
                Apollo.emit("push_message_voice", "充值成功，充值金额" + dMoney + "元!");
                ToastUtil.show("支付宝支付成功");
                dismiss();
                break;
            case 1:
                ToastUtil.show("支付宝支付失败");
                break;
        }
    }

    @Receive("wallet_wechat_result")
    public void wechatPaymentResult(int wechatState) {
        switch (wechatState) {
            case 0:
                //支付成功
                Apollo.emit("push_message_voice", "充值成功，充值金额" + dMoney + "元!");
                ToastUtil.show("微信支付成功");
                dismiss();
                break;
            case 1:
                ToastUtil.show("微信支付失败");
                break;
        }
    }

    /**
     * 执行支付宝支付
     */
    private void openALiPay(WalletALiPayResult walletALiPayResult) {
        // payV2 blocks, so it runs off the main thread and reports through an Apollo event rather
        // than touching views. Only "9000" and "6001" are mapped, to 0 and 1; any other status
        // emits nothing, and the loading dialog is already closed.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(walletALiPayResult.getData(), true);
                String resultStatus = result.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {
                    Apollo.emit("wallet_alipay_result", 0);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Apollo.emit("wallet_alipay_result", 1);
                }
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void initEditText() {
        MoneyImportUtils.initMoneyEditText(etTopUpMoney);
        // Shows the clear icon only while the trimmed text is non-empty, so whitespace alone hides
        // it.
        etTopUpMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                if (str.length() > 0 && !TextUtils.isEmpty(str)) {
                    ivEliminate.setVisibility(View.VISIBLE);
                } else {
                    ivEliminate.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 接受支付宝。微信。在线支付
     */
    @Receive("selecte_topup_way")
    public void selecteTopupWay(String payment_way) {
        if (payment_way.equals("alipay")) {
            tvModePayment.setText("支付宝支付");
            selecteWays = "alipay";
        } else if (payment_way.equals("wechat")) {
            tvModePayment.setText("微信支付");
            selecteWays = "wechat";
        } else if (payment_way.equals("CiccPay")) {
            tvModePayment.setText("在线支付");
            selecteWays = "CiccPay";
        }
    }

    /**
     * Emitted after a CiccPay charge succeeds; unlike the other two channels, closing is the only
     * action.
     */
    @Receive("third_party_payment_charge_wallet_succeed")
    public void ciccPayChargeSuccess() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_top_up;
    }
}
