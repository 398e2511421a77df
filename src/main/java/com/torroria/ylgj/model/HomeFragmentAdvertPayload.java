package com.torroria.ylgj.model;

import java.util.List;

/**
 * Adverts of the mall advert service: code 200 is success and data lists them.
 */
public class HomeFragmentAdvertPayload {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One advert: picture, page, the in-app target (jumpClass, android) and whether it needs a
     * login (isLogin 1).
     */
    public static class DataBean {
        private String imgUrl;
        private String httpUrl;
        private String android;
        private int jumpClass;
        private int isLogin;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public String getAndroid() {
            return android;
        }

        public int getJumpClass() {
            return jumpClass;
        }

        public int getIsLogin() {
            return isLogin;
        }
    }
}
