/*
 * Holds the operator's shipper as one DataBean of text fields under a state and message, read
 * through getters only.
 */
package com.torroria.ylgj.model;

/**
 * The shipper an operator works for: state 0 is success.
 */
public class ShipperDataResult {
    /**
     * A missing state key leaves 0, the success value, so also check getData for null, which it
     * returns when the data key is absent.
     */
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
     * The shipper's name, phone and photo.
     */
    public static class DataBean {
        private String fbzId;
        private String fbzName;
        private String fbzTel;
        private String fbzPhotoUrl;

        public String getFbzId() {
            return fbzId;
        }

        public String getFbzName() {
            return fbzName;
        }

        public String getFbzTel() {
            return fbzTel;
        }

        public String getFbzPhotoUrl() {
            return fbzPhotoUrl;
        }
    }
}
