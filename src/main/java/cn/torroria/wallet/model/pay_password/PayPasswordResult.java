package cn.torroria.wallet.model.pay_password;

/**
 * Answer to the pay password check (ylh-api/wallet/checkPassword).
 */
public class PayPasswordResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
