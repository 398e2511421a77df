package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders (waybills) and the drivers they go to. An order is made when a source is published to an
 * appointed driver (cyzId) or a driver is chosen for it (chooseCyz with bidId = the source's id
 * and the driver's cyzId). freightState: "0" waiting to load, "1" in transport, "2" done,
 * "3" cancelled. The drivers come from the seed (the driver app is not part of this project).
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> list(st, r), "order/orderFreight/fbzQueryFreightList", "order/fbz/allOrder",
                "order/fbz/executeOrder", "order/fbz/fbzBidInformation");
        s.route(r -> detail(st, r), "order/orderFreight/queryFreightDetail");
        s.route(r -> bidDetail(st, r), "order/fbz/bidDetail");
        s.route(r -> change(st, r, "0", "3", "订单已取消"), "order/orderFreight/cancelOrder");
        s.route(r -> change(st, r, "1", "2", "已确认收货"), "order/orderFreight/fbzConfirmGoods");
        s.route(r -> choose(st, r), "order/fbz/chooseCyz", "order/fbz/chooseCyzOther",
                "order/orderFreight/prepayFbzChooseCyz");
        s.route(r -> receiptCode(st, r), "order/orderFreight/sendReceiptCode");
        s.route(r -> drivers(st, r), "cyz/cyz/queryCarListByCity", "user/cyz/getCarByCityNew",
                "fbz/follow/v1/queryCyzList", "user/cyz/getTelUser");
        s.route(r -> driver(st, r), "cyz/cyz/getCyzInfoByCyzId", "user/cyz/detailInfo");
        s.route(r -> follow(st, r), "follow/follow", "fbz/follow/v1/attention");
        s.route(r -> Json.ok(isFollowed(st, r.first("attentionId", "followId", "fbzId"), r.first("followed", "followedId", "cyzId"))),
                "fbz/follow/v1/isAttention");
    }

    /** Makes the order of a source for a driver; the source counts as given to a driver. */
    static JsonObject create(Store st, JsonObject goods, JsonObject driver) {
        String num = st.nextId();
        JsonObject o = Json.obj("freightNum", num, "orderNo", num, "bidId", num, "id", num,
                "reqId", Json.str(goods, "id"), "fbzId", Json.str(goods, "fbzId"),
                "cyzId", Json.str(driver, "cyzId"), "cyzName", Json.str(driver, "cyzName"),
                "cyzTel", Json.str(driver, "tel"), "license", Json.str(driver, "license"),
                "freightState", "0", "state", "0", "settlePayState", "0", "premiumState", "0",
                "createTime", Store.now());
        for (String k : new String[]{"startProvince", "startDistrict", "startAddress", "arriveProvince",
                "arriveDistrict", "arriveAddress", "goodsType", "goodsNumTon", "goodsNumCube", "carLength",
                "carLengthMax", "priceType", "price", "priceUnit", "feeAgent"}) {
            o.addProperty(k, Json.str(goods, k));
        }
        o.addProperty("reqCarType", Json.str(goods, "carType"));
        o.addProperty("payTotal", Json.str(goods, "price").isEmpty() ? "0" : Json.str(goods, "price"));
        o.addProperty("total", Json.str(o, "payTotal"));
        goods.addProperty("state", "1");
        goods.addProperty("confirmCyzCnt", 1);
        MiscApi.message(st, Json.str(goods, "fbzId"), "1", "已生成订单",
                "订单" + num + "已派给" + Json.str(driver, "cyzName") + "，等待装货");
        return st.insert("orders", o, "freightNum");
    }

    static JsonObject order(Store st, Req r) {
        String id = r.first("freightNum", "bidId", "orderNo", "id");
        JsonObject o = st.find("orders", "freightNum", id);
        return o != null ? o : st.find("orders", "bidId", id);
    }

    /** FreightReq {fbzId, freightState, pageNum, pageSize}: data.rows. */
    private static JsonElement list(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.where("orders", "fbzId", r.first("fbzId", "userId"))) {
            String want = r.path.endsWith("executeOrder") ? "1" : r.str("freightState");
            if (want.isEmpty() || want.equals(Json.str(o, "freightState"))) {
                rows.add(o);
            }
        }
        return Json.ok(Json.page(rows, r.num("pageNum", r.num("page", 1)), r.num("pageSize", r.num("rows", 20))));
    }

    /** OrderDetailResult: data {orderFreight, requirement, cyzInfo, ofcList, abnormalRecords}. */
    private static JsonElement detail(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        JsonObject d = new JsonObject();
        d.add("orderFreight", o);
        d.add("requirement", GoodsApi.req(st, Json.str(o, "reqId")));
        d.add("cyzInfo", st.find("drivers", "cyzId", Json.str(o, "cyzId")));
        d.add("ofcList", new JsonArray());
        d.add("abnormalRecords", new JsonArray());
        return Json.ok(d);
    }

    /** OrderDetailModel is flat: bidDetail on top, beside state and message. */
    private static JsonElement bidDetail(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        JsonObject bid = o.deepCopy();
        // the detail screens read the order's state as orderState: 1 to load and pay, 3 on its
        // way (waiting for receipt), 4 done, 6 cancelled
        String state = Json.str(o, "freightState");
        bid.addProperty("orderState", "0".equals(state) ? 1 : "1".equals(state) ? 3 : "2".equals(state) ? 4 : 6);
        bid.addProperty("cyzLicense", Json.str(o, "license"));
        bid.addProperty("goodsName", Json.str(o, "goodsType"));
        bid.addProperty("bidTime", Json.str(o, "createTime"));
        bid.addProperty("total", Json.str(o, "payTotal"));
        JsonObject agent = st.find("drivers", "cyzId", Json.str(o, "feeAgent"));
        bid.addProperty("feeAgentName", agent == null ? "" : Json.str(agent, "cyzName"));
        JsonObject a = Json.ok(bid);
        a.add("bidDetail", bid);
        return a;
    }

    private static JsonElement change(Store st, Req r, String from, String to, String done) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        String state = Json.str(o, "freightState");
        if (!state.equals(from) && !("2".equals(to) && "0".equals(state))) {
            return Json.fail("订单当前状态不能进行此操作");
        }
        o.addProperty("freightState", to);
        o.addProperty("state", to);
        JsonObject g = GoodsApi.req(st, Json.str(o, "reqId"));
        if ("2".equals(to)) {
            o.addProperty("completeTime", System.currentTimeMillis());
            if (g != null) {
                g.addProperty("state", "2");
            }
        } else if (g != null) {
            g.addProperty("state", "0");
        }
        MiscApi.message(st, Json.str(o, "fbzId"), "1", done, "订单" + Json.str(o, "freightNum") + done);
        return Json.ok(done, null);
    }

    /** Gives a listed source (bidId = its id) to a driver (cyzId or cyzTel). */
    private static JsonElement choose(Store st, Req r) {
        JsonObject g = GoodsApi.req(st, r.first("bidId", "reqId"));
        JsonObject d = st.find("drivers", "cyzId", r.str("cyzId"));
        if (d == null) {
            d = st.find("drivers", "tel", r.str("cyzTel"));
        }
        if (g == null || d == null) {
            return Json.fail("货源或司机不存在");
        }
        if (!"0".equals(Json.str(g, "state"))) {
            return Json.fail("货源已成交");
        }
        return Json.ok("已选定司机", create(st, g, d));
    }

    private static JsonElement receiptCode(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        o.addProperty("sendReceiptCode", "1");
        o.addProperty("receiptCode", String.format("%04d", Math.abs(Json.str(o, "freightNum").hashCode()) % 10000));
        return Json.ok("回单码已发送", null);
    }

    /** DriverResult and the like: data.rows of drivers, by city, truck type/length or phone. */
    private static JsonElement drivers(Store st, Req r) {
        boolean followedOnly = r.path.startsWith("fbz/follow");
        String me = r.first("fbzId", "userId", "followId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : st.table("drivers")) {
            if (followedOnly && !isFollowed(st, me, Json.str(d, "cyzId"))) {
                continue;
            }
            if (!r.str("tel").isEmpty() && !Json.str(d, "tel").contains(r.str("tel"))) {
                continue;
            }
            if (!r.str("city").isEmpty() && !Json.str(d, "city").contains(r.str("city"))) {
                continue;
            }
            if (!r.str("carType").isEmpty() && !Json.str(d, "carType").equals(r.str("carType"))) {
                continue;
            }
            JsonObject c = d.deepCopy();
            c.addProperty("followed", isFollowed(st, me, Json.str(d, "cyzId")) ? 1 : 0);
            rows.add(c);
        }
        return Json.ok(Json.page(rows, r.num("pageNum", r.num("page", 1)), r.num("pageSize", r.num("rows", 20))));
    }

    private static JsonElement driver(Store st, Req r) {
        JsonObject d = st.find("drivers", "cyzId", r.first("cyzId", "id"));
        return d == null ? Json.fail("司机不存在") : Json.ok(d);
    }

    static boolean isFollowed(Store st, String fbzId, String cyzId) {
        for (JsonObject f : st.where("follows", "followId", fbzId)) {
            if (cyzId.equals(Json.str(f, "followedId"))) {
                return true;
            }
        }
        return false;
    }

    /** {followId, followedId, state} or attention(attentionId, followed, state): state 1 follows, 0 stops. */
    private static JsonElement follow(Store st, Req r) {
        String me = r.first("followId", "attentionId");
        String him = r.first("followedId", "followed");
        if (st.user(me) == null || st.find("drivers", "cyzId", him) == null) {
            return Json.fail("用户或司机不存在");
        }
        boolean on = r.num("state", 1) == 1;
        if (on && !isFollowed(st, me, him)) {
            st.insert("follows", Json.obj("followId", me, "followedId", him), "id");
        } else if (!on) {
            for (JsonObject f : st.where("follows", "followId", me)) {
                if (him.equals(Json.str(f, "followedId"))) {
                    st.table("follows").remove(f);
                }
            }
        }
        return Json.ok(on ? "已关注" : "已取消关注", null);
    }
}
