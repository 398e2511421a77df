package cn.torroria.wallet.model.bank_card;

import java.io.Serializable;
import java.util.List;

/**
 * Bound bank cards (pay/wallet/api/v1/getBankList): this answer flags success with the boolean
 * status, not state.
 */
public class BindBankCardModel {
    private boolean status;
    private String message;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One bound card; it travels in intents and bundles, so it is Serializable.
     */
    public static class DataBean implements Serializable {
        private String bankName;
        private String accountNumber;
        private String tel;

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        /** The phone number the bank keeps for the card, where its SMS codes go. */
        public String getTel() {
            return tel;
        }
    }
}
