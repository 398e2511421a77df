/*
 * Each get-code method passes its body to the wallet data controller and hands the resulting
 * observable to sendCode. On a successful reply, sendCode stores the payment number and starts the
 * countdown. Each confirm method first reads the typed code, then hands the controller's confirm
 * call to confirm, which posts the result event and closes the host activity. The bind-card path
 * works differently: it keeps the whole request body and builds its confirmation from that body
 * instead of from the payment number. A get-code call must therefore succeed before its confirm
 * call does anything, since confirming first only shows a prompt.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import cn.torroria.constants.pay.PayWay;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.model.card_pay.CardPayResult;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import com.torroria.ylgj.model.PayTiedCardToDetermineBody;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.utils.CodeCountDown;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StringUtil;

import io.reactivex.Observable;

/**
 * Asks the server to send the SMS code of a bank-card operation, keeps the payment number the
 * server gives it, counts down the wait for another code, and confirms the operation with the
 * code typed. A confirmed payment or recharge is announced as a bank-card PayResultEvent, a bound
 * card as a BankCardEvent; then the screen closes. A refused code or confirmation shows the
 * server's message and leaves the screen open.
 */
public class PayCenterInputVerifyCodePImpl extends BasePImpl<PayCenterInputVerifyCodeContract.V>
        implements PayCenterInputVerifyCodeContract.P {

    /**
     * One timer is shared by every get-code method. It is started again after each successful
     * send, and it is cancelled in destroy so that its ticks stop reaching the view.
     */
    private final CodeCountDown mCountDown = new CodeCountDown();
    /**
     * Holds the payment number from the last successful get-code reply, whichever operation asked
     * for it. Every confirm except the bind-card one reads it. While it is null or empty,
     * confirmCode refuses with a prompt to get a code first.
     */
    private String mPaymentNo;
    /**
     * This is stored as soon as the code is asked for, before any reply arrives. It is therefore
     * non-null even when the send itself was refused.
     */
    private SmsVerificationCodeBody mBindCardBody;

    public PayCenterInputVerifyCodePImpl(PayCenterInputVerifyCodeContract.V v) {
        super(v);
        // Registers the controller that controller() reads back through getBindMImpl. Every
        // request in this class goes through it.
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return getBindMImpl();
    }

    @Override
    public void bindBankCardGetCode(SmsVerificationCodeBody body) {
        // Kept because confirmBindBankCard copies the user id, account number and phone number
        // from this body into its confirmation.
        mBindCardBody = body;
        sendCode(controller().bindCardGetCode(body), false);
    }

    @Override
    public void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody body) {
        sendCode(controller().payOrderGetCode(body), false);
    }

    @Override
    public void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody body) {
        sendCode(controller().payOrderGetCode(body), false);
    }

    @Override
    public void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody body) {
        sendCode(controller().chargeGetCode(body), false);
    }

    @Override
    public void insuranceGetCode(InsuranceBody body) {
        // Only the insurance path passes true, so only it tells the view through
        // getInsuranceGetCodeResult once the code has been sent.
        sendCode(controller().insuranceGetCode(body), true);
    }

    @Override
    public void payFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body) {
        sendCode(controller().payFirstPartGetCode(body), false);
    }

    @Override
    public void payLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body) {
        sendCode(controller().payLeftPartGetCode(body), false);
    }

    @Override
    public void payAllLaterGetCode(ThirdPartyPayLaterGetCodeBody body) {
        sendCode(controller().payLaterGetCode(body), false);
    }

    @Override
    public void payAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body) {
        sendCode(controller().payAllOrderGetCode(body), false);
    }

    @Override
    public void confirmBindBankCard() {
        // The typed code is checked before the stored body. An empty field therefore gets the
        // enter-code prompt even when no code was ever asked for.
        String code = typedCode();
        if (code == null) {
            return;
        }
        if (mBindCardBody == null) {
            showToast("请先获取验证码");
            return;
        }
        PayTiedCardToDetermineBody body = new PayTiedCardToDetermineBody();
        body.setUserId(mBindCardBody.getUserId());
        body.setAccountNumber(mBindCardBody.getAccountNumber());
        body.setPhoneNumber(mBindCardBody.getPhoneNumber());
        body.setVerifyCode(code);
        // Passing false makes confirm post a BankCardEvent instead of a PayResultEvent.
        confirm(controller().bindCardConfirm(body), false);
    }

    @Override
    public void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody body) {
        String code = confirmCode();
        if (code != null) {
            // Sends the payment number kept by sendCode together with the typed code. Passing true
            // makes confirm post a bank-card PayResultEvent.
            confirm(controller().payOrderConfirm(mPaymentNo, code), true);
        }
    }

    @Override
    public void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody body) {
        // Delegating means a card payment goes through exactly the same checks and confirmation
        // request as confirmPay.
        confirmPay(body);
    }

    @Override
    public void confirmCharge() {
        String code = confirmCode();
        if (code != null) {
            confirm(controller().chargeConfirm(mPaymentNo, code), true);
        }
    }

    @Override
    public void confirmInsurance() {
        String code = confirmCode();
        if (code != null) {
            confirm(controller().insuranceConfirm(mPaymentNo, code), true);
        }
    }

    @Override
    public void confirmPayFirstPart() {
        String code = confirmCode();
        if (code != null) {
            confirm(controller().payFirstPartConfirm(mPaymentNo, code), true);
        }
    }

    @Override
    public void confirmPayLeftPart() {
        String code = confirmCode();
        if (code != null) {
            confirm(controller().payLeftPartConfirm(mPaymentNo, code), true);
        }
    }

    @Override
    public void confirmPayAllLater() {
        String code = confirmCode();
        if (code != null) {
            confirm(controller().payLaterConfirm(mPaymentNo, code), true);
        }
    }

    @Override
    public void confirmPayAllOrder() {
        String code = confirmCode();
        if (code != null) {
            confirm(controller().payAllOrderConfirm(mPaymentNo, code), true);
        }
    }

    /** The code typed, or null (with a prompt) when there is none. */
    private String typedCode() {
        // A detached view is treated like an empty field and gets the same prompt.
        String code = getV() == null ? null : getV().getInputVerifyCode();
        if (StringUtil.isEmpty(code)) {
            showToast("请输入验证码");
            return null;
        }
        return code;
    }

    /** The code typed for a payment, or null when there is none or no code was sent yet. */
    private String confirmCode() {
        String code = typedCode();
        // Checked only when a code was typed, so the user sees at most one prompt.
        if (code != null && StringUtil.isEmpty(mPaymentNo)) {
            showToast("请先获取验证码");
            return null;
        }
        return code;
    }

    private void sendCode(Observable<? extends CardPayResult> call, final boolean insurance) {
        showLoadingDialog();
        call.subscribe(new SimpleNextObserver<CardPayResult>() {
            @Override
            public void onNext(CardPayResult result) {
                hideLoadingDialog();
                // State 0 is the only success. A null reply or any other state shows a message,
                // keeps the earlier payment number and starts no countdown.
                if (result == null || result.getState() != 0) {
                    showToast(result == null ? "获取验证码失败" : result.getMessage());
                    return;
                }
                // Overwrites any earlier number, so a later confirm always refers to the most
                // recent successful send.
                mPaymentNo = result.getPaymentNo();
                showToast("验证码已发送");
                mCountDown.start(new CodeCountDown.Listener() {
                    @Override
                    public void onTick(boolean finished, long secondsLeft) {
                        // Ticks that arrive after the view has gone are dropped.
                        if (getV() != null) {
                            getV().countDownResult(finished, secondsLeft);
                        }
                    }
                });
                if (insurance && getV() != null) {
                    getV().getInsuranceGetCodeResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Hidden after the base observer's own error handling, so the dialog does not stay
                // up after a network failure.
                hideLoadingDialog();
            }
        });
    }

    private void confirm(Observable<? extends CardPayResult> call, final boolean payment) {
        showLoadingDialog();
        call.subscribe(new SimpleNextObserver<CardPayResult>() {
            @Override
            public void onNext(CardPayResult result) {
                hideLoadingDialog();
                // A refusal only shows a toast, so the screen stays open for the user to retype
                // the code.
                if (result == null || result.getState() != 0) {
                    showToast(result == null ? "验证失败" : result.getMessage());
                    return;
                }
                showToast(result.getMessage());
                // The event is posted before the host activity is finished. Payments and recharges
                // post a PayResultEvent; binding a card posts a BankCardEvent.
                if (payment) {
                    EventBusUtil.post(new PayResultEvent(true, PayWay.BANK_CARD_PAY, result.getMessage()));
                } else {
                    EventBusUtil.post(new BankCardEvent("ADD_NEW_BANK_CARD"));
                }
                if (getV() != null && getV().getHostActivity() != null) {
                    getV().getHostActivity().finish();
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
        // Stops the countdown before the base class tears the presenter down.
        mCountDown.cancel();
        super.destroy();
    }
}
