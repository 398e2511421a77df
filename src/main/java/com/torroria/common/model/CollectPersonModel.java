package com.torroria.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * The shipper's freight-collect payees (drivers who collect the freight for him): data.rows; state
 * 0 means success.
 */
public class CollectPersonModel {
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
     * One page of payees.
     */
    public static class DataBean {
        public List<RowsBean> rows;

        /**
         * One payee with the freight he has collected and his orders (all and ongoing). state is
         * his certification: 0 none, 1 under review, 2 certified, 3 refused. checked is the row's
         * check mark on the screen, never sent by the server. Serializable: a chosen payee goes
         * back to the publish screen in an intent.
         */
        public static class RowsBean implements Serializable {
            public String id;
            private String cyzId;
            private String name;
            private String tel;
            public String headPortrait;
            public int state;
            private String totalFreight;
            private int totalNum;
            private int totalIngNum;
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

            public String getTotalFreight() {
                return totalFreight;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getTotalIngNum() {
                return totalIngNum;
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
