package cn.torroria.mall.library.bean;

/**
 * The shop a user wants to chat with: its IM account and its name, built with {@link Builder}
 * and handed between the app and the mall.
 */
public class ChatData {
    private String shopName;
    private String imAccount;

    public String getShopName() {
        return shopName;
    }

    public String getImAccount() {
        return imAccount;
    }

    /**
     * Builds a {@link ChatData}.
     */
    public static class Builder {
        private final ChatData data = new ChatData();

        public Builder shopName(String shopName) {
            data.shopName = shopName;
            return this;
        }

        public Builder imAccount(String imAccount) {
            data.imAccount = imAccount;
            return this;
        }

        public ChatData build() {
            return data;
        }
    }
}
