/*
 * Shows a full-screen dialog for paying for a supplementary invoice on an order. On creation it
 * sets the toolbar and asks the server which payment channels are enabled, toggling the rows while
 * a progress dialog is visible. It then requests the tax amount for the order ID passed in its
 * arguments and displays it. The confirm button dispatches on the checked radio button in a fixed
 * order, and each channel runs its own flow; the wallet and gold-payment paths wait until the tax
 * amount has arrived. Several Apollo events, sent from other screens when a payment finishes,
 * close the dialog.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.AlipaySignatureRepairbody;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.MakeInvoiceOrderPayBody;
import com.torroria.ylgj.model.MakeInvoiceOrderPayPayload;
import com.torroria.ylgj.model.WXPayReq;
import com.torroria.ylgj.model.WXPayReqRepairBody;
import com.torroria.ylgj.ui.me.mywallet.WalletPasswordDialog;
import com.torroria.ylgj.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

@Deprecated
public class MakeInvoiceOrderPayDialogFragment extends BaseFullDialogFragment {
    @BindView(R.id.img_china_gold_payment)
    ImageView imgChinaGoldPayment;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_china_gold_payment)
    RadioButton rbChinaGoldPayment;
    @BindView(R.id.rl_china_gold_payment)
    RelativeLayout rlChinaGoldPayment;
    @BindView(R.id.bt_confirm_payment)
    Button btConfirmPayment;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.rb_lianfutong)
    RadioButton rbLianfutong;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imageView4)
    ImageView imageView4;

    private MaterialDialog mProgress;
    /**
     * Used as the app ID when creating the WeChat API, and compared with the appid of the server's
     * prepay response; the request is only sent when the two match.
     */
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID";

    /**
     * Set in afterCreate from the arguments; initMoney and every pay path send it to the server.
     */
    private String orderId;

    /**
     * The server's tax string. pay() refuses the wallet and gold paths while it is null, and the
     * gold path parses it with Double.parseDouble, so it must be numeric text there.
     */
    String totalPrices;
    /**
     * Reused for the amount request; initMoney sets only its order ID.
     */
    MakeInvoiceOrderPayBody body = new MakeInvoiceOrderPayBody();

    /**
     * Both values go into the arguments bundle under "orderId" and "name"; afterCreate and
     * initMoney read them back by those keys.
     */
    public static MakeInvoiceOrderPayDialogFragment newInstance(String orderId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("name", name);
        MakeInvoiceOrderPayDialogFragment f = new MakeInvoiceOrderPayDialogFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initProgress();
        initData();
        // Read after initData, which sends no order ID, and before initMoney, which needs it.
        orderId = getArguments().getString("orderId");
        initMoney(orderId);

    }


    /**
     * totalPrices stays null until the tax response arrives. On error a toast is shown, and the
     * price text keeps its layout default.
     */
    private void initMoney(String orderId) {
        body.setOrderId(orderId);

        // The value was stored with putString; a String is Serializable, so getSerializable
        // returns the same value.
        String name = (String) getArguments().getSerializable("name");
        tvName.setText(name);

        bind(getDataLayer().getFreightDataSource().getMakeInvoiceMoney(body))
                .subscribe(new Observer<MakeInvoiceOrderPayPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MakeInvoiceOrderPayPayload makeInvoiceOrderPayPayload) {

                        MakeInvoiceOrderPayPayload.Data data = makeInvoiceOrderPayPayload.getData();
                        totalPrices = data.getTax();
                        // The wallet path reads this text view, not totalPrices, so it pays
                        // whatever the view shows.
                        tvTotalPrices.setText(totalPrices);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络!");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
    }

    private void initToolbar() {
        toolbar.backMode(this, "支付订单");
    }

    private void initData() {
        // Dismissed only in onError or onComplete; onNext leaves it showing until the stream ends.
        mProgress.show();
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow()).subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CPCNorInsuranceIsShowResult cpcNorInsuranceIsShowEntity) {
                // A state other than "0" changes nothing, so every row keeps its layout default.
                if ("0".equals(cpcNorInsuranceIsShowEntity.getState())) {
                    String cpcnPay = cpcNorInsuranceIsShowEntity.getCpcnPay();
                    String alipay = cpcNorInsuranceIsShowEntity.getAlipay();
                    String wxpay = cpcNorInsuranceIsShowEntity.getWxpay();

                    // When cpcnPay is "1", the gold row is shown and checked and the wallet is
                    // unchecked. Otherwise both inner ifs can run: with wxpay and alipay both "1",
                    // the gold row is hidden, the wallet is checked, and then Alipay is checked.
                    if ("1".equals(cpcnPay)) {
                        rlChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setChecked(true);
                        rbWallet.setChecked(false);
                    } else {
                        if ("1".equals(wxpay)) {
                            rlChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setChecked(false);
                            rbWallet.setChecked(true);
                        }

                        if ("1".equals(alipay)) {
                            rlChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setVisibility(View.GONE);
                            rbChinaGoldPayment.setChecked(false);
                            rbAlipay.setChecked(true);
                        }
                    }

                    // The WeChat and Alipay rows follow only their own flags, whichever branch ran
                    // above.
                    if ("1".equals(wxpay)) {
                        rbWeixin.setVisibility(View.VISIBLE);
                        rlWechat.setVisibility(View.VISIBLE);
                    } else {
                        rbWeixin.setVisibility(View.GONE);
                        rlWechat.setVisibility(View.GONE);
                    }

                    if ("1".equals(alipay)) {
                        rbAlipay.setVisibility(View.VISIBLE);
                        rlAliPay.setVisibility(View.VISIBLE);
                    } else {
                        rbAlipay.setVisibility(View.GONE);
                        rlAliPay.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("请检查您的网络!");
                mProgress.dismiss();
            }

            @Override
            public void onComplete() {
                mProgress.dismiss();
            }
        });

    }

    @OnClick(R.id.bt_confirm_payment)
    public void onViewClicked() {
        pay();
    }

    private void pay() {
        // Checked in this order: WeChat, Alipay, the card channel, then the wallet and gold paths.
        // With no button checked, a tap does nothing.
        if (rbWeixin.isChecked()) {
            payWithWechat();
        } else if (rbAlipay.isChecked()) {
            payWithAliplay();
        } else if (rbLianfutong.isChecked()) {
            payWithLianft();
        } else if ((rbWallet.isChecked() || rbChinaGoldPayment.isChecked()) && totalPrices == null) {
            ToastUtil.show("正在获取金额，请稍后重试");
        }else if (rbWallet.isChecked()) {
            //跳转到钱包支付界面
            thePurseToPayWay(tvTotalPrices.getText().toString());
        }else if (rbChinaGoldPayment.isChecked()) {
            // Hands over to the payment center with the parsed tax as the amount and the order ID.
            // Alipay and WeChat are turned off there, so only that center's other methods are
            // offered.
            SRouter.navBottomAni(getActivity(),
                    new PayCenterMainRoute(new PayModel()
                            .setMoney(Double.parseDouble(totalPrices))
                            .setGoodsDescription("补开发票")
                            .setOrderId(orderId)
                            .setPayTypeStr("YLGJ_FA_PIAO")
                            .setPayFrom(PayFrom.APP)
                            .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                            .setSupportAliPay(false)
                            .setSupportWeChatPay(false)));
        }


    }

    /**
     * The amount is the displayed price text, which holds the tax once its request has succeeded.
     */
    private void thePurseToPayWay(String money) {
        WalletPasswordDialog walletPasswordDialog = WalletPasswordDialog.newInstance(orderId, money, 2);
        walletPasswordDialog.show(getChildFragmentManager(), null);
    }

    private void payWithLianft() {
        // Sends no request here; the dialog is shown by whoever listens for this event.
        Apollo.emit("show_card_input_dialog");
    }

    private void payWithAliplay() {
        // A tap while the progress dialog is visible only dismisses it and sends nothing. That
        // includes the moment while initData is still loading, so the first tap then only closes
        // the dialog.
        if (mProgress.isShowing()) {
            mProgress.dismiss();
            return;
        }
        mProgress.show();
        //创建签名参数
        AlipaySignatureRepairbody body = new AlipaySignatureRepairbody();
        body.setFbzId(ConfigUser.getInstance().getUserId());
        body.setOrderId(orderId);
        // The progress dialog is dismissed on every result. Only a resultStatus of "9000" emits
        // the success event and closes this dialog; any other status returns silently.
        bind(getDataLayer().getFreightDataSource().payRepair(getActivity(), body, 2))
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> payResult) throws Exception {
                        mProgress.dismiss();
                        if (TextUtils.equals(payResult.get("resultStatus"), "9000")) {
                            Apollo.emit("freight_order_pay_success");
                            dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mProgress.dismiss();
                    }
                });
    }

    @Receive("close_confirm_pay_page")
    public void closeConfirmPayPage() {
        dismiss();
    }


    private void payWithWechat() {
        mProgress.show();
        WXPayReqRepairBody body = new WXPayReqRepairBody();
        body.setFbzId(ConfigUser.getInstance().getUserId());
        body.setOrderId(orderId);
        bind(getDataLayer().getFreightDataSource().getWXPayReqRepair(body))
                .subscribe(new Observer<WXPayReq>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull WXPayReq wxPayReq) {
                        // On a mismatch the toast shows and no payment starts; the progress dialog
                        // still closes in onComplete.
                        if (WECHAT_PAY_ID.equals(wxPayReq.getAppid())) {
                            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                            api.registerApp(WECHAT_PAY_ID);
                            PayReq payReq = new PayReq();
                            payReq.appId = WECHAT_PAY_ID;
                            payReq.partnerId = wxPayReq.getPartnerid();
                            payReq.prepayId = wxPayReq.getPrepayid();
                            // The fixed package value that the WeChat SDK expects for app
                            // payments.
                            payReq.packageValue = "Sign=WXPay";
                            payReq.nonceStr = wxPayReq.getNoncestr();
                            payReq.timeStamp = wxPayReq.getTimestamp();
                            payReq.sign = wxPayReq.getSign();
                            api.sendReq(payReq);
                        } else {
                            ToastUtil.show(getActivity(), "服务器签名失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.show(getActivity(), "请检查您的网络");
                        mProgress.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mProgress.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_make_invoice_payment;
    }

    //关闭界面事件
    @Receive("WXPAY_SUCCEED")
    public void wxPay() {
        // dismissAllowingStateLoss lets a payment event that arrives after the host saved its
        // state close the dialog without throwing.
        dismissAllowingStateLoss();
    }

    //关闭界面事件
    @Receive("the_purse_to_pay")
    public void thePurseToPay() {
        dismissAllowingStateLoss();
    }

    //关闭界面
    @Receive("third_party_payment_payment_order_succeed")
    public void orderPaymentSuccess() {
        dismissAllowingStateLoss();
    }

}
