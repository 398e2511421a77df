/*
 * Runs the payment screen: it picks a presenter by the user's app type, then either starts an
 * exchange payment at once or loads pay data and decides which dialog to show. With a pay password
 * set, a loaded result leads to a recharge prompt, the pay-way picker or the main pay dialog.
 * Without one, the user is sent through the authentication or set-password prompts. The two
 * dialogs call back into this activity, and dismissing them finishes it. Bus events about pay
 * results, bank cards or the pay password either finish the screen or reload data.
 */
package cn.torroria.wallet.ui.pay_center.pay_center;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.pay.TorroRiaPay;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.route.path.wallet.event.PayPasswordEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.pay_center.base.PayBaseContract;
import cn.torroria.wallet.ui.pay_center.model.LianLianPayResultModel;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterWayAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lsxiao.apollo.core.annotations.Receive;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.MoneyUtil;
import com.scx.base.util.NumberUtil;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.common.router.wallet.ForgetWalletPayPwdRoute;
import com.torroria.common.router.wallet.RechargeNewRoute;
import com.torroria.common.router.ylgj.auth.RsAuthMainPath;
import com.torroria.common.router.ylgj.auth.RsCompanyAuthPath;
import com.torroria.common.router.ylgj.auth.RsPrivateAuthPath;

import java.math.BigDecimal;
import java.math.RoundingMode;

