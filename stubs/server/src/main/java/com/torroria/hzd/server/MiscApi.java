package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages to the shipper (written by the other calls: sign-up, publishing, orders, wallet), their
 * unread counts, reading and deleting them; and feedback.
 */
final class MiscApi {

    private MiscApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> Json.ok(unread(st, r.first("userId", "fbzId"))),
                "order/sysMessage/getUnreadMessageCount", "message/fbz/getMessageCount");
        s.route(r -> messages(st, r), "fbz/sysMessage/getMessages");
        s.route(r -> detail(st, r), "fbz/sysMessage/getMessageDetail");
        s.route(r -> read(st, r), "fbz/sysMessage/updateMessage");
        s.route(r -> readAll(st, r), "order/sysMessage/updateAllMessage");
        s.route(r -> st.remove("messages", "id", r.str("id")) ? Json.ok("删除成功", null) : Json.fail("消息不存在"),
                "fbz/sysMessage/deleteMessage");
        s.route(r -> feedback(st, r), "fbz/userFeedback/v1/feedBack");
    }

    /** Leaves a message for the user; fromUserId "0" is a system message, "1" one about goods. */
    static JsonObject message(Store st, String userId, String title, String content) {
        return message(st, userId, "0", title, content);
    }

    static JsonObject message(Store st, String userId, String from, String title, String content) {
        String id = st.nextId();
        JsonObject m = Json.obj("id", id, "title", title, "content", content, "state", "0",
                "createTime", Store.now());
        JsonObject row = Json.obj("id", id, "userId", userId, "fromUserId", from, "title", title,
                "content", content, "state", "0", "createTime", Store.now());
        row.add("message", m);
        return st.insert("messages", row, "id");
    }

    static int unread(Store st, String userId) {
        int n = 0;
        for (JsonObject m : st.where("messages", "userId", userId)) {
            if ("0".equals(Json.str(m, "state"))) {
                n++;
            }
        }
        return n;
    }

    /** MsgReq: id (the user), fromUserId ("0" system, "1" goods), pageNum, pageSize; data.rows. */
    private static JsonElement messages(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.where("messages", "userId", r.first("id", "userId"))) {
            if (r.str("fromUserId").isEmpty() || r.str("fromUserId").equals(Json.str(m, "fromUserId"))) {
                rows.add(m);
            }
        }
        return Json.ok(Json.page(rows, r.num("pageNum", 1), r.num("pageSize", 10)));
    }

    private static JsonElement detail(Store st, Req r) {
        JsonObject m = st.find("messages", "id", r.str("id"));
        if (m == null) {
            return Json.fail("消息不存在");
        }
        markRead(m);
        return Json.ok(m);
    }

    private static JsonElement read(Store st, Req r) {
        JsonObject m = st.find("messages", "id", r.str("id"));
        if (m == null) {
            return Json.fail("消息不存在");
        }
        markRead(m);
        return Json.ok("已读", null);
    }

    private static JsonElement readAll(Store st, Req r) {
        for (JsonObject m : st.where("messages", "userId", r.str("userId"))) {
            markRead(m);
        }
        return Json.ok("已全部标为已读", null);
    }

    private static void markRead(JsonObject m) {
        m.addProperty("state", "1");
        m.getAsJsonObject("message").addProperty("state", "1");
    }

    /** FeedBackReq: userId, content, contact; kept with the time it came. */
    private static JsonElement feedback(Store st, Req r) {
        if (r.str("content").isEmpty()) {
            return Json.fail("请输入反馈内容");
        }
        JsonObject f = r.params.deepCopy();
        f.addProperty("createTime", Store.now());
        st.insert("feedback", f, "id");
        return Json.ok("感谢您的反馈", null);
    }
}
