package cn.torroria.wallet.model;

import java.util.List;

/**
 * Wallet statement page (pay/walletDetail/api/v1/queryWalletTradeInfo): state 0 is success and
 * data lists the entries.
 */
public class WalletDetailsResult {
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One wallet statement entry as the list shows it.
     */
    public static class DataBean {
        private String id;
        private String tradeType;
        private String tradeMoney;
        private String tradeDate;

        public String getId() {
            return id;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getTradeMoney() {
            return tradeMoney;
        }

        public String getTradeDate() {
            return tradeDate;
        }
    }
}
