package cn.torroria.wallet.model;

/**
 * Wallet summary (pay/wallet/api/v1/queryWalletInfo): state "0" is success; data holds the balance
 * and the card and password flags.
 */
public class WalletInfoModel {
    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Balance and flags of the wallet; state "1" means a card is bound, isUsePassword "1" means a
     * pay password is set.
     */
    public static class DataBean {
        private String amount;
        private String state;
        private String isUsePassword;
        private String cardNum;

        public String getAmount() {
            return amount;
        }

        public String getState() {
            return state;
        }

        public String getIsUsePassword() {
            return isUsePassword;
        }

        public String getCardNum() {
            return cardNum;
        }
    }
}
