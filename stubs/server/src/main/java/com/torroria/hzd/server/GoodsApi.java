package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Goods sources (requirements): published, modified, listed, taken off, cancelled, marked as
 * often-sent; and the goods types a shipper picks from (the seed's plus the shipper's own).
 * A source keeps every field the publish body sent, under the same names, plus id/reqId/
 * requirementNum, fbzId, state ("0" listed, "1" given to a driver, "2" done, "3" taken off or
 * cancelled), createDate2 (ms) and counters. Publishing needs a certified shipper (state "2").
 */
final class GoodsApi {

    private GoodsApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> publish(st, r), "requirement/publishReq", "requirement/publishGoods");
        s.route(r -> modify(st, r), "requirement/modifyReq", "requirement/fbz/updateReq");
        s.route(r -> one(st, r), "requirement/fbz/getReq");
        s.route(r -> detail(st, r), "order/orderRequirement/queryRequirementDetail");
        s.route(r -> withBids(st, r), "requirement/fbz/reqAndBid");
        s.route(r -> waybills(st, r), "requirement/fbzWaybillList");
        s.route(r -> list(st, r, false), "order/orderRequirement/queryOrderList", "requirement/fbzReqList",
                "order/orderRequirement/queryReqList");
        s.route(r -> list(st, r, true), "order/orderRequirement/queryOrderListOftenReq");
        s.route(r -> setState(st, r.first("reqId", "requirmentNum", "requirementNum"), r.first("state"), r),
                "order/orderRequirement/takeOffReq");
        s.route(r -> setState(st, r.first("reqId", "id"), "3", r), "requirement/cancelReq");
        s.route(r -> checkEdit(st, r), "requirement/checkReqEdit");
        s.route(r -> often(st, r), "requirement/editFrequentSource");
        s.route(r -> departures(st, r), "requirement/updateDepartureNums");
        s.route(r -> typesFlat(st, r), "user/fbz/goodstype/get");
        s.route(r -> typesHotAdd(st, r), "user/fbz/goodstype/list");
        s.route(r -> addType(st, r), "user/fbz/goodstype/add");
        s.route(r -> delType(st, r), "user/fbz/goodstype/del");
    }

    static JsonObject req(Store st, String id) {
        return st.find("goods", "id", id);
    }

    static JsonElement publish(Store st, Req r) {
        JsonObject user = st.user(r.first("fbzId", "userId"));
        if (user == null) {
            return Json.fail("请先登录");
        }
        if (!"2".equals(Json.str(user, "state"))) {
            return Json.fail("请先完成实名认证");
        }
        if (r.str("startAddress").isEmpty() || r.str("arriveAddress").isEmpty()) {
            return Json.fail("请选择起始地和目的地");
        }
        JsonObject old = req(st, r.str("id"));
        if (old != null && Json.str(old, "fbzId").equals(Json.str(user, "id"))) {
            // The modify form sends the source's id: that source changes.
            return modify(st, r);
        }
        JsonObject g = r.params.deepCopy();
        String id = st.nextId();
        g.addProperty("id", id);
        g.addProperty("reqId", id);
        g.addProperty("requirementNum", id);
        g.addProperty("fbzId", Json.str(user, "id"));
        g.addProperty("state", "0");
        if (Json.str(g, "carType").isEmpty()) {
            // No truck type asked for: any will do.
            g.addProperty("carType", "不限");
        }
        g.addProperty("createDate", Store.now());
        g.addProperty("createDate2", System.currentTimeMillis());
        g.addProperty("bidCount", 0);
        g.addProperty("browseCount", 0);
        g.addProperty("confirmCyzCnt", 0);
        g.addProperty("settOrderNums", 0);
        g.addProperty("invoiceState", "0");
        if (!g.has("isOftenReq")) {
            g.addProperty("isOftenReq", "0");
        }
        if (Json.str(g, "delayTime").isEmpty() && ("1".equals(Json.str(g, "priceType")) || "2".equals(Json.str(g, "priceType")))) {
            // The latest day to pay the freight, when the publish named none (a commodity source):
            // the loading day, as the publish form itself first sets it.
            g.addProperty("delayTime", Json.str(g, "loadingTime"));
        }
        describe(g);
        st.insert("goods", g, "id");
        String cyzId = r.str("cyzId");
        if (!cyzId.isEmpty() && st.find("drivers", "cyzId", cyzId) != null) {
            OrderApi.create(st, g, st.find("drivers", "cyzId", cyzId));
        }
        MiscApi.message(st, Json.str(user, "id"), "1", "货源发布成功",
                Json.str(g, "startAddress") + " → " + Json.str(g, "arriveAddress") + " 的货源已发布");
        JsonObject answer = Json.ok("发布成功", Json.obj("id", id, "reqId", id, "requirementNum", id));
        // PublishResult reads the new id beside state and message
        answer.addProperty("reqId", id);
        return answer;
    }

    /**
     * The list rows' display names, from what the publish body sent (the commodity form sends its
     * goodsName and weight itself).
     */
    private static void describe(JsonObject g) {
        g.addProperty("goodsName", Json.str(g, Json.str(g, "goodsType").isEmpty() ? "goodsName" : "goodsType"));
        // A bulk source sends its number of trucks as weight (text); else it is the tons, as a number.
        if (!g.has("weight") || g.get("weight").getAsJsonPrimitive().isNumber()) {
            g.remove("weight");
            if (!Json.str(g, "goodsNumTon").isEmpty()) {
                g.addProperty("weight", Double.parseDouble(Json.str(g, "goodsNumTon")));
            }
        }
        g.addProperty("goodsWeightDes", Json.str(g, "goodsNumTon").isEmpty() ? Json.str(g, "goodsNumCube") : Json.str(g, "goodsNumTon"));
        g.addProperty("goodsWeightUnit", Json.str(g, "goodsNumTon").isEmpty() ? "方" : "吨");
        g.addProperty("carLenghtDes", Json.str(g, "carLength"));
        String unit = "1".equals(Json.str(g, "priceUnit")) ? "吨" : "2".equals(Json.str(g, "priceUnit")) ? "方" : "趟";
        g.addProperty("priceUnitShow", unit);
        g.addProperty("priceDes", Json.str(g, "price").isEmpty() ? "电议" : Json.str(g, "price") + "元/" + unit);
    }

    private static JsonElement modify(Store st, Req r) {
        JsonObject g = req(st, r.first("id", "reqId", "requirementNum"));
        if (g == null) {
            return Json.fail("货源不存在");
        }
        if (!"0".equals(Json.str(g, "state"))) {
            return Json.fail("货源已成交，不能修改");
        }
        for (String k : r.params.keySet()) {
            if (!k.equals("id") && !k.equals("reqId") && !k.equals("fbzId") && !k.equals("state")) {
                g.add(k, r.params.get(k));
            }
        }
        describe(g);
        return Json.ok("修改成功", Json.obj("id", Json.str(g, "id"), "reqId", Json.str(g, "id")));
    }

    private static JsonElement one(Store st, Req r) {
        JsonObject g = req(st, r.first("reqId", "id", "requirementNum"));
        if (g == null) {
            return Json.fail("货源不存在");
        }
        g.addProperty("browseCount", g.get("browseCount").getAsInt() + 1);
        JsonObject a = Json.ok(g);
        // The older edit form reads the source under "req", beside state.
        a.add("req", g);
        return a;
    }

    /** GoodsDetailBean: the source as the detail screens read it (see {@link #shown}). */
    private static JsonElement detail(Store st, Req r) {
        JsonObject a = (JsonObject) one(st, r);
        if (a.get("data") != null && a.get("data").isJsonObject()) {
            a.add("data", shown(a.getAsJsonObject("data")));
        }
        return a;
    }

    /** A copy of the source with its state as requirementState and the amounts the details parse 0 when not given. */
    static JsonObject shown(JsonObject g) {
        if (g == null) {
            return null;
        }
        JsonObject d = g.deepCopy();
        d.addProperty("requirementState", Json.str(d, "state"));
        for (String k : new String[]{"goodsNumTon", "goodsNumCube", "insurancePrice"}) {
            if (Json.str(d, k).isEmpty()) {
                d.addProperty(k, 0);
            }
        }
        return d;
    }

    /**
     * SourceDetailModel, on top beside state and message: the source (req), the orders made from
     * it (as bids) and whether all of them that were not cancelled are done and paid.
     */
    private static JsonElement withBids(Store st, Req r) {
        JsonObject g = req(st, r.first("reqId", "id"));
        if (g == null) {
            return Json.fail("货源不存在");
        }
        List<JsonObject> orders = st.where("orders", "reqId", Json.str(g, "id"));
        boolean settled = false;
        for (JsonObject o : orders) {
            String state = Json.str(o, "freightState");
            if (!"3".equals(state)) {
                settled = "2".equals(state) && "2".equals(Json.str(o, "settlePayState"));
                if (!settled) {
                    break;
                }
            }
        }
        JsonObject a = Json.ok(null);
        a.add("req", g);
        a.add("bidList", Json.array(orders));
        a.addProperty("dzAllOrderIsSettled", settled);
        return a;
    }

    private static List<JsonObject> mine(Store st, Req r) {
        return st.where("goods", "fbzId", r.first("fbzId", "userId"));
    }

    /**
     * WayBillListModel: rows on top. type 1 sending (listed or given to a driver), 2 history (done,
     * taken off), 3 often sent; startAddress and arriveAddress filter; order "asc" lists the oldest
     * first (else the newest).
     */
    private static JsonElement waybills(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        int type = r.num("type", 1);
        for (JsonObject g : mine(st, r)) {
            String state = Json.str(g, "state");
            boolean in = type == 3 ? "1".equals(Json.str(g, "isOftenReq"))
                    : type == 2 ? ("2".equals(state) || "3".equals(state))
                    : ("0".equals(state) || "1".equals(state));
            if (in && matches(g, "startAddress", r.str("startAddress")) && matches(g, "arriveAddress", r.str("arriveAddress"))) {
                rows.add(g);
            }
        }
        if ("asc".equals(r.str("order"))) {
            Collections.reverse(rows);
        }
        JsonObject page = Json.page(rows, r.num("page", 1), r.num("rows", 20));
        JsonObject o = Json.ok(page);
        o.add("rows", page.get("rows"));
        o.add("total", page.get("total"));
        return o;
    }

    private static boolean matches(JsonObject g, String field, String want) {
        return want.isEmpty() || Json.str(g, field).contains(want);
    }

    /** GoodsListResult and the like: data.rows of the shipper's sources in a state (none: all). */
    private static JsonElement list(Store st, Req r, boolean oftenOnly) {
        List<JsonObject> rows = new ArrayList<>();
        String search = r.str("searchStr");
        for (JsonObject g : mine(st, r)) {
            if (oftenOnly && !"1".equals(Json.str(g, "isOftenReq"))) {
                continue;
            }
            // State 4 is the app's 发货中: the sources still out, listed (0) or given to a driver (1).
            String state = r.str("state");
            if ("4".equals(state) ? !"0".equals(Json.str(g, "state")) && !"1".equals(Json.str(g, "state"))
                    : !state.isEmpty() && !state.equals(Json.str(g, "state"))) {
                continue;
            }
            if (!search.isEmpty() && !(Json.str(g, "startAddress") + Json.str(g, "arriveAddress") + Json.str(g, "goodsType")).contains(search)) {
                continue;
            }
            JsonObject row = g.deepCopy();
            row.addProperty("requirementState", Json.str(g, "state"));
            // The rows' publish time and the drivers given the source (its orders).
            row.addProperty("createTime", Json.str(g, "createDate"));
            row.addProperty("sbidCount", st.where("orders", "reqId", Json.str(g, "id")).size());
            rows.add(row);
        }
        int page = r.num("pageNum", r.num("page", 1));
        int size = r.num("pageSize", r.num("rows", 20));
        return Json.ok(Json.page(rows, page, size));
    }

    private static JsonElement setState(Store st, String id, String state, Req r) {
        JsonObject g = req(st, id);
        if (g == null) {
            return Json.fail("货源不存在");
        }
        if (state.isEmpty()) {
            return Json.fail("缺少状态");
        }
        if ("3".equals(state) && "1".equals(Json.str(g, "state"))) {
            return Json.fail("货源已成交，请先取消订单");
        }
        g.addProperty("state", state);
        return Json.ok("操作成功", null);
    }

    private static JsonElement checkEdit(Store st, Req r) {
        JsonObject g = req(st, r.first("reqId", "id"));
        if (g == null) {
            return Json.fail("货源不存在");
        }
        return "0".equals(Json.str(g, "state")) ? Json.ok("可以修改", true) : Json.fail("货源已成交，不能修改");
    }

    /** {reqId, type}: type 1 keeps it as often sent, 0 drops it. */
    private static JsonElement often(Store st, Req r) {
        JsonObject g = req(st, r.first("reqId", "id"));
        if (g == null) {
            return Json.fail("货源不存在");
        }
        g.addProperty("isOftenReq", r.num("type", 1) == 0 ? "0" : "1");
        return Json.ok("设置成功", null);
    }

    private static JsonElement departures(Store st, Req r) {
        JsonObject g = req(st, r.first("reqId", "id"));
        if (g == null) {
            return Json.fail("货源不存在");
        }
        g.addProperty("departureNums", r.str("departureNums"));
        return Json.ok("修改成功", null);
    }

    /** The types a shipper sees: the seed's (custom 0) and the shipper's own (custom 1). */
    private static List<JsonObject> types(Store st, String fbzId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.table("goodsTypes")) {
            String owner = Json.str(t, "fbzId");
            if (owner.isEmpty() || owner.equals(fbzId)) {
                out.add(t);
            }
        }
        return out;
    }

    /** FreightAPI's GoodsTypeListResult: data [{id, typeName, custom}]. */
    private static JsonElement typesFlat(Store st, Req r) {
        return Json.ok(Json.array(types(st, r.first("fbzId", "userId"))));
    }

    /** The publish module's GoodsTypeListResult: data {hot: seed types, add: the shipper's}, each {id, goodsType}. */
    private static JsonElement typesHotAdd(Store st, Req r) {
        JsonArray hot = new JsonArray();
        JsonArray add = new JsonArray();
        for (JsonObject t : types(st, r.first("fbzId", "userId"))) {
            ("0".equals(Json.str(t, "custom")) ? hot : add).add(t);
        }
        return Json.ok(Json.obj("hot", hot, "add", add));
    }

    private static JsonElement addType(Store st, Req r) {
        String fbzId = r.first("fbzId", "userId");
        String name = r.first("goodsType", "typeName");
        if (st.user(fbzId) == null) {
            return Json.fail("请先登录");
        }
        if (name.isEmpty()) {
            return Json.fail("请输入类型");
        }
        for (JsonObject t : types(st, fbzId)) {
            if (name.equals(Json.str(t, "typeName"))) {
                return Json.fail("该类型已存在");
            }
        }
        JsonObject t = Json.obj("id", Integer.parseInt(st.nextId()), "typeName", name, "goodsType", name,
                "custom", 1, "fbzId", fbzId);
        st.table("goodsTypes").add(t);
        return Json.ok("添加成功", t);
    }

    private static JsonElement delType(Store st, Req r) {
        JsonObject t = st.find("goodsTypes", "id", r.str("id"));
        if (t == null || "0".equals(Json.str(t, "custom"))) {
            return Json.fail("该类型不能删除");
        }
        st.table("goodsTypes").remove(t);
        return Json.ok("删除成功", null);
    }
}
