package com.torroria.ylgj.model.message;

import java.util.List;

/**
 * A page of messages: state 0 is success and data.rows lists them.
 */
public class MsgResult {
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
        return state == 0;
    }

    /**
     * One page of messages.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One message row: its title, text and time; message.state "1" marks it read.
         */
        public static class RowsBean {
            private String id;
            private String title;
            private String content;
            private String createTime;
            private MessageBean message;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public MessageBean getMessage() {
                return message;
            }

            /**
             * The message itself.
             */
            public static class MessageBean {
                private String state;

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }
            }
        }
    }
}
