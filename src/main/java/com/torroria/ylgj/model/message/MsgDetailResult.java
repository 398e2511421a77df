/*
 * Decoded answer holding one full message. Only getters exist, and data or any of its fields are
 * null when the answer leaves them out.
 */
package com.torroria.ylgj.model.message;

/**
 * One message in full (FreightAPI.rMsgDetail): its title, text and time in data.
 */
public class MsgDetailResult {
    /**
     * A numeric code here, unlike the text state of several other answers.
     */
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
     * The message.
     */
    public static class DataBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
