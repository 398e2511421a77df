/*
 * The presenter works in two steps that must run in order. getVerifyCodeForRecharge stores the
 * payment number from a successful reply and starts the countdown. rechargeAction then sends that
 * number together with the typed code. The screen is not closed here; the outcome goes back to the
 * view through rechargeActionResult.
 */
package cn.torroria.wallet.ui.recharge.bank_card;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.model.recharge.RechargeActionResponseModel;
import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;
import cn.torroria.wallet.model.recharge.RechargeGetCodeResponseModel;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.utils.CodeCountDown;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StringUtil;

/**
 * Asks the server for the recharge's SMS code (the server checks the card and the amount and
 * gives the recharge a payment number), counts down the wait for another code, and confirms the
 * recharge with the code typed; the server credits the wallet. A confirmed recharge is announced
 * as a bank-card PayResultEvent.
 */
public class RechargeVerifiationPresenter extends BasePImpl<RechargeVerifiationContract.V>
        implements RechargeVerifiationContract.P {

    /**
     * Started after each successful code request and cancelled in destroy, so ticks stop once the
     * presenter is gone.
     */
    private final CodeCountDown mCountDown = new CodeCountDown();
    /**
     * Set only from a successful code reply. While it is null or empty, rechargeAction refuses
     * with a prompt to get a code first.
     */
    private String mPaymentNo;

    RechargeVerifiationPresenter(RechargeVerifiationContract.V v) {
        super(v);
        // Registers the controller that controller() reads back for both requests.
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return getBindMImpl();
    }

    @Override
    public void getVerifyCodeForRecharge(RechargeGetCodeRequestBody body) {
        showLoadingDialog();
        controller().getRechargeVerifyCode(body).subscribe(new SimpleNextObserver<RechargeGetCodeResponseModel>() {
            @Override
            public void onNext(RechargeGetCodeResponseModel model) {
                hideLoadingDialog();
                // A null reply or any non-zero state keeps the earlier payment number and does not
                // restart the countdown.
                if (model != null && model.getState() == 0) {
                    mPaymentNo = model.getPaymentNo();
                    mCountDown.start(new CodeCountDown.Listener() {
                        @Override
                        public void onTick(boolean finished, long secondsLeft) {
                            if (getV() != null) {
                                getV().countDownTimeResult(finished, secondsLeft);
                            }
                        }
                    });
                } else {
                    showToast(model == null ? "获取验证码失败" : model.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void rechargeAction() {
        // With no view there is no code to read, so nothing is sent.
        if (getV() == null) {
            return;
        }
        String code = getV().getVerifyCode();
        if (StringUtil.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // The typed code is checked before the payment number, so an empty field always gets the
        // enter-code prompt first.
        if (StringUtil.isEmpty(mPaymentNo)) {
            showToast("请先获取验证码");
            return;
        }
        showLoadingDialog();
        controller().rechargeAction(mPaymentNo, code).subscribe(new SimpleNextObserver<RechargeActionResponseModel>() {
            @Override
            public void onNext(RechargeActionResponseModel model) {
                hideLoadingDialog();
                // Only a non-null reply with state 0 counts as success. Any other reply, including
                // a null one, shows a toast.
                boolean ok = model != null && model.getState() == 0;
                if (ok) {
                    EventBusUtil.post(new PayResultEvent(true, PayWay.BANK_CARD_PAY, model.getMessage()));
                } else {
                    showToast(model == null ? "充值失败" : model.getMessage());
                }
                // The view hears the outcome on success and on a refusal alike. After a network
                // error only the dialog is hidden and the view is not told.
                if (getV() != null) {
                    getV().rechargeActionResult(ok);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void destroy() {
        // Stops countdown ticks before the base class tears the presenter down.
        mCountDown.cancel();
        super.destroy();
    }
}
