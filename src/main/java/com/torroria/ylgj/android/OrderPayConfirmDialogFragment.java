/*
 * Shows a full-screen order payment page that fills in the order name and amount from its
 * arguments, asks the freight data source which payment channels are enabled, and shows and
 * pre-selects the matching radio buttons. The confirm button sends the order down the checked
 * channel: a WeChat prepay request handed to the WeChat SDK, an Alipay call whose result map is
 * checked for status "9000", an Apollo event for card input, a wallet password dialog, or the
 * pay-center route. The integer type argument (0 to 5) picks which pay-center type and wallet
 * dialog code are used. The @Receive methods close the page when their Apollo events arrive.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.WXPayReq;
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

/**
 * Every view field below is filled by OrderPayConfirmDialogFragment_ViewBinding, so the fields are
 * null before binding and after unbind.
 */
@Deprecated
public class OrderPayConfirmDialogFragment extends BaseFullDialogFragment {


    /**
     * Expected appid of the server's WeChat prepay response; payWithWechat calls the SDK only when
     * the two match.
     */
    public static final String WECHAT_PAY_ID = "YOUR_WECHAT_APP_ID";
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rb_lianfutong)
    RadioButton rbLianfutong;
    @BindView(R.id.bt_confirm_payment)
    Button btConfirmPayment;
    @BindView(R.id.rb_wallet)
    RadioButton rbWallet;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.img_china_gold_payment)
    ImageView imgChinaGoldPayment;
    @BindView(R.id.rb_china_gold_payment)
    RadioButton rbChinaGoldPayment;
    @BindView(R.id.rl_china_gold_payment)
    RelativeLayout rlChinaGoldPayment;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.ll_name)
    LinearLayout llName;


    /**
     * Created in afterCreate before initData shows it, and reused by the Alipay and WeChat paths,
     * so initProgress must run before any of them.
     */
    private MaterialDialog mProgress;

    /**
     * Read from the arguments in initData and passed to every payment path.
     */
    private String orderId;

    /**
     * Kept as the argument text; the pay-center route parses it with Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    private String totalPrices;
    /**
     * 支付类型 (0-5), 决定支付中心与钱包支付所用的类型
     */
    private int type = 0;

    /**
     * Sets all four argument keys that afterCreate, initData and pay read back.
     */
    public static OrderPayConfirmDialogFragment newInstance(String totalPrices, String orderId, String mName, int type) {
        Bundle args = new Bundle();
        args.putString("totalPrices", totalPrices);
        args.putString("name", mName);
        args.putString("orderId", orderId);
        args.putInt("type", type);
        OrderPayConfirmDialogFragment fragment = new OrderPayConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no name or type, so getInt("type") returns 0 and the type-0 mappings apply, and tvName
     * is given null text.
     */
    public static OrderPayConfirmDialogFragment newInstance(String totalPrices, String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("totalPrices", totalPrices);
        OrderPayConfirmDialogFragment fragment = new OrderPayConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments exist but are empty, so every string key reads as null and type as 0.
     */
    public static OrderPayConfirmDialogFragment newInstance() {
        Bundle args = new Bundle();
        OrderPayConfirmDialogFragment fragment = new OrderPayConfirmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_confilrm_payment;
    }

    @Override
    protected String getPageName() {
        return "支付订单";
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Only type 5 hides the name row.
        type = getArguments().getInt("type");
        if (type == 5) {
            llName.setVisibility(View.GONE);
        } else {
            llName.setVisibility(View.VISIBLE);
        }
        // initProgress must come before initData, which shows mProgress at once.
        initToolbar();
        initProgress();
        initData();
    }

    private void initProgress() {
        mProgress = OrderStateSettings.createLoadingDialog(getActivity());
    }

    private void initToolbar() {
        toolbar.backMode(this, "支付订单");
    }

    private void initData() {
        // Stays up until the channel query completes or fails; onComplete and onError both dismiss
        // it.
        mProgress.show();
        totalPrices = getArguments().getString("totalPrices");
        String name = getArguments().getString("name");
        orderId = getArguments().getString("orderId");
        LogUtils.d("------------------------" + totalPrices);
        tvTotalPrices.setText(totalPrices);
        tvName.setText(name);

        // Each channel flag in the result is a string, and only "1" counts as enabled in the
        // checks below.
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow()).subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull CPCNorInsuranceIsShowResult s) {
                // Any state other than "0" leaves the layout's own visibility and checked states
                // unchanged.
                if ("0".equals(s.getState())) {
                    String cpcnPay = s.getCpcnPay();//中金支付
                    String alipay = s.getAlipay();//支付宝支付
                    String wxpay = s.getWxpay();//微信支付

                    //如果中金支付是开启状态,那么中金支付默认选中.
                    if ("1".equals(cpcnPay)) {
                        rlChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setVisibility(View.VISIBLE);
                        rbChinaGoldPayment.setChecked(true);
                        rbWallet.setChecked(false);


                    } else {//如果中金支付是非开启状态,那么需要判断其他的支付方式,进行设置默认选中项

                        // Worked case: cpcnPay off with wxpay and alipay both "1" runs both
                        // blocks, and the Alipay one runs last, so rbAlipay is the last button set
                        // checked; with only wxpay "1" the wallet button is checked.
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
                    //微信支付
                    if ("1".equals(wxpay)) {//如果微信可用
                        rbWeixin.setVisibility(View.VISIBLE);
                        rlWechat.setVisibility(View.VISIBLE);
                    } else {//如果微信不可用
                        rbWeixin.setVisibility(View.GONE);
                        rlWechat.setVisibility(View.GONE);
                    }
                    //支付宝支付
                    if ("1".equals(alipay)) {//如果支付宝可用
                        rbAlipay.setVisibility(View.VISIBLE);
                        rlAliPay.setVisibility(View.VISIBLE);
                    } else {//如果支付宝支付不可用
                        rbAlipay.setVisibility(View.GONE);
                        rlAliPay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the channel rows keep their layout defaults and only a network toast
                // is shown.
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
        // Re-read so that thePurseToPayWay, which reads the field, sees the argument value.
        type = getArguments().getInt("type");
        // Checked in this order and only the first checked button acts; if none is checked,
        // nothing happens.
        if (rbWeixin.isChecked()) {
            payWithWechat();
        } else if (rbAlipay.isChecked()) {
            payWithAliplay();
        } else if (rbLianfutong.isChecked()) {
            payWithLianft();
        } else if (rbWallet.isChecked()) {
            // Passes the displayed amount, which initData set from the totalPrices argument.
            thePurseToPayWay(tvTotalPrices.getText().toString());
        } else if (rbChinaGoldPayment.isChecked()) {
            // Each branch builds the same PayModel and differs only in PayTypeForYLGJ: type 0 to
            // TYPE_1, then 1 to TYPE_3, 2 to TYPE_4, 3 to TYPE_5, 4 to TYPE_6 and 5 to TYPE_7; any
            // other type opens nothing.
            if (type == 0) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel()
                        .setMoney(Double.parseDouble(totalPrices))
                        .setOrderId(orderId)
                        .setPayFrom(PayFrom.APP)
                        .setPayTypeStr("PAY_YUN_FEI")
                        .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_1)));
            } else if (type == 1) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel()
                        .setMoney(Double.parseDouble(totalPrices))
                        .setOrderId(orderId)
                        .setPayTypeStr("PAY_YUN_FEI")
                        .setPayFrom(PayFrom.APP)
                        .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)));
            } else if (type == 2) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel()
                        .setMoney(Double.parseDouble(totalPrices))
                        .setOrderId(orderId)
                        .setPayFrom(PayFrom.APP)
                        .setPayTypeStr("PAY_YUN_FEI")
                        .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)));
            } else if (type == 3) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel()
                        .setMoney(Double.parseDouble(totalPrices))
                        .setOrderId(orderId)
                        .setPayFrom(PayFrom.APP)
                        .setPayTypeStr("PAY_YUN_FEI")
                        .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_5)));
            } else if (type == 4) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel()
                        .setMoney(Double.parseDouble(totalPrices))
                        .setOrderId(orderId)
                        .setPayFrom(PayFrom.APP)
                        .setPayTypeStr("PAY_YUN_FEI")
                        .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_6)));

            } else if (type == 5) {
                SRouter.navBottomAni(getActivity(), new PayCenterMainRoute(new PayModel()
                        .setMoney(Double.parseDouble(totalPrices))
                        .setOrderId(orderId)
                        .setPayFrom(PayFrom.APP)
                        .setPayTypeStr("PAY_YUN_FEI")
                        .setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_7)));
            }
        }
    }

    /**
     * Opens the wallet dialog with code type + 1, for example type 3 gives code 4; any type
     * outside 0 to 5 opens nothing. The dialog is a child of this fragment.
     */
    private void thePurseToPayWay(String totalPrices) {
        if (type == 0) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 1).show(getChildFragmentManager(), null);
        } else if (type == 1) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 2).show(getChildFragmentManager(), null);
        } else if (type == 2) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 3).show(getChildFragmentManager(), null);
        } else if (type == 3) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 4).show(getChildFragmentManager(), null);
        } else if (type == 4) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 5).show(getChildFragmentManager(), null);
        } else if (type == 5) {
            WalletPasswordDialog.newInstance(orderId, totalPrices, 6).show(getChildFragmentManager(), null);
        }
    }

    private void payWithLianft() {
        // Only emits the event; this class does no card handling of its own.
        Apollo.emit("show_card_input_dialog");
    }

    private void payWithAliplay() {
        // A showing progress dialog stands for a request already running: a second tap then just
        // dismisses it and starts no new request.
        if (mProgress.isShowing()) {
            mProgress.dismiss();
        } else {
            mProgress.show();
            {
                bind(getDataLayer().getFreightDataSource().pay(getActivity(), orderId,
                        ConfigUser.getInstance().getUserId())
                ).subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> stringStringMap) throws Exception {
                        mProgress.dismiss();
                        // Only status "9000" counts as success, which broadcasts the success event
                        // and closes the page; any other status just hides the progress dialog.
                        if (TextUtils.equals(stringStringMap.get("resultStatus"), "9000")) {//支付成功

                            Apollo.emit("freight_order_pay_success");
                            dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures hide the progress dialog without any message.
                        mProgress.dismiss();
                    }
                });
            }
        }
    }

    @Receive("close_confirm_pay_page")
    public void closeConfirmPayPage() {
        // Closes the page when the close_confirm_pay_page event arrives.
        dismiss();
    }

    private void payWithWechat() {
        // Stays up until the prepay request completes or fails.
        mProgress.show();
        bind(getDataLayer().getFreightDataSource().
                getWXPayReq(orderId, ConfigUser.getInstance().getUserId())
        ).subscribe(new Observer<WXPayReq>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull WXPayReq wxPayReq) {
                // The appid in the response must equal WECHAT_PAY_ID; otherwise a signing-failure
                // toast is shown and the SDK is not called.
                if (WECHAT_PAY_ID.equals(wxPayReq.getAppid())) { //做一次校验
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
                    api.registerApp("YOUR_WECHAT_APP_ID");

                    // Copies the prepay fields from the server response; only appId and
                    // packageValue are fixed values.
                    PayReq request = new PayReq();
                    request.appId = "YOUR_WECHAT_APP_ID";
                    request.partnerId = wxPayReq.getPartnerid();
                    request.prepayId = wxPayReq.getPrepayid();
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = wxPayReq.getNoncestr();
                    request.timeStamp = wxPayReq.getTimestamp();
                    request.sign = wxPayReq.getSign();
                    // Only hands the request to the WeChat app; the page closes later, when the
                    // WXPAY_SUCCEED event arrives.
                    api.sendReq(request);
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

    /**
     * Each of the three receivers uses dismissAllowingStateLoss, so an event can close the page
     * even after the fragment's state has been saved.
     */
    @Receive("WXPAY_SUCCEED")
    public void wxPay() {
        dismissAllowingStateLoss();
    }

    @Receive("the_purse_to_pay")
    public void thePurseToPay() {
        dismissAllowingStateLoss();

    }

    @Receive("third_party_payment_payment_order_succeed")
    public void orderPaymentSuccess() {

        dismissAllowingStateLoss();
    }
}
