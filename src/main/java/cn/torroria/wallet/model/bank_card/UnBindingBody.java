package cn.torroria.wallet.model.bank_card;

/**
 * What unbinding a bank card sends: the card number, the pay password and the app type.
 */
public class UnBindingBody {
    private String appType;
    private String bankNo;
    private String password;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppType() {
        return appType;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getPassword() {
        return password;
    }
}
