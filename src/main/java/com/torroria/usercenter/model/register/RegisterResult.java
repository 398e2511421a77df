package com.torroria.usercenter.model.register;

/**
 * Answer to signing in or registering by SMS code (fbz/fbzInfo/v1/loginByVcode): state 0 is
 * success and data holds the session.
 */
public class RegisterResult {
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
     * The signed-in user.
     */
    public static class DataBean {
        private String id;
        private String token;
        private String usertype;
        private String registerTime;
        private String unReadMsgCnt;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUsertype() {
            return usertype;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getUnReadMsgCnt() {
            return unReadMsgCnt;
        }
    }
}
