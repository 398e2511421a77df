package cn.torroria.wallet.model.pay_password;

/**
 * SMS code check of the pay password reset (ylh-api/wallet/up3CheckTelCode).
 */
public class PayFromResetPasswordRequestBody {
    private String tel;
    private String vcode;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
