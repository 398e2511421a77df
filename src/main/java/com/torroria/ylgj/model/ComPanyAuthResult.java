/*
 * Read-only answer wrapping a state code, a message and one nested DataBean of nine text fields.
 * Callers reach the fields through getData, which is null when no data came, so check it first.
 */
package com.torroria.ylgj.model;

/**
 * Business licence read by OCR (parsed from the raw answer): state 0 is success and data holds the
 * licence fields.
 */
public class ComPanyAuthResult {
    private int state;
    private String message;
    /**
     * This is a single object rather than a list, so one answer carries one set of fields.
     */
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
     * Fields read from the licence.
     */
    public static class DataBean {
        /**
         * All fields, dates and capital included, stay as raw text; nothing here parses or
         * validates them.
         */
        private String reg_num;
        private String name;
        private String person;
        private String address;
        private String business;
        private String capital;
        private String establish_date;
        private String type;
        private String valid_period;

        public String getReg_num() {
            return reg_num;
        }

        public String getName() {
            return name;
        }

        public String getPerson() {
            return person;
        }

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public String getCapital() {
            return capital;
        }

        public String getEstablish_date() {
            return establish_date;
        }

        public String getType() {
            return type;
        }

        public String getValid_period() {
            return valid_period;
        }
    }
}
