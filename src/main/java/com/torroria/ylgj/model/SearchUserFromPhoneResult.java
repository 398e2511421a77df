package com.torroria.ylgj.model;

import java.io.Serializable;
import java.util.List;

/**
 * Users found by phone number for a top-up (state 0 is success); callers read the fields directly.
 */
public class SearchUserFromPhoneResult {
    public int state;
    public String message;
    public List<DataBean> data;

    /**
     * One user; userType "0", "1" or "2" tells the kind of account.
     */
    public static class DataBean implements Serializable {
        public String userId;
        public String userName;
        public String userTel;
        public String userType;
        public String headPortrait;
    }
}
