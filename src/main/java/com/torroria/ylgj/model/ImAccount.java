package com.torroria.ylgj.model;

/**
 * The shipper's IM account for the mall chat: state 0 is success.
 */
public class ImAccount {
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
     * IM login data; state 1 means the account is usable.
     */
    public static class DataBean {
        private String imUserAccount;
        private String imUserPassword;
        private String mallUserName;
        private int state;

        public String getImUserAccount() {
            return imUserAccount;
        }

        public String getImUserPassword() {
            return imUserPassword;
        }

        public String getMallUserName() {
            return mallUserName;
        }

        public int getState() {
            return state;
        }
    }
}
