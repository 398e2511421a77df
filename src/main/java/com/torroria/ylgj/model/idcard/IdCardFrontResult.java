/*
 * Decoded OCR result for the front of an ID card, with the read fields in data. The outer state is
 * an int with a getter. Each card field is a string kept exactly as read, so birth is not a parsed
 * date.
 */
package com.torroria.ylgj.model.idcard;

/**
 * ID card front read by OCR (parsed from the raw answer).
 */
public class IdCardFrontResult {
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
     * Fields of the card's front.
     */
    public static class DataBean {
        private String name;
        /**
         * The card number as text, which also keeps any leading zero.
         */
        private String num;
        private String sex;
        private String nationality;
        private String birth;
        private String address;

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getSex() {
            return sex;
        }

        public String getNationality() {
            return nationality;
        }

        public String getBirth() {
            return birth;
        }

        public String getAddress() {
            return address;
        }
    }
}
