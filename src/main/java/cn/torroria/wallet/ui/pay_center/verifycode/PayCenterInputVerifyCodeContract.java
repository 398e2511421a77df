package cn.torroria.wallet.ui.pay_center.verifycode;

import cn.torroria.wallet.model.card_pay.InsuranceBody;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;

import com.scx.base.p.SP;
import com.scx.base.v.SV;

/**
 * Bank-card operations confirmed by an SMS code: the presenter asks the server to send the code
 * for the operation (the body the screen was opened with), counts down the wait for another one,
 * and confirms the operation with the code typed.
 */
public interface PayCenterInputVerifyCodeContract {

    interface V extends SV {
        /** Seconds left before another code may be asked for; finished when it may. */
        void countDownResult(boolean finished, long millis);

        void setPhoneNumber(String phoneNumber);

        String getInputVerifyCode();

        /** The insurance payment's code was sent. */
        void getInsuranceGetCodeResult();
    }

    interface P extends SP {
        void bindBankCardGetCode(SmsVerificationCodeBody body);

        void mallOrderPayGetCode(ThirdPartyPaymentPayOrderGetCodeBody body);

        void bankCardPayOfOilCardGetCode(ThirdPartyPaymentPayOrderGetCodeBody body);

        void rechargeGetCode(ThirdPartyPaymentChargeGetCodeBody body);

        void insuranceGetCode(InsuranceBody body);

        void payFirstPartGetCode(ThirdPartyPayFirstPartGetCodeBody body);

        void payLeftPartGetCode(ThirdPartyPayLeftPartGetCodeBody body);

        void payAllLaterGetCode(ThirdPartyPayLaterGetCodeBody body);

        void payAllOrderGetCode(ThirdPartyPayAllOrderGetCodeBody body);

        void confirmBindBankCard();

        void confirmPay(ThirdPartyPaymentPayOrderGetCodeBody body);

        void confirmCardPay(ThirdPartyPaymentPayOrderGetCodeBody body);

        void confirmCharge();

        void confirmInsurance();

        void confirmPayFirstPart();

        void confirmPayLeftPart();

        void confirmPayAllLater();

        void confirmPayAllOrder();
    }
}
