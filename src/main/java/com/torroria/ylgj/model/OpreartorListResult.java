package com.torroria.ylgj.model;

import java.util.List;

/**
 * Operators the shipper added (state 0 is success); callers read the fields directly.
 */
public class OpreartorListResult {
    public int state;
    public String message;
    public List<DataBean> data;

    /**
     * One operator.
     */
    public static class DataBean {
        public String optUserId;
        public String optName;
        public String optTel;
        public String optPhotoUrl;
    }
}
