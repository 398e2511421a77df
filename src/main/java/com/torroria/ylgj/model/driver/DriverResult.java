/*
 * Decoded answer to the driver search, holding one page of drivers with their truck details. state
 * is text, and isSuccess() compares it with "0". data and rows are null when the answer leaves
 * them out, so both need a check before looping over rows. Every driver field is a string, numbers
 * like distance and score included.
 */
package com.torroria.ylgj.model.driver;

import java.util.List;

/**
 * Drivers found: state "0" is success and data.rows lists them.
 */
public class DriverResult {
    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** True when the server answered state 0. */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * One page of drivers.
     */
    public static class DataBean {
        /**
         * Null, not empty, when the answer has no rows field.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One driver with the truck.
         */
        public static class RowsBean {
            private String id;
            private String driverName;
            private String photoUrl;
            private String tel;
            private String license;
            private String carType;
            private String carLength;
            private String carLoadWeight;
            private String carState;
            /**
             * Distance, score and load weight arrive as text and must be parsed before any
             * arithmetic or sorting.
             */
            private String distance;
            private String score;
            private String remark;

            public String getId() {
                return id;
            }

            public String getDriverName() {
                return driverName;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getTel() {
                return tel;
            }

            public String getLicense() {
                return license;
            }

            public String getCarType() {
                return carType;
            }

            public String getCarLength() {
                return carLength;
            }

            public String getCarLoadWeight() {
                return carLoadWeight;
            }

            public String getCarState() {
                return carState;
            }

            public String getDistance() {
                return distance;
            }

            public String getScore() {
                return score;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
