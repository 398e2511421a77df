/*
 * Holds one page of drivers read from a reply: a text state and message beside a list of DataBean
 * rows. Nothing has a setter except a row's isfollow, so once read, only the follow mark can
 * change.
 */
package com.torroria.publish.model;

import java.util.List;

/**
 * A page of drivers a shipper may appoint for his goods: data; state "0" means success.
 */
public class CyzInfoModel {
    /**
     * This is a String, so test success with "0".equals(state), which also copes with null; ==
     * would compare identity.
     */
    private String state;
    private String message;
    /**
     * It stays null when the reply has no data field, so check it before iterating.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One driver with his truck; isfollow 1 when the shipper follows him.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String tel;
        private String photo_url;
        private String license;
        private String vlength;
        private String car_load;
        /**
         * This is a primitive, so a missing value reads as 0, which is the not-followed case.
         */
        private int isfollow;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getLicense() {
            return license;
        }

        public String getVlength() {
            return vlength;
        }

        public String getCar_load() {
            return car_load;
        }

        public int getIsfollow() {
            return isfollow;
        }

        /**
         * This is the only setter, so a row's follow mark can be flipped in place while every
         * other field keeps the value it was read with.
         */
        public void setIsfollow(int isfollow) {
            this.isfollow = isfollow;
        }
    }
}
