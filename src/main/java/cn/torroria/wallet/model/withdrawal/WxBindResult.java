package cn.torroria.wallet.model.withdrawal;

/**
 * Answer to binding a WeChat account: the account that is now bound.
 */
public class WxBindResult {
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
    }
}
