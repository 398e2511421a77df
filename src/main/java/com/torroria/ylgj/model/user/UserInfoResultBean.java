package com.torroria.ylgj.model.user;

/**
 * The shipper's base data (fbz/fbzInfo/v1/getBaseInfo): state "0" is success; data is the user
 * record, stored locally through LitePal.
 */
public class UserInfoResultBean {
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

    /** True when the server answered state 0. */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * The user record: the publish module's record (stored and read back through LitePal, one row
     * kept by saveUnique) with the invite code.
     */
    public static class DataBean extends com.torroria.publish.model.user.UserInfoResultBean.DataBean {
        private String inviteCode;

        public String getInviteCode() {
            return inviteCode;
        }
    }
}
