/*
 * Response for the home page ticker, parsed from JSON. isSuccess checks state, and data holds two
 * separate lists: one of verification events and one of finished transports. Each row gives a name
 * and a completion time, and transport rows add start and end places. Both lists are returned as
 * parsed, so either is null when the reply leaves it out, and callers check that before iterating.
 */
package com.torroria.ylgj.model.restruct;

import java.util.List;

/**
 * News for the home page ticker: drivers lately verified and transports lately done.
 */
public class HorseLampResult {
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
    public boolean isSuccess() {
        // Compares the int state with 0, so every non-zero code counts as a failure.
        return state == 0;
    }

    /**
     * The two news lists.
     */
    public static class DataBean {
        private List<CyzCertificationListVosBean> cyzCertificationListVos;
        private List<CyzTransportListVosBean> cyzTransportListVos;

        public List<CyzCertificationListVosBean> getCyzCertificationListVos() {
            return cyzCertificationListVos;
        }

        public List<CyzTransportListVosBean> getCyzTransportListVos() {
            return cyzTransportListVos;
        }

        /**
         * A driver who was verified.
         */
        public static class CyzCertificationListVosBean {
            private String cyzName;
            private String completeTime;

            public String getCyzName() {
                return cyzName;
            }

            public String getCompleteTime() {
                return completeTime;
            }
        }

        /**
         * A transport that was done.
         */
        public static class CyzTransportListVosBean {
            private String cyzName;
            private String completeTime;
            /**
             * Places are plain text, shown as given, with no coordinates attached.
             */
            private String startPlace;
            private String endPlace;

            public String getCyzName() {
                return cyzName;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public String getStartPlace() {
                return startPlace;
            }

            public String getEndPlace() {
                return endPlace;
            }
        }
    }
}
