package com.torroria.modulecollectioncharges.model;

import java.util.List;

/**
 * Drivers found by phone number to become freight-collect payees: data.rows; state 0 means success.
 */
public class CollectSearchModel {
    public int state;
    public String message;
    public DataBean data;

    /**
     * The drivers found.
     */
    public static class DataBean {
        public List<RowsBean> rows;

        /**
         * One driver with his truck. state is his certification: 0 none, 1 under review, 2
         * certified, 3 refused. checked is the row's check mark on the screen, never sent by the
         * server.
         */
        public static class RowsBean {
            private String cyzId;
            public String name;
            public String tel;
            public String headPortrait;
            public int state;
            private String license;
            private String vlength;
            private String carLoad;
            private boolean checked;

            public String getCyzId() {
                return cyzId;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getLicense() {
                return license;
            }

            public String getVlength() {
                return vlength;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
