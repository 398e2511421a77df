package com.torroria.usercenter.model.login;

/**
 * The answer to a login by SMS code: the user in data; state 0 means success.
 */
public class LoginResult {
    private String state;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public boolean status() {
        return "0".equals(state);
    }

    /**
     * The user logged in.
     */
    public static class DataBean {
        private String id;
        private String usertype;
        private String unReadMsgCnt;
        private String registerTime;

        public String getId() {
            return id;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getUnReadMsgCnt() {
            return unReadMsgCnt;
        }

        public String getRegisterTime() {
            return registerTime;
        }
    }
}
