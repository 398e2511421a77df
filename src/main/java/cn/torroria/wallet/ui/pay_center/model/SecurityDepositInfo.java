package cn.torroria.wallet.ui.pay_center.model;

/**
 * One part of a goods source's freight (name and amount), as the source detail lists them.
 */
public class SecurityDepositInfo {
    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
