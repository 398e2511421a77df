/*
 * Read-only answer listing Data entries. The only mutable field in the file is each entry's check
 * text, so a caller can change the mark on an entry in place.
 */
package com.torroria.ylgj.model;

import java.util.List;

/**
 * Lenders to pick from.
 */
public class FragmentFinalcialCreditDialogPayload {
    private int state;
    private String message;
    private List<Data> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One lender; check "1" marks the picked one.
     */
    public static class Data {
        private String orgId;
        private String orgName;
        private String orgLogo;
        private String check;

        public String getOrgId() {
            return orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getOrgLogo() {
            return orgLogo;
        }

        public String getCheck() {
            return check;
        }

        /**
         * Any string is accepted, and nothing here clears check on other entries, so keeping a
         * single marked entry is up to the caller.
         */
        public void setCheck(String check) {
            this.check = check;
        }
    }
}
