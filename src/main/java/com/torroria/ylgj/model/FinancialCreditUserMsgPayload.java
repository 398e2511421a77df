package com.torroria.ylgj.model;

/**
 * Data of a loan applicant as the server has it.
 */
public class FinancialCreditUserMsgPayload {
    private int state;
    private String message;
    private Data data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * The applicant's name and phone.
     */
    public static class Data {
        private String name;
        private String tel;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
