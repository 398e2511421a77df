package cn.torroria.wallet.model.pay_password;

/**
 * Request of the pay password reset SMS code: the bound card and its phone number.
 */
public class PayResetCodeBody {
    private String userId;
    private String bankNo;
    private String tel;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
