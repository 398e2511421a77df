package cn.torroria.wallet.ui.bank_card;

import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;

import com.scx.base.p.SP;
import com.torroria.common.ui.toolbar.BaseToolbarV;

/**
 * The SMS step of binding a card or of resetting the pay password: the code sent to the card's
 * phone, the wait before another, and the confirmation with the code typed.
 */
public interface VerifiationCodeContrat {

    interface V extends BaseToolbarV {
        void countDownTimeResult(boolean isFinish, long time);

        /** The reset code was sent. */
        void onPayResetCode(CheckVerifyCodeResetPasswordGetCodeResponseModel response);

        /** The bind code was sent. */
        void onBindCardResult(CheckVerifyCodeBindCardGetCodeResponseModel response);

        String getVerifyCode();

        void bindBankCardActionResult(boolean result);

        /** The code was right: the pay password may now be set anew. */
        void modifyPayPasswordResult(boolean result);
    }

    interface P extends SP {
        void getPayResetPasswrodCode(PayResetCodeBody body);

        void getVerifyCodeForBindBankCard(CheckVerifyCodeBindBankCardRequestModel body);

        /** Binds the card the last bind code was sent for, with the code typed. */
        void bindBankCardAction();

        void modifyPayPassword(PayFromResetPasswordRequestBody body);
    }
}
