/*
 * Sends the user's id, name and ID card number so the identity can be checked before a pay
 * password reset.
 */
package cn.torroria.wallet.model.pay_password;

/**
 * Identity check before resetting the pay password (ylh-api/wallet/up1CheckUserInfo).
 */
public class AuthCheckBody {
    private String userId;
    private String userName;
    /**
     * The ID card number is checked against userName.
     */
    private String idCard;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
