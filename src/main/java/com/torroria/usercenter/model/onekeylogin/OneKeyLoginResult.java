package com.torroria.usercenter.model.onekeylogin;

/**
 * The answer to a one-key login: the user in data, or registerState "1" when the phone has no
 * account yet; state 0 means success.
 */
public class OneKeyLoginResult {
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
        private String tel;
        private String registerState;
        private String usertype;
        private String unReadMsgCnt;
        private String registerTime;
        private String token;

        public String getId() {
            return id;
        }

        public String getTel() {
            return tel;
        }

        public String getRegisterState() {
            return registerState;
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

        public String getToken() {
            return token;
        }
    }
}
