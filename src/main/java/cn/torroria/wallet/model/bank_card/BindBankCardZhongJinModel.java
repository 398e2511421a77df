package cn.torroria.wallet.model.bank_card;

import java.util.List;

/**
 * Banks the card binding accepts (ssd-comm/cpcn/bankName): state 0 is success.
 */
public class BindBankCardZhongJinModel {
    private int state;
    private String message;
    private List<CpcnBankListBean> cpcnBankList;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<CpcnBankListBean> getCpcnBankList() {
        return cpcnBankList;
    }

    /**
     * One bank of the list.
     */
    public static class CpcnBankListBean {
        private String bankName;

        public String getBankName() {
            return bankName;
        }
    }
}
