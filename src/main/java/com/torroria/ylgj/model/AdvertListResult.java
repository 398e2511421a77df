package com.torroria.ylgj.model;

import java.util.List;

/**
 * Advert banners of a page: state 0 is success and data lists the adverts.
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
     * One advert: its picture and the page it opens.
     */
    public static class DataBean {
        private String imgUrl;
        private String httpUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }
    }
}
