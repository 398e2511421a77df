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
        s.route(r -> operators(st, r), "fbz/fbzOperator/findFbzOptList");
        s.route(r -> addOperator(st, r), "fbz/fbzOperator/insertOperator");
        s.route(r -> st.remove("operators", "optUserId", r.str("optUserId")) ? Json.ok("删除成功", null) : Json.fail("操作员不存在"),
                "fbz/fbzOperator/deleteOperator");
        s.route(r -> employer(st, r), "fbz/fbzOperator/findOptFbzInfo");
        // The bank-card SMS of getSMSVerificationCode (@Url): a code to the shipper's phone.
        s.route(r -> bankSms(st, r), "cpcn/truck/tx2531");
    }

    /** With tel: the registered user to add (search); without: the shipper's operators. Rows {optUserId, optName, optTel, optPhotoUrl}. */
    private static JsonElement operators(Store st, Req r) {
        String fbzId = r.str("fbzId");
        List<JsonObject> rows = new ArrayList<>();
        if (!r.str("tel").isEmpty()) {
            JsonObject u = st.userByTel(r.str("tel"));
            if (u != null && !fbzId.equals(Json.str(u, "id"))) {
                rows.add(Json.obj("optUserId", Json.str(u, "id"), "optName", Json.str(u, "name"),
                        "optTel", Json.str(u, "tel"), "optPhotoUrl", Json.str(u, "photoUrl")));
            }
        } else {
            rows.addAll(st.where("operators", "fbzId", fbzId));
        }
        return Json.ok(Json.array(rows));
    }

    private static JsonElement addOperator(Store st, Req r) {
        JsonObject boss = st.user(r.str("fbzId"));
        JsonObject u = st.user(r.str("optUserId"));
        if (boss == null || u == null || boss == u) {
            return Json.fail("用户不存在");
        }
        if (st.find("operators", "optUserId", Json.str(u, "id")) != null) {
            return Json.fail("该用户已是操作员");
        }
        st.insert("operators", Json.obj("fbzId", Json.str(boss, "id"), "optUserId", Json.str(u, "id"),
                "optName", Json.str(u, "name"), "optTel", Json.str(u, "tel"), "optPhotoUrl", Json.str(u, "photoUrl")), "id");
        message(st, Json.str(u, "id"), "成为操作员", "您已成为" + Json.str(boss, "tel") + "的操作员");
        return Json.ok("添加成功", null);
    }

    /** ShipperDataResult: data {fbzId, fbzName, fbzTel, fbzPhotoUrl}, the shipper the operator works for. */
    private static JsonElement employer(Store st, Req r) {
        JsonObject op = st.find("operators", "optUserId", r.str("optUserId"));
        JsonObject boss = op == null ? null : st.user(Json.str(op, "fbzId"));
        if (boss == null) {
            return Json.fail("您还不是任何发布方的操作员");
        }
        return Json.ok(Json.obj("fbzId", Json.str(boss, "id"), "fbzName", Json.str(boss, "name"),
                "fbzTel", Json.str(boss, "tel"), "fbzPhotoUrl", Json.str(boss, "photoUrl")));
    }

    private static JsonElement bankSms(Store st, Req r) {
        JsonObject u = st.user(r.first("userId", "fbzId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        st.issueCode(Json.str(u, "tel"));
        return Json.ok("验证码已发送", null);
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
