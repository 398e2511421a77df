package cn.torroria.wallet.ui.recharge.bank_card;

import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

/**
 * Recharging the wallet from a bound card, confirmed by an SMS code to the card's phone.
 */
public interface RechargeVerifiationContract {

    interface V extends BaseToolbarV {
        void countDownTimeResult(boolean isFinish, long second);

        String getVerifyCode();

        void rechargeActionResult(boolean isSuccess);
    }

    interface P extends SP {
        void getVerifyCodeForRecharge(RechargeGetCodeRequestBody body);

        /** Confirms the recharge the last code was sent for, with the code typed. */
        void rechargeAction();
    }
}
