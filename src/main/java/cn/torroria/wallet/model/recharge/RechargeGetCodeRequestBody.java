/*
 * Carries the user, amount, pay password, phone and card binding for a bank card recharge; setters
 * only.
 */
package cn.torroria.wallet.model.recharge;

/**
 * Request of the SMS code for a bank card recharge.
 */
public class RechargeGetCodeRequestBody {
    private String userId;
    /**
     * The amount is a string and is sent exactly as set.
     */
    private String amount;
    private String password;
    private String tel;
    /**
     * Same name as the binding id the bind-card SMS code answer returns, naming the bound card to
     * charge.
     */
    private String txSNBinding;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }
}
