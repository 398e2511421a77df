/*
 * Request holding a pay password, a user id and a list of freight strings for paying several items
 * in one call. It is a plain holder with no checks.
 */
package cn.torroria.wallet.model.batch_pay;

import java.util.List;

public class BatchWalletPayModel {

    private String payPwd;
    private String userId;
    /**
     * The list reference is stored and returned as given.
     */
    private List<String> freightList;

    public List<String> getFreightList() {
        return freightList;
    }

    public void setFreightList(List<String> freightList) {
        this.freightList = freightList;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
