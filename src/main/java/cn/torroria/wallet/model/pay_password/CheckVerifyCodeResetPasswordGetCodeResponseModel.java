package cn.torroria.wallet.model.pay_password;

/**
 * Answer to the pay password reset SMS code request (ylh-api/wallet/up2CheckBankCardAndTel).
 */
public class CheckVerifyCodeResetPasswordGetCodeResponseModel {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
