package com.torroria.ylgj.model.idcard;

/**
 * ID card back read by OCR (parsed from the raw answer).
 */
public class IdCardBackResult {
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
     * Fields of the card's back.
     */
    public static class DataBean {
        private String issue;
        private String start_date;
        private String end_date;

        public String getIssue() {
            return issue;
        }

        public String getStart_date() {
            return start_date;
        }

        public String getEnd_date() {
            return end_date;
        }
    }
}
