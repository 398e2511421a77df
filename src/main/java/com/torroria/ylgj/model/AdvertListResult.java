package com.torroria.ylgj.model;

import java.util.List;

/**
 * Adverts of a place in the app (ylhmall/advertise/getAdvertisement and FreightAPI's advert
 * calls): state 0 is success and data lists the adverts.
 */
public class AdvertListResult {
    private int state;
    private String message;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One advert: its picture, the page it opens, the in-app target (jumpClass, android), whether
     * it needs a login (isLogin 1) and whether it is active (state 1).
     */
    public static class DataBean {
        private String imgUrl;
        private String httpUrl;
        private int jumpClass;
        private String android;
        private int isLogin;
        private int state;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public int getJumpClass() {
            return jumpClass;
        }

        public String getAndroid() {
            return android;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getState() {
            return state;
        }
    }
}
