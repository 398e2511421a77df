package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments page of the Mine tab (order/comment/v1/evaluationManage): the comments a shipper
 * gave (evaluateType 1) or drivers gave the shipper (2), each with the route and goods of its
 * order, paged.
 */
final class ScreensApi {

    private ScreensApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> evaluations(st, r), "order/comment/v1/evaluationManage");
    }

    private static JsonElement evaluations(Store st, Req r) {
        String userId = r.str("userId");
        boolean received = "2".equals(r.str("evaluateType"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.where("comments", received ? "toFbzId" : "fbzId", userId)) {
            if (received == Json.str(c, "toFbzId").isEmpty()) {
                continue;
            }
            JsonObject o = st.find("orders", "freightNum", Json.str(c, "freightNum"));
            JsonObject row = Json.obj("commentatorName", commentator(st, c, received),
                    "noName", "1".equals(Json.str(c, "noName")) ? 1 : 0,
                    "score", Json.str(c, "score").isEmpty() ? "0" : Json.str(c, "score"),
                    "comment", Json.str(c, "comment"), "createTime", Json.str(c, "createTime"),
                    "label", c.has("label") ? Json.str(c, "label") : "[]");
            for (String k : new String[]{"startAddress", "goodsType", "priceType", "price"}) {
                row.addProperty(k, o == null ? "" : Json.str(o, k));
            }
            row.addProperty("endAddress", o == null ? "" : Json.str(o, "arriveAddress"));
            row.addProperty("goodsNum", o == null ? "" : Json.str(o, "goodsNumTon"));
            row.addProperty("goodsNumUnit", o == null ? "" : Json.str(o, "priceUnit"));
            rows.add(row);
        }
        return Json.ok(Json.page(rows, r.num("pageNum", 1), r.num("pageSize", 10)));
    }

    private static String commentator(Store st, JsonObject c, boolean received) {
        if (received) {
            JsonObject driver = st.find("drivers", "id", Json.str(c, "cyzId"));
            return driver == null ? "司机" : Json.str(driver, "name");
        }
        JsonObject user = st.user(Json.str(c, "fbzId"));
        return user == null ? "" : Json.str(user, "name");
    }
}
