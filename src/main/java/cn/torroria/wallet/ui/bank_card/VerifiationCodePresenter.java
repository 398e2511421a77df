/*
 * Drives the SMS step for two flows that share one countdown: binding a card and resetting the pay
 * password. A successful send in either flow starts the countdown, whose ticks go to the view. A
 * successful bind-code send also keeps the serial that bindBankCardAction later sends with the
 * code read from the view, so a bind needs an accepted getVerifyCodeForBindBankCard first. Each
 * server step shows a loading dialog and hides it on reply or error. A reply whose state is not 0,
 * or whose isSuccess is false for the reset, shows the server's message.
 */
package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardResponseModel;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.ui.WalletDataController;
import cn.torroria.wallet.utils.CodeCountDown;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.p.BasePImpl;
import com.scx.base.util.StringUtil;

/**
 * Sends the bind or reset code through the server (which checks the card and phone), starts the
 * wait for another code once one is sent, and confirms the bind or the reset with the code typed.
 * A refused step shows the server's message and reports false where the view expects a result.
 */
public class VerifiationCodePresenter extends BasePImpl<VerifiationCodeContrat.V> implements VerifiationCodeContrat.P {

    /**
     * One countdown per presenter, shared by both flows and cancelled in destroy().
     */
    private final CodeCountDown mCountDown = new CodeCountDown();
    /**
     * Serial from the last accepted bind-code request; it is null until then and replaced by each
     * later accepted request.
     */
    private String mTxSNBinding;

    VerifiationCodePresenter(VerifiationCodeContrat.V v) {
        super(v);
        putBindMImpl(new WalletDataController());
    }

    private WalletDataController controller() {
        return getBindMImpl();
    }

    private void startCountDown() {
        mCountDown.start(new CodeCountDown.Listener() {
            @Override
            public void onTick(boolean finished, long secondsLeft) {
                // Ticks that arrive after the view is released are dropped.
                if (getV() != null) {
                    getV().countDownTimeResult(finished, secondsLeft);
                }
            }
        });
    }

    @Override
    public void getPayResetPasswrodCode(PayResetCodeBody body) {
        showLoadingDialog();
        controller().getVerifyCodeForResetPassword(body).subscribe(
                new SimpleNextObserver<CheckVerifyCodeResetPasswordGetCodeResponseModel>() {
                    @Override
                    public void onNext(CheckVerifyCodeResetPasswordGetCodeResponseModel model) {
                        hideLoadingDialog();
                        // The countdown starts only after the server accepts the send, so a
                        // refused request does not start the wait.
                        if (model != null && model.getState() == 0) {
                            startCountDown();
                            if (getV() != null) {
                                getV().onPayResetCode(model);
                            }
                        } else {
                            // On refusal only a message is shown; the view is not called.
                            showToast(model == null ? "获取验证码失败" : model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error only closes the dialog, after the base observer's onError has
                        // run.
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void getVerifyCodeForBindBankCard(CheckVerifyCodeBindBankCardRequestModel body) {
        showLoadingDialog();
        controller().getVerifyCodeFormZhongJin(body).subscribe(
                new SimpleNextObserver<CheckVerifyCodeBindCardGetCodeResponseModel>() {
                    @Override
                    public void onNext(CheckVerifyCodeBindCardGetCodeResponseModel model) {
                        hideLoadingDialog();
                        if (model != null && model.getState() == 0) {
                            // The serial is stored before the view is told, so a bind tried right
                            // after uses this serial.
                            mTxSNBinding = model.getTxSNBinding();
                            startCountDown();
                            if (getV() != null) {
                                getV().onBindCardResult(model);
                            }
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
    public void bindBankCardAction() {
        // The code is read from the view, so without a view there is nothing to send.
        if (getV() == null) {
            return;
        }
        // No bind-code request has been accepted yet, so nothing is sent and no dialog is shown.
        if (StringUtil.isEmpty(mTxSNBinding)) {
            showToast("请先获取验证码");
            return;
        }
        showLoadingDialog();
        // The code is read from the view at the moment of the call and paired with the stored
        // serial.
        controller().bindBankCardOnZhongJin(mTxSNBinding, getV().getVerifyCode()).subscribe(
                new SimpleNextObserver<CheckVerifyCodeBindCardResponseModel>() {
                    @Override
                    public void onNext(CheckVerifyCodeBindCardResponseModel model) {
                        hideLoadingDialog();
                        // Success needs a model with state 0; the view is told in both cases.
                        boolean ok = model != null && model.getState() == 0;
                        if (!ok) {
                            showToast(model == null ? "绑定失败" : model.getMessage());
                        }
                        if (getV() != null) {
                            getV().bindBankCardActionResult(ok);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        if (getV() != null) {
                            // An error also reports false, while in the reset flow an error leaves
                            // the view uncalled.
                            getV().bindBankCardActionResult(false);
                        }
                    }
                });
    }

    @Override
    public void modifyPayPassword(PayFromResetPasswordRequestBody body) {
        showLoadingDialog();
        controller().resetPasswordAction(body).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                // This step uses ApiModel's isSuccess rather than a state field.
                boolean ok = model != null && model.isSuccess();
                if (!ok) {
                    showToast(model == null ? "验证失败" : model.getMessage());
                }
                if (getV() != null) {
                    getV().modifyPayPasswordResult(ok);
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
        // Stops the countdown before the base clean-up runs.
        mCountDown.cancel();
        super.destroy();
    }
}
