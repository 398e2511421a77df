package com.torroria.usercenter.model.vcode;

/**
 * Answer to an SMS code request: state 0 is success; data.hasRegisterd 1 or 2 tells whether the
 * phone is registered.
 */
public class VeriCodeResult {
    private int state;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** True when the server answered state 0. */
    public boolean status() {
        return state == 0;
    }

    /**
     * What the server knows of the phone number.
     */
    public static class DataBean {
        private int hasRegisterd;

        public int getHasRegisterd() {
            return hasRegisterd;
        }
    }
}
