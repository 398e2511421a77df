package com.torroria.ylgj.model.message;

/**
 * Page of the user's messages; fromUserId "0" asks for system messages, "1" for goods messages.
 */
public class MsgReq {
    private String id;
    private String fromUserId;
    private String pageNum;
    private String pageSize;

    public void setId(String id) {
        this.id = id;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
