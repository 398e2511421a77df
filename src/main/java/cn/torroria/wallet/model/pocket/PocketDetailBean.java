package cn.torroria.wallet.model.pocket;

/**
 * One wallet trade in detail (pay/walletDetail/api/v1/queryDetail).
 */
public class PocketDetailBean {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** One wallet record: its id, kind, signed amount, time and the balance after it. */
    public static class DataBean {
        private String id;
        private String tradeType;
        private String tradeMoney;
        private String tradeDate;
        private String balance;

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

        public String getBalance() {
            return balance;
        }
    }
}
