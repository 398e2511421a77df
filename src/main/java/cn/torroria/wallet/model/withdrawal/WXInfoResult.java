/*
 * Answer of the WeChat account query, with the bound account's nickname, avatar and openId.
 */
package cn.torroria.wallet.model.withdrawal;

/**
 * WeChat account bound for withdrawals (ylh-api/wallet/getWXInfo); bindWXType 1 means one is
 * bound.
 */
public class WXInfoResult {
    private int state;
    private String message;
    /**
     * Sits at the top level beside state, not inside data, so read it before touching data.
     */
    private int bindWXType;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getBindWXType() {
        return bindWXType;
    }

    /**
     * May be null when no account is bound or the call failed, so check before reading.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * The bound WeChat account.
     */
    public static class DataBean {
        private String nickName;
        private String avatarUrl;
        private String openId;

        public String getNickName() {
            return nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getOpenId() {
            return openId;
        }

        /**
         * Only openId has a setter, so a screen can fill it in before it builds a withdrawal.
         */
        public void setOpenId(String openId) {
            this.openId = openId;
        }
    }
}