@Route(path = "/pay/pay_center")
public class PayCenterActivity extends BaseActivity<PayCenterContract.P> implements
        PayCenterContract.V
        , FragmentActivitySVP<PayBaseContract.V, PayBaseContract.P>
        , PayCenterDialog.OnPayDismissListener
        , DialogInterface.OnDismissListener
        , PayCenterPayWayDialog.PayWaySelectListener {

    /**
     * Injected by ARouter from the "KEY_PAY_DATA" extra and saved in the instance state. Most
     * getters below read it without a null check, so they rely on initView having finished the
     * activity when it is null.
     */
    @Autowired(name = "KEY_PAY_DATA")
    PayModel mPayModel;
    @BindView(R.id.view_toot)
    View mViewRoot;

    /**
     * Created lazily by getPayCenterDialog and cleared in destroyAllView.
     */
    private PayCenterDialog mPayCenterDialog;
    /**
     * Created on the first showSelectPayWayDialog call and reused after that, so listeners set on
     * it persist across shows.
     */
    private PayCenterPayWayDialog mSelectPayWayDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.pay_activity_pay_center;
    }

    @Override
    protected void initToolbar() {
        // Only warns the user; the finish for a null model happens in initView.
        if (mPayModel == null) {
            showToast("支付数据不存在");
        }
        StatusBarUtil.immersive(getHostActivity());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The presenter is set before the null-model check, so getP() is non-null even on the
        // finishing path. Any app type other than these three throws, so the screen supports
        // exactly three presenters.
        int appType = ConfigModuleCommon.getSUser().getAppType();
        if (appType == AppType.HCDH.getAppType()) {
            setP(new PayPImplForHCDH<>(this));
        } else if (appType == AppType.YLGJ.getAppType()) {
            setP(new PayPImplForYLGJ<>(this));
        } else if (appType == AppType.WHB_CYZ.getAppType()) {
            setP(new PayPImplForWHB<>(this));
        } else {
            throw new IllegalArgumentException("PayCenterActivity.class not support OTHER in PayType neither for 运力管家");
        }

        if (mPayModel == null) {
            finish();
            return;
        }

        // A model flagged to start paying skips the data load and hands itself straight to the
        // exchange-pay path.
        if (mPayModel.isStartPay()) {
            getP().startPayExchange(mPayModel);
        } else {
            getData();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "mPayModel" and read back under the same key in onRestoreInstanceState.
        if (outState != null) {
            outState.putParcelable("mPayModel", mPayModel);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            mPayModel = (PayModel) savedInstanceState.getParcelable("mPayModel");
        }
    }

    @Override
    public PayModel getPayModel() {
        return mPayModel;
    }

    @Override
    public void setYlgjGetMoneyForFaPiaoResult(double result) {
        getPayCenterDialog().setYlgjGetMoneyForFaPiaoResult(result);
    }

    @Override
    public String getInputPayPassword() {
        return getPayCenterDialog().getInputPayPassword();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setView(PayCenterWayAdapter.Bean selectData) {
        getPayCenterDialog().setView(selectData);
    }

    /**
     * On success the data goes, as a string, to the dialog-choosing logic. On failure the message
     * is shown, the pay dialog is told the load failed, and the activity finishes.
     */
    @Override
    public void getDataResult(boolean result, Object data) {

        if (result) {
            showDialogByCheck(data + "");
        } else {
            showToast(data + "");
            getPayCenterDialog().getDataResult(false, data);
            onDismiss();
        }
    }

    @Override
    public double getMoney() {
        return mPayModel.getMoney();
    }

    /**
     * Amount plus service fee, rounded up to cents. Example: money 33.33, rate 0.006, fee counts 5
     * and 2: 33.33 + 0.19998 = 33.52998, rounded UP to "33.53".
     */
    @Override
    public String getMoneyFormatE() {
        double money = getMoney();
        // Going through Double.toString keeps the short decimal form; new BigDecimal(double) would
        // carry the binary expansion of the value.
        BigDecimal bigDecimalMoney = new BigDecimal(Double.toString(money));
        if (getP().getSelectPayWayModel() != null) {
            // The fee applies only when cost display is on, the rate is positive and the current
            // count is below the limit. With limit 5 and current 5 the difference is 0, so no fee
            // is added.
            if (showCost() && getP().getSelectPayWayModel().getServiceCharge() > 0 && getCostBiggerCount() - getCostCurrentCount() > 0) {
                BigDecimal bigDecimalRate = new BigDecimal(String.valueOf(getP().getSelectPayWayModel().getServiceCharge()));
                bigDecimalMoney = bigDecimalMoney.add(bigDecimalMoney.multiply(bigDecimalRate));
            }
        }
        // RoundingMode.UP rounds away from zero, so any fraction of a cent raises the amount by
        // one cent.
        bigDecimalMoney = bigDecimalMoney.setScale(2, RoundingMode.UP);
        return "" + bigDecimalMoney.toPlainString();
    }

    @Override
    public String getMoneyString() {
        // The plain amount, without the service fee that getMoneyFormatE adds.
        return MoneyUtil.formatToStringUp(NumberUtil.replacesSientificE(getMoney(), 2), 2);
    }

    @Override
    public PayFrom getPayFrom() {
        return mPayModel.getPayFrom();
    }

    @Deprecated
    @Override
    public PayType getPayType() {
        return mPayModel.getPayType();
    }

    @Override
    public String getPayTypeStr() {
        return mPayModel.getPayTypeStr();
    }

    @Override
    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return mPayModel.getPayTypeForYLGJ();
    }

    @Override
    public String getOrderId() {
        return mPayModel.getOrderId();
    }

    @Override
    public String getShopId() {
        return mPayModel.getShopId();
    }

    @Override
    public boolean isSupportPocketMoneyPay() {
        return mPayModel.isSupportPocketMoneyPay();
    }

    @Override
    public boolean isSupportBankCardPay() {
        return mPayModel.isSupportBankCardPay();
    }

    @Override
    public boolean isSupportWeChatPay() {
        return mPayModel.isSupportWeChatPay();
    }

    @Override
    public boolean isSupportAliPay() {
        return mPayModel.isSupportAliPay();
    }

    @Override
    public boolean showCost() {
        return mPayModel.isShowCost();
    }

    @Override
    public int getCostCurrentCount() {
        return mPayModel.getCostCurrentCount();
    }

    @Override
    public int getCostBiggerCount() {
        // A stored limit of 0 is treated as unset and replaced by 5; that limit gates the fee in
        // getMoneyFormatE.
        return mPayModel.getCostBiggerCount() == 0 ? 5 : mPayModel.getCostBiggerCount();
    }

    @Override
    public void payResultOfAliPay(boolean result, Object msg) {
        getPayCenterDialog().payResultOfAliPay(result, msg);
    }

    @Override
    public void payResultOfWeChatPay(boolean result, Object msg) {
        getPayCenterDialog().payResultOfWeChatPay(result, msg);
    }

    /**
     * On first creation, a selection goes to the pay center dialog, and closing the picker
     * re-shows that dialog. showDialogByCheck may later replace both listeners with this activity.
     */
    @Override
    public void showSelectPayWayDialog() {
        if (mSelectPayWayDialog == null) {
            mSelectPayWayDialog = new PayCenterPayWayDialog(getHostActivity());
            mSelectPayWayDialog.setPayWaySelectListener(getPayCenterDialog());
            // 关闭支付方式选择窗口后重新显示支付窗口
            mSelectPayWayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    PayCenterActivity.this.getPayCenterDialog().show();
                }
            });
        }
        // The failure reason is reset on every show, so a plain PayModel clears any reason left
        // from an earlier show.
        if (mPayModel instanceof PayResultModel) {
            mSelectPayWayDialog.setPayFailedReason(((PayResultModel) mPayModel).getPayFailedReason());
        } else {
            mSelectPayWayDialog.setPayFailedReason(null);
        }
        mSelectPayWayDialog.show();
    }

    @Override
    public void showPayPasswordIsWrongDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), StringUtils.getString(R.string.reminder_of_pay_password_is_not_right), "重新输入", "忘记密码", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Index 1 is the second button; index 0 only closes the prompt so the password can
                // be entered again.
                if (index == 1) { // 需要再跳转到忘记支付密码界面
                    doForgetPayPasswordFunction();
                }
            }
        });
    }

    @Override
    public void doForgetPayPasswordFunction() {
        // With at least one bank card the user goes to the forgot-password flow; with none, to
        // adding a bank card first.
        if (!CheckUtil.checkListIsEmpty(getP().getBankList())) {
            SRouter.nav(new ForgetWalletPayPwdRoute()); // 忘记支付密码
        } else {
            SRouter.nav(new AddBankCardRoute(true));
        }
    }

    @Override
    public void doRechargeDialog() {
        DialogUtil.showDialogTitle(getHostActivity(), "您的余额不足，请前往充值", "取消", "立即充值", new TorroRiaDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {

                // The second button leaves this screen before opening recharge; the first just
                // closes the prompt.
                if (index == 1) {
                    onBackPressed();
                    SRouter.navBottomAni(new RechargeNewRoute());
                }
            }
        });
    }

    /**
     * Lazily built with this view and the current presenter. Its pay-dismiss callback is this
     * activity, whose onDismiss() finishes.
     */
    @Override
    public PayCenterDialog getPayCenterDialog() {
        if (mPayCenterDialog == null) {
            mPayCenterDialog = new PayCenterDialog(getHostActivity(), this, getP());
            mPayCenterDialog.setOnPayDismissListener(this);
        }
        return mPayCenterDialog;
    }

    @Override
    public PayBaseContract.V getHostView() {
        return this;
    }

    @Override
    public PayBaseContract.P getHostPresenter() {
        return getP();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Handles bus events, which arrive because useEventBus returns true.
     */
    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);

        if (event instanceof PayResultEvent) { // 支付结果的监听回调
            PayResultEvent sucEvent = ((PayResultEvent) event);
            // A bank-card result is broadcast again with the ret code from a
            // LianLianPayResultModel, or with "-1" when the extra data is anything else.
            if (sucEvent.getPayWay() != null && sucEvent.getPayWay() == PayWay.BANK_CARD_PAY) {
                String errorCode = "-1";
                if (sucEvent.getExtraData() instanceof LianLianPayResultModel) {
                    LianLianPayResultModel result = (LianLianPayResultModel) sucEvent.getExtraData();
                    errorCode = result.getRet_code();

                }
                TorroRiaPay.sendBroadcast(PayWay.BANK_CARD_PAY, getPayModel(), sucEvent.isSuccess(), errorCode, sucEvent.getMessage());
            }
            LogUtils.d("pay", "PayCenterActivity接收到支付结果通知了，准备finish activity");
            // Any pay result finishes the screen, whether or not it succeeded and whatever the pay
            // way.
            finish();
        } else if (event instanceof BankCardEvent) { // 银行卡变化通知
            // A bank card change reloads the data, and an existing picker is flagged to refresh
            // its list when next shown.
            getData();
            if (mSelectPayWayDialog != null) {
                mSelectPayWayDialog.setNeedToRefreshData(true);
            }
        } else if (event instanceof PayPasswordEvent) {
            // Handled the same way as the bank card change, because the pay password state also
            // affects which dialog is shown.
            getData();
            if (mSelectPayWayDialog != null) {
                mSelectPayWayDialog.setNeedToRefreshData(true);
            }
        }
    }

    /**
     * Both dialogs are torn down and nulled before the base teardown, so a later getter would
     * build fresh ones.
     */
    @Override
    public void destroyAllView() {
        if (mPayCenterDialog != null) {
            mPayCenterDialog.destroyAllView();
            mPayCenterDialog = null;
        }
        if (mSelectPayWayDialog != null) {
            mSelectPayWayDialog.destroyAllView();
            mSelectPayWayDialog = null;
        }
        super.destroyAllView();
    }

    /**
     * Shows a loading dialog and asks the presenter for data; without a presenter nothing happens.
     */
    private void getData() {
        if (getP() != null) {
            showLoadingDialog(null);
            getP().getData();
        }
    }

    /**
     * Order of checks: pay password set, then the TYPE_4 balance check, then the failure reason,
     * then wallet recharge, and otherwise the main pay dialog. Without a password the
     * authentication path runs.
     */
    private void showDialogByCheck(String result) {
        if (mPayModel != null) {
            if (getP().checkHasPayPassword()) {
                // 运力需要特殊处理
                if (mPayModel.getPayTypeForYLGJ() != null &&
                        PayTypeForYLGJ.TYPE_4.getYlgjPayType() == mPayModel.getPayTypeForYLGJ().getYlgjPayType()) {
                    // For YLGJ TYPE_4 payments the balance must cover the goods amount; otherwise
                    // a recharge is offered and no pay dialog opens.
                    if (!getP().hasBalanceAndBiggerThanGoodsMoney()) {
                        doRechargeDialog();
                        return;
                    }
                }
                // 支付失败原因为超限或余额不足时，或者是钱包充值时，弹出支付方式选择窗口
                if (mPayModel instanceof PayResultModel &&
                        !StringUtil.isEmpty(((PayResultModel) mPayModel).getPayFailedReason())) {
                    // A failure reason containing any of the three listed limit or balance phrases
                    // opens the pay-way picker instead of the pay dialog.
                    if (((PayResultModel) mPayModel).getPayFailedReason().contains("金额超限")
                            || ((PayResultModel) mPayModel).getPayFailedReason().contains("余额不足")
                            || ((PayResultModel) mPayModel).getPayFailedReason().contains("支付限额")) {
                        showSelectPayWayDialog();
                        // For wallet recharge the picker is rewired: outside taps no longer cancel
                        // it, a selection starts paying through this activity, and dismissing it
                        // finishes the screen instead of re-showing the pay dialog.
                        if ("WALLET_PAY_RECHARGE".equals(mPayModel.getPayTypeStr())) {
                            mSelectPayWayDialog.setCanceledOnTouchOutside(false);
                            mSelectPayWayDialog.setPayWaySelectListener(this);
                            mSelectPayWayDialog.setOnDismissListener(this);
                        }
                        return;
                    }
                } else if ("WALLET_PAY_RECHARGE".equals(mPayModel.getPayTypeStr())) {

                    showSelectPayWayDialog();
                    mSelectPayWayDialog.setCanceledOnTouchOutside(false);
                    mSelectPayWayDialog.setPayWaySelectListener(this);
                    mSelectPayWayDialog.setOnDismissListener(this);
                    return;
                }
                // Any other case with a password set opens the main pay dialog with the loaded
                // result.
                getPayCenterDialog().getDataResult(true, result);
            } else {
                checkIsAuth();
            }
        }
    }

    private void showSettingPayPasswordDialog() {
        DialogUtil.showDialog(getHostActivity(), "提示", "请先设置钱包密码",
                "稍后设置", "去设置", false, false, 0, new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Index 1 opens set-password; either way onDismiss() below finishes the
                        // activity.
                        if (index == 1) {
                            // 去设置支付密码，要跳转到设置支付密码界面
                            SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                        }
                        onDismiss();
                    }
                });
    }

    /**
     * Stores the chosen way on the presenter before startPay, so payment runs with the new
     * selection.
     */
    @Override
    public void onPayWaySelect(PayCenterWayAdapter.Bean data, int resType) { // 支付方式的切换
        getP().setSelectPayWayModel(data);
        getP().startPay();
    }

    /**
     * Pay-dialog dismissal callback; closing the pay flow always ends the activity.
     */
    @Override
    public void onDismiss() {
        finish();
    }

    /**
     * Used as the picker's dismiss listener for wallet recharge, so closing the picker ends the
     * activity.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    /**
     * Apollo subscriber for "PAY_SUCCESS"; it closes the screen.
     */
    @Receive("PAY_SUCCESS")
    public void payResult() {
        finish();
    }

    private void checkIsAuthIntent() {
        // An authenticated user only needs a pay password. Otherwise userStatus "0" opens the
        // choice of auth method, and user type "0" or "1" opens company or private auth. Any other
        // type navigates nowhere.
        if (ConfigModuleCommon.getSUser().isAuthentication()) {
            showSettingPayPasswordDialog();
            return;
        } else {
            if ("0".equals("" + ConfigModuleCommon.getSUser().userStatus())) {
                // 跳转到认证方式选择界面
                SRouter.nav(new RsAuthMainPath());
            } else {
                if ("0".equals(ConfigModuleCommon.getSUser().getUserType())) { //企业
                    SRouter.nav(new RsCompanyAuthPath());
                } else if ("1".equals(ConfigModuleCommon.getSUser().getUserType())) {//个人
                    SRouter.nav(new RsPrivateAuthPath());
                }
            }
        }
    }

    /**
     * Authenticated users get the set-password prompt. Others are asked to complete their profile,
     * and either answer finishes the activity after any navigation.
     */
    private void checkIsAuth() {

        if (ConfigModuleCommon.getSUser().isAuthentication()) {
            showSettingPayPasswordDialog();
        } else {
            DialogUtil.showDialog(getHostActivity(), "温馨提示", "你尚未完善你的资料", "暂不完善", "立即完善", false, false, 0, new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (index == 1) {//去完善资料
                        checkIsAuthIntent();
                    }
                    onDismiss();
                }
            });
        }
    }
}
