package cn.torroria.wallet.ui.password.forgetpwd;

import cn.torroria.wallet.model.pay_password.AuthCheckBody;

import com.scx.base.net.ApiModel;
import com.scx.base.p.SP;
import com.scx.base.v.SV;

/**
 * First step of resetting a forgotten pay password: proving who the user is, by name and ID card
 * (a person) or company name and business licence number (a company).
 */
public interface ForgetPwdStepFirstOfNormalContract {

    interface V extends SV {
        /** Whether the identity matched (result: the server's answer, bodyObj: what was sent). */
        void doCheckResult(boolean isSuccess, ApiModel result, Object bodyObj);

        /** The name typed (a person's or the company's). */
        String getNameText();

        /** The ID card or business licence number typed. */
        String getIdText();
    }

    interface P extends SP {
        void doCheck(AuthCheckBody body);

        /** Checks the company name and licence number the view holds. */
        void doCheckCompany();
    }
}
