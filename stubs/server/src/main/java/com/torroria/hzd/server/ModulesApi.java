package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The feature modules' calls that the other handlers don't serve: freight-collect payees, the
 * publish checks and choices (unpaid orders, settlement ways, tax rates, insurance products, the
 * drivers to publish to, legal person), comments on drivers, and the orders of a whole-truck
 * source with their reject and receipt-code calls. State lives in the Store like the rest.
 */
final class ModulesApi {

    private ModulesApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> searchPerson(st, r), "user/fbz/collect/searchPerson");
        s.route(r -> payees(st, r), "user/fbz/collect/list");
        s.route(r -> addPayee(st, r), "user/fbz/collect/add");
        s.route(r -> delPayee(st, r), "user/fbz/collect/del");
        s.route(r -> cheReq(st, r), "requirement/cheReq");
        s.route(r -> publishMessage(st, r), "requirement/publishReqMsg");
        s.route(r -> settles(st, r), "settle/getUserApplySettles");
        s.route(r -> Json.obj("state", "0", "message", "操作成功", "taxRateListList", Json.array(st.table("taxRates"))),
                "system/code/getTaxRateList");
        s.route(r -> Json.obj("state", 0, "message", "操作成功", "lkproducts", Json.array(st.table("lkproducts"))),
                "insure/getLkproducts");
        s.route(r -> cyzList(st, r), "user/cyz/getCyzList");
        s.route(r -> saveLegal(st, r), "user/fbz/saveLegalInfo");
        s.route(r -> comment(st, r), "order/comment/v1/comment");
        s.route(r -> labels(st), "order/sysDictionary/getCommentLabel");
        s.route(r -> dzBids(st, r), "requirement/fbz/getDzBid");
        s.route(r -> reject(st, r), "order/fbz/rejectBid");
        s.route(r -> new JsonPrimitive(OrderApi.order(st, r) == null ? 0 : 1), "order/fbz/pushPayMessages");
        s.route(r -> bids(st, r), "order/orderRequirementBid/listOrderRequirementBidByRequirementNum");
    }

    /** A driver as the payee rows show him. */
    private static JsonObject person(JsonObject d) {
        String state = Json.str(d, "state");
        return Json.obj("cyzId", Json.str(d, "cyzId"), "name", Json.str(d, "cyzName"), "tel", Json.str(d, "tel"),
                "headPortrait", Json.str(d, "headPortrait"), "state", state.isEmpty() ? 0 : Integer.parseInt(state),
                "license", Json.str(d, "license"), "vlength", Json.str(d, "carLength"), "carLoad", Json.str(d, "carLoad"));
    }

    private static JsonElement searchPerson(Store st, Req r) {
        String mobile = r.first("mobile", "tel");
        if (mobile.isEmpty()) {
            return Json.fail("请输入搜索内容");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : st.table("drivers")) {
            if (Json.str(d, "tel").contains(mobile)) {
                rows.add(person(d));
            }
        }
        return Json.ok(Json.obj("rows", Json.array(rows)));
    }

    /** The shipper's payees, each with what his orders for this shipper come to. */
    private static JsonElement payees(Store st, Req r) {
        String fbzId = r.first("fbzId", "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.where("payees", "fbzId", fbzId)) {
            JsonObject d = st.find("drivers", "cyzId", Json.str(p, "cyzId"));
            if (d == null) {
                continue;
            }
            JsonObject row = person(d);
            row.addProperty("id", Json.str(p, "id"));
            BigDecimal total = BigDecimal.ZERO;
            int all = 0;
            int ongoing = 0;
            for (JsonObject o : st.where("orders", "fbzId", fbzId)) {
                if (Json.str(d, "cyzId").equals(Json.str(o, "cyzId"))) {
                    all++;
                    String state = Json.str(o, "freightState");
                    if ("0".equals(state) || "1".equals(state)) {
                        ongoing++;
                    }
                    if ("2".equals(state)) {
                        total = total.add(new BigDecimal(Json.str(o, "payTotal").isEmpty() ? "0" : Json.str(o, "payTotal")));
                    }
                }
            }
            row.addProperty("totalFreight", total.toPlainString());
            row.addProperty("totalNum", all);
            row.addProperty("totalIngNum", ongoing);
            rows.add(row);
        }
        return Json.ok(Json.obj("rows", Json.array(rows)));
    }

    private static JsonElement addPayee(Store st, Req r) {
        String fbzId = r.first("fbzId", "userId");
        String cyzId = r.first("receiverId", "cyzId");
        if (st.user(fbzId) == null) {
            return Json.fail("请先登录");
        }
        if (st.find("drivers", "cyzId", cyzId) == null) {
            return Json.fail("司机不存在");
        }
        for (JsonObject p : st.where("payees", "fbzId", fbzId)) {
            if (cyzId.equals(Json.str(p, "cyzId"))) {
                return Json.fail("该代收人已添加");
            }
        }
        st.insert("payees", Json.obj("fbzId", fbzId, "cyzId", cyzId, "createTime", Store.now()), "id");
        return Json.ok("添加成功", null);
    }

    private static JsonElement delPayee(Store st, Req r) {
        String fbzId = r.first("fbzId", "userId");
        JsonObject p = st.find("payees", "id", r.str("id"));
        if (p == null || !fbzId.equals(Json.str(p, "fbzId"))) {
            return Json.fail("代收人不存在");
        }
        st.table("payees").remove(p);
        return Json.ok("删除成功", null);
    }

    /** {userId}: a shipper with a done order still unpaid may not publish more until he pays. */
    private static JsonElement cheReq(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("请先登录");
        }
        for (JsonObject o : st.where("orders", "fbzId", userId)) {
            if ("2".equals(Json.str(o, "freightState")) && !"2".equals(Json.str(o, "settlePayState"))) {
                return Json.fail("您还有未进行支付的订单");
            }
        }
        return Json.ok("可以发货", null);
    }

    /**
     * The message call after a publish: for a source already stored (its id sent) the drivers are
     * told and nothing new is stored; a body without one is published as a new source.
     */
    private static JsonElement publishMessage(Store st, Req r) {
        JsonObject g = GoodsApi.req(st, r.first("id", "reqId"));
        if (g == null) {
            return GoodsApi.publish(st, r);
        }
        JsonObject a = Json.ok("已通知司机", Json.obj("id", Json.str(g, "id"), "reqId", Json.str(g, "id")));
        a.addProperty("reqId", Json.str(g, "id"));
        return a;
    }

    /** ApplyBalanceQuery {companyId}: the settlement ways the shipper applied for, as 结算申请 files them. */
    private static JsonElement settles(Store st, Req r) {
        return Json.ok(Json.array(st.where("settleWayApplies", "userId", r.first("userId", "fbzId", "companyId"))));
    }

    /** CyzInfoModel: data is the list of drivers (of an area, when one is given). */
    private static JsonElement cyzList(Store st, Req r) {
        String me = r.first("fbzId", "userId");
        String city = r.first("city", "zones");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : st.table("drivers")) {
            if (!city.isEmpty() && !Json.str(d, "city").contains(city) && !Json.str(d, "tel").contains(city)) {
                continue;
            }
            rows.add(Json.obj("id", Json.str(d, "cyzId"), "name", Json.str(d, "cyzName"), "tel", Json.str(d, "tel"),
                    "photo_url", Json.str(d, "headPortrait"), "license", Json.str(d, "license"),
                    "vlength", Json.str(d, "carLength"), "car_load", Json.str(d, "carLoad"),
                    "isfollow", OrderApi.isFollowed(st, me, Json.str(d, "cyzId")) ? 1 : 0));
        }
        int size = Math.max(1, r.num("pageSize", 20));
        int from = (Math.max(1, r.num("pageNum", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            page.add(rows.get(i));
        }
        return Json.obj("state", "0", "message", "操作成功", "data", page);
    }

    private static JsonElement saveLegal(Store st, Req r) {
        JsonObject user = st.user(r.first("userId", "fbzId"));
        if (user == null) {
            return Json.fail("用户不存在");
        }
        if (r.str("legalName").isEmpty() || r.str("legalIdNo").isEmpty()) {
            return Json.fail("请填写法人姓名和身份证号");
        }
        user.addProperty("legalName", r.str("legalName"));
        user.addProperty("legalIdNo", r.str("legalIdNo"));
        return Json.ok("保存成功", null);
    }

    /** A comment on the driver of a done order of the shipper's, once; noName "1" keeps it anonymous. */
    private static JsonElement comment(Store st, Req r) {
        JsonObject o = st.find("orders", "freightNum", r.first("freightNum", "bidId"));
        if (o == null || !Json.str(o, "fbzId").equals(r.str("fbzId"))) {
            return Json.fail("订单不存在");
        }
        if (!"2".equals(Json.str(o, "freightState"))) {
            return Json.fail("订单未完成，不能评价");
        }
        if ("1".equals(Json.str(o, "fbzComment"))) {
            return Json.fail("该订单已评价");
        }
        if (r.str("comment").isEmpty()) {
            return Json.fail("请输入评价内容");
        }
        st.insert("comments", Json.obj("freightNum", Json.str(o, "freightNum"), "fbzId", r.str("fbzId"),
                "cyzId", Json.str(o, "cyzId"), "comment", r.str("comment"), "score", r.dbl("score", 0),
                "noName", r.str("noName"), "createTime", Store.now()), "id");
        o.addProperty("fbzComment", 1);
        return Json.ok("评价成功", null);
    }

    private static JsonElement labels(Store st) {
        JsonObject l = st.table("commentLabels").isEmpty() ? new JsonObject() : st.table("commentLabels").get(0);
        return Json.ok(l);
    }

    /** The orders of a whole-truck source in the tab asked (type: 0 all, 1 to load, 2-3 on the way, 4 to pay, 5 done). */
    private static JsonElement dzBids(Store st, Req r) {
        int type = r.num("type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.where("orders", "reqId", r.first("reqId", "id"))) {
            String state = Json.str(o, "freightState");
            boolean in = type == 0
                    || (type == 1 && "0".equals(state))
                    || ((type == 2 || type == 3) && "1".equals(state))
                    || (type == 4 && "2".equals(state) && !"2".equals(Json.str(o, "settlePayState")))
                    || (type == 5 && "2".equals(state));
            if (in) {
                JsonObject row = o.deepCopy();
                row.addProperty("id", Json.str(o, "freightNum"));
                row.addProperty("cyzLicense", Json.str(o, "license"));
                rows.add(row);
            }
        }
        return Json.obj("state", "0", "message", "操作成功", "dzbidList", Json.array(rows));
    }

    /** Rejects the goods of an order on its way (the order is cancelled and its source listed again). */
    private static JsonElement reject(Store st, Req r) {
        JsonObject o = OrderApi.order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (!"1".equals(Json.str(o, "freightState"))) {
            return Json.fail("订单当前状态不能拒收");
        }
        if (r.str("message").isEmpty()) {
            return Json.fail("请输入原因");
        }
        o.addProperty("freightState", "3");
        o.addProperty("state", "3");
        o.addProperty("rejectReason", r.str("message"));
        JsonObject g = GoodsApi.req(st, Json.str(o, "reqId"));
        if (g != null) {
            g.addProperty("state", "0");
        }
        return Json.ok("已拒收", null);
    }

    /** BidResult: bidState "0" the drivers' quotes not taken, "2" the drivers chosen (the source's orders). */
    private static JsonElement bids(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        if ("0".equals(r.str("bidState"))) {
            for (JsonObject q : st.where("quotes", "reqId", r.first("requirementNum", "reqId"))) {
                if ("0".equals(Json.str(q, "bidState"))) {
                    rows.add(q);
                }
            }
        } else if ("2".equals(r.str("bidState"))) {
            for (JsonObject o : st.where("orders", "reqId", r.first("requirementNum", "reqId"))) {
                JsonObject d = st.find("drivers", "cyzId", Json.str(o, "cyzId"));
                rows.add(Json.obj("id", Json.str(o, "freightNum"), "cyzId", Json.str(o, "cyzId"),
                        "cyzName", Json.str(o, "cyzName"), "cyzTel", Json.str(o, "cyzTel"),
                        "carType", d == null ? "" : Json.str(d, "carType"),
                        "carLength", d == null ? "" : Json.str(d, "carLength").replace("米", ""),
                        "carLoad", d == null ? "" : Json.str(d, "carLoad"),
                        "priceTotal", Json.str(o, "payTotal"), "payTotal", Json.str(o, "price"),
                        "priceUnit", Json.str(o, "priceUnit"), "goodsNum", Json.str(o, "goodsNumTon")));
            }
        }
        JsonObject page = Json.page(rows, r.num("pageNum", 1), r.num("pageSize", 20));
        return Json.obj("state", "0", "message", "操作成功", "data", page);
    }
}
