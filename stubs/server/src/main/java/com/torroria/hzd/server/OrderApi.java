package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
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
        s.route(r -> list(st, r), "order/orderFreight/fbzQueryFreightList");
        s.route(r -> bids(st, r), "order/fbz/allOrder", "order/fbz/executeOrder", "order/fbz/fbzBidInformation",
                "order/fbz/waitForPayOrder");
        s.route(r -> detail(st, r), "order/orderFreight/queryFreightDetail");
        s.route(r -> bidDetail(st, r), "order/fbz/bidDetail");
        s.route(r -> change(st, r, "0", "3", "订单已取消"), "order/orderFreight/cancelOrder");
        s.route(r -> change(st, r, "1", "2", "已确认收货"), "order/orderFreight/fbzConfirmGoods");
        s.route(r -> choose(st, r), "order/fbz/chooseCyz", "order/fbz/chooseCyzOther",
                "order/orderFreight/prepayFbzChooseCyz");
        s.route(r -> receiptCode(st, r), "order/orderFreight/sendReceiptCode");
        s.route(r -> freightChange(st, r), "order/orderFreightChange/addOrderFreightChange");
        s.route(r -> deduct(st, r, r.str("amount"), r.str("reason")), "order/fbz/deduction", "order/fbz/orderDepreciationApply");
        s.route(r -> deduct(st, r, r.num("isDiscount", 0) == 1 ? r.str("lossedAmount") : "0",
                "途耗" + r.str("lossedCount") + "kg"), "order/fbz/dzOrderDepreciation");
        s.route(r -> track(st, r), "order/orderFreight/getGpsTrack");
        s.route(r -> drivers(st, r), "cyz/cyz/queryCarListByCity", "user/cyz/getCarByCityNew",
                "fbz/follow/v1/queryCyzList", "user/cyz/getTelUser");
        s.route(r -> driver(st, r), "user/cyz/detailInfo");
        s.route(r -> driverCard(st, r), "cyz/cyz/getCyzInfoByCyzId");
        s.route(r -> follow(st, r), "follow/follow", "fbz/follow/v1/attention");
        s.route(r -> isAttention(st, r), "fbz/follow/v1/isAttention");
    }

    /** Makes the order of a source for a driver; the source counts as given to a driver. */
    static JsonObject create(Store st, JsonObject goods, JsonObject driver) {
        String num = st.nextId();
        JsonObject o = Json.obj("freightNum", num, "orderNo", num, "bidId", num, "id", num,
                "reqId", Json.str(goods, "id"), "fbzId", Json.str(goods, "fbzId"),
                "cyzId", Json.str(driver, "cyzId"), "cyzName", Json.str(driver, "cyzName"),
                "cyzTel", Json.str(driver, "tel"), "license", Json.str(driver, "license"),
                "freightState", "0", "state", "0", "settlePayState", "0", "premiumState", "0", "fbzComment", "0",
                "createTime", Store.now());
        for (String k : new String[]{"startProvince", "startDistrict", "startAddress", "arriveProvince",
                "arriveDistrict", "arriveAddress", "goodsType", "goodsNumTon", "goodsNumCube", "carLength",
                "carLengthMax", "priceType", "price", "priceUnit", "feeAgent"}) {
            o.addProperty(k, Json.str(goods, k));
        }
        if (!Json.str(goods, "percent").isEmpty()) {
            // the part a part-first order pays first (a number: FreightResultBean reads a double)
            o.addProperty("percent", num(goods, "percent"));
        }
        o.addProperty("reqCarType", Json.str(goods, "carType"));
        o.addProperty("carType", Json.str(driver, "carType"));
        // the freight: the price, times the tons or cubes for a price per ton (priceUnit 1) or cube (2)
        String unit = Json.str(goods, "priceUnit");
        double amount = "1".equals(unit) ? num(goods, "goodsNumTon") : num(goods, "goodsNumCube");
        o.addProperty("payTotal", "1".equals(unit) || "2".equals(unit)
                ? new BigDecimal(num(goods, "price") * amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                : Json.str(goods, "price").isEmpty() ? "0" : Json.str(goods, "price"));
        o.addProperty("total", Json.str(o, "payTotal"));
        goods.addProperty("state", "1");
        goods.addProperty("confirmCyzCnt", 1);
        MiscApi.message(st, Json.str(goods, "fbzId"), "1", "已生成订单",
                "订单" + num + "已派给" + Json.str(driver, "cyzName") + "，等待装货");
        if ("1".equals(Json.str(goods, "insurance"))) {
            // the insurance ticked on the publish form: its goods value at the premium the form worked out
            PaperApi.file(st, o, Json.str(goods, "goodsValue"), Json.str(goods, "insurancePrice"));
        }
        return st.insert("orders", o, "freightNum");
    }

    static JsonObject order(Store st, Req r) {
        String id = r.first("freightNum", "bidId", "orderNo", "id", "freightId", "orderId");
        JsonObject o = st.find("orders", "freightNum", id);
        return o != null ? o : st.find("orders", "bidId", id);
    }

    /**
     * What the shipper owes on the order now: nothing once paid in full (settlePayState "2");
     * a pay-first order the freight once loaded; a part-first order (priceType "1") its first part
     * (percent) once loaded, the rest when done; a pay-after order the freight when done.
     */
    static BigDecimal owed(JsonObject o) {
        String state = Json.str(o, "freightState");
        String settle = Json.str(o, "settlePayState");
        BigDecimal total = new BigDecimal(num(o, "payTotal")).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal first = total.multiply(new BigDecimal(num(o, "percent"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        boolean partFirst = "1".equals(Json.str(o, "priceType"));
        if ("2".equals(settle) || !("1".equals(state) || "2".equals(state))) {
            return BigDecimal.ZERO;
        }
        if ("1".equals(state)) {
            return !"0".equals(settle) || "2".equals(Json.str(o, "priceType")) ? BigDecimal.ZERO : partFirst ? first : total;
        }
        return partFirst && "1".equals(settle) ? total.subtract(first) : total;
    }

    /** What a payment of the order takes: what it owes now, or, paid before it is due, its whole freight. */
    static BigDecimal payable(JsonObject o) {
        BigDecimal owed = owed(o);
        return owed.signum() > 0 || "2".equals(Json.str(o, "settlePayState")) || "3".equals(Json.str(o, "freightState"))
                ? owed : new BigDecimal(num(o, "payTotal")).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Marks a payment of the order: payType "2" (the pay centre's first part) or the first part of a
     * part-first order on its way pays the first part (settlePayState "1"), "5" the insurance
     * (premiumState "1"), anything else the whole freight ("2").
     */
    static void paid(JsonObject o, String payType) {
        if ("5".equals(payType)) {
            o.addProperty("premiumState", "1");
            return;
        }
        boolean first = "2".equals(payType) || ("1".equals(Json.str(o, "priceType"))
                && "1".equals(Json.str(o, "freightState")) && "0".equals(Json.str(o, "settlePayState")));
        o.addProperty("settlePayState", first ? "1" : "2");
        o.addProperty("fbzPayTime", Store.now());
        if (first || "3".equals(payType)) {
            o.addProperty(first ? "prepaymentTime" : "balanceTime", Store.now());
        }
    }

    /**
     * FreightReq {fbzId, freightState, unloadUrlFlag, pageNum, pageSize}: data.rows. unloadUrlFlag 1
     * keeps the orders whose unloading photos are in (truthUrl); freightState "4" the orders that
     * owe money now. With a cyzId and no shipper, the driver's orders (his trade record on his page).
     */
    private static JsonElement list(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String fbzId = r.first("fbzId", "userId");
        for (JsonObject o : fbzId.isEmpty() ? st.where("orders", "cyzId", r.str("cyzId")) : st.where("orders", "fbzId", fbzId)) {
            String want = r.path.endsWith("executeOrder") ? "1" : r.str("freightState");
            boolean in = "4".equals(want) ? owed(o).signum() > 0 : want.isEmpty() || want.equals(Json.str(o, "freightState"));
            if (in && (!"1".equals(r.str("unloadUrlFlag")) || !Json.str(o, "truthUrl").isEmpty())) {
                rows.add(o);
            }
        }
        return Json.ok(Json.page(rows, r.num("pageNum", r.num("page", 1)), r.num("pageSize", r.num("rows", 20))));
    }

    /**
     * NewOrderListItemResult / OrderListSearchResult: the rows sit in a top-level "bids" beside
     * state and message. executeOrder keeps the orders not yet done; fbzBidInformation filters by searchStr.
     */
    private static JsonElement bids(Store st, Req r) {
        String search = r.str("searchStr");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.where("orders", "fbzId", r.first("fbzId", "userId"))) {
            String state = Json.str(o, "freightState");
            if (r.path.endsWith("executeOrder") && !("0".equals(state) || "1".equals(state))
                    || r.path.endsWith("waitForPayOrder") && owed(o).signum() <= 0) {
                continue;
            }
            JsonObject b = bid(o);
            if (!search.isEmpty() && !(Json.str(b, "orderNo") + Json.str(b, "goodsName") + Json.str(b, "startAndArriveAddr")
                    + Json.str(b, "carLicense")).contains(search)) {
                continue;
            }
            rows.add(b);
        }
        JsonObject page = Json.page(rows, r.num("page", r.num("pageNum", 1)), r.num("rows", r.num("pageSize", 20)));
        JsonObject a = Json.ok(null);
        a.add("bids", page.get("rows"));
        a.add("total", page.get("total"));
        return a;
    }

    /** One order as a row of the order lists (BidsBean). */
    private static JsonObject bid(JsonObject o) {
        String state = Json.str(o, "freightState");
        String unit = Json.str(o, "priceUnit");
        return Json.obj("orderNo", Json.str(o, "freightNum"), "bidId", Json.str(o, "bidId"),
                "goodsName", Json.str(o, "goodsType"),
                "startAndArriveAddr", place(o, "start") + "-" + place(o, "arrive"),
                "carType", Json.str(o, "reqCarType"), "carLen", Json.str(o, "carLength"),
                "carLicense", Json.str(o, "license"), "cyzName", Json.str(o, "cyzName"),
                "accept", Json.str(o, Json.str(o, "goodsNumTon").isEmpty() ? "goodsNumCube" : "goodsNumTon"),
                "unit", unit.isEmpty() ? (Json.str(o, "goodsNumTon").isEmpty() ? "方" : "吨") : unit,
                "totalAddTax", Json.str(o, "payTotal"), "deliverTime", Json.str(o, "createTime"),
                "delayDate", "", "passDate", "", "settleType", Json.str(o, "settleType"),
                "canSupplementInvoice", "0", "invoiceType", 0, "taxRate", 0.0,
                "orderState", orderState(o), "orderStateShow", STATE_SHOW[stateIndex(state)]);
    }

    private static final String[] STATE_SHOW = {"待装货", "运输中", "已完成", "已取消"};

    private static int stateIndex(String freightState) {
        return "1".equals(freightState) ? 1 : "2".equals(freightState) ? 2 : "3".equals(freightState) ? 3 : 0;
    }

    /**
     * The order detail's numeric orderState, by freightState: waiting to load 1 (pay or cancel),
     * in transport 3 (confirm receipt), done 4 (comment), cancelled 0.
     */
    static int orderState(JsonObject o) {
        return new int[]{1, 3, 4, 0}[stateIndex(Json.str(o, "freightState"))];
    }

    private static String place(JsonObject o, String side) {
        String d = Json.str(o, side + "District");
        return d.isEmpty() ? Json.str(o, side + "Address") : d;
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(Json.str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** OrderDetailResult: data {orderFreight, requirement, cyzInfo, ofcList, abnormalRecords}. */
    private static JsonElement detail(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        JsonObject d = new JsonObject();
        d.add("orderFreight", o);
        d.add("requirement", GoodsApi.shown(GoodsApi.req(st, Json.str(o, "reqId"))));
        JsonObject drv = st.find("drivers", "cyzId", Json.str(o, "cyzId"));
        d.add("cyzInfo", drv);
        d.add("carInfo", car(drv, o));
        d.add("ofcList", o.has("ofcList") ? o.get("ofcList") : new JsonArray());
        d.add("abnormalRecords", new JsonArray());
        d.addProperty("sealImgUrl", Pdf.link(r, "order", Json.str(o, "freightNum")));
        return Json.ok(d);
    }

    /** OrderDetailModel is flat: bidDetail on top, beside state and message. */
    private static JsonElement bidDetail(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        JsonObject drv = st.find("drivers", "cyzId", Json.str(o, "cyzId"));
        JsonObject g = GoodsApi.req(st, Json.str(o, "reqId"));
        JsonObject b = Json.obj("id", Json.str(o, "freightNum"), "bidId", Json.str(o, "bidId"),
                "dzType", Json.str(g, "dzType"), "orderState", orderState(o),
                "settleType", Json.str(o, "settleType"), "settlePayState", Json.str(o, "settlePayState"),
                "payTotalType", Json.str(o, "priceType"), "percent", Json.str(o, "percent"),
                "payTotal", num(o, "payTotal"), "postage", 0.0, "fbzTax", 0.0, "total", num(o, "total"),
                "price", num(o, "price"), "goodsValue", num(g, "goodsValue"),
                "bidWeight", num(o, Json.str(o, "goodsNumTon").isEmpty() ? "goodsNumCube" : "goodsNumTon"),
                "lossCount", num(g, "lossCount"), "lossCountT", num(g, "lossCount") / 1000,
                "fbzComment", (int) num(o, "fbzComment"),
                "cyzId", Json.str(o, "cyzId"), "cyzName", Json.str(o, "cyzName"), "cyzTel", Json.str(o, "cyzTel"),
                "cyzLicense", Json.str(o, "license"), "cyzCarType", Json.str(drv, "carType"),
                "cyzCarLength", Json.str(drv, "carLength").replace("米", ""), "cyzCarLoad", num(drv, "carLoad"),
                "cyzScoreInt", 5,
                "goodsName", Json.str(o, "goodsType"),
                "goodsWeightUnit", Json.str(o, "goodsNumTon").isEmpty() ? "方" : "吨",
                "bidTime", Json.str(o, "createTime"), "deliverTime", Json.str(g, "loadingTime"),
                "startAddress", place(o, "start"), "startAddressDetail", Json.str(o, "startAddress"),
                "arriveAddress", place(o, "arrive"), "arriveAddressDetail", Json.str(o, "arriveAddress"));
        double weight = num(b, "bidWeight");
        // what the driver unloaded (truthCount, reported with the unloading photos) against what he loaded
        double truth = Json.str(o, "truthCount").isEmpty() ? weight : num(o, "truthCount");
        JsonObject info = Json.obj("orderState", orderState(o), "originCount", weight, "truthCount", truth,
                "lossCountOfKG", (weight - truth) * 1000, "lossCountOfT", weight - truth);
        JsonObject a = Json.ok(null);
        a.add("bidDetail", b);
        a.add("orderInfo", info);
        // the premium still to pay: that of the policy bought on the order while it waits for payment
        JsonObject policy = st.find("policies", "freightNum", Json.str(o, "freightNum"));
        a.addProperty("insurance_money", policy != null && "1".equals(Json.str(policy, "insuranceStage"))
                ? num(policy, "premium") : num(o, "insurancePrice"));
        a.add("lkproducts", new JsonArray());
        a.addProperty("signSealImgUrl", Pdf.link(r, "order", Json.str(o, "freightNum")));
        // the legacy detail's loss deduction on receipt (exist 0: none)
        a.add("depreciation", o.has("depreciation") ? o.get("depreciation") : Json.obj("exist", 0));
        JsonObject agent = st.find("drivers", "cyzId", Json.str(o, "feeAgent"));
        b.addProperty("feeAgent", Json.str(o, "feeAgent"));
        b.addProperty("feeAgentName", agent == null ? "" : Json.str(agent, "cyzName"));
        // what the legacy order detail reads besides: the source's truck, route and freight parts
        JsonObject me = st.user(Json.str(o, "fbzId"));
        b.addProperty("fbzId", Json.str(o, "fbzId"));
        b.addProperty("fbzName", me == null ? "" : Json.str(me, Json.str(me, "name").isEmpty() ? "tel" : "name"));
        b.addProperty("orderStateShow", STATE_SHOW[stateIndex(Json.str(o, "freightState"))]);
        b.addProperty("carLicense", Json.str(o, "license"));
        b.addProperty("weight", Json.str(b, "bidWeight"));
        b.addProperty("reqType", Json.str(o, "goodsNumTon").isEmpty() ? "1" : "0");
        for (String k : new String[]{"insurance", "carType", "carLength", "carLengthMax", "arriveLimit", "startProvince",
                "arriveProvince"}) {
            b.addProperty(k, Json.str(g, k));
        }
        b.addProperty("distance", Json.str(g, "dist"));
        b.add("freightBeans", g != null && g.has("freightBeans") ? g.get("freightBeans") : new JsonArray());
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
            o.addProperty("completeTime", Store.now());
            if (g != null) {
                g.addProperty("state", "2");
            }
        } else if (g != null) {
            g.addProperty("state", "0");
        }
        MiscApi.message(st, Json.str(o, "fbzId"), "1", done, "订单" + Json.str(o, "freightNum") + done);
        return Json.ok(done, null);
    }

    /**
     * Gives a listed source (bidId = its id) to a driver (cyzId or cyzTel), or takes a driver's quote
     * (bidId = the quote's id): the order's freight is then the quote's.
     */
    private static JsonElement choose(Store st, Req r) {
        JsonObject q = st.find("quotes", "id", r.str("bidId"));
        JsonObject g = GoodsApi.req(st, q != null ? Json.str(q, "reqId") : r.first("bidId", "reqId"));
        JsonObject d = st.find("drivers", "cyzId", q != null ? Json.str(q, "cyzId") : r.str("cyzId"));
        if (d == null) {
            d = st.find("drivers", "tel", r.str("cyzTel"));
        }
        if (g == null || d == null) {
            return Json.fail("货源或司机不存在");
        }
        if (!"0".equals(Json.str(g, "state"))) {
            return Json.fail("货源已成交");
        }
        JsonObject o = create(st, g, d);
        if (q != null) {
            q.addProperty("bidState", "2");
            o.addProperty("payTotal", Json.str(q, "priceTotal"));
            o.addProperty("total", Json.str(q, "priceTotal"));
            o.addProperty("price", Json.str(q, "payTotal"));
        }
        return Json.ok("已选定司机", o);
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

    /**
     * EditFreightReq {orderId, changeAmount, changeDescribe, changeImgUrl}: asks the driver to agree
     * to a new freight; the request heads the order's ofcList (checkState 0 until he answers).
     */
    private static JsonElement freightChange(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        JsonArray changes = o.has("ofcList") ? o.getAsJsonArray("ofcList") : new JsonArray();
        if (changes.size() > 0 && changes.get(0).getAsJsonObject().get("checkState").getAsInt() == 0) {
            return Json.fail("运费修改申请待司机确认");
        }
        if (r.dbl("changeAmount", -1) <= 0) {
            return Json.fail("请输入修改后的运费");
        }
        JsonArray next = new JsonArray();
        next.add(Json.obj("checkState", 0, "changeAmount", r.str("changeAmount"), "orderAmount", Json.str(o, "payTotal"),
                "changeDescribe", r.str("changeDescribe"), "changeImgUrl", r.str("changeImgUrl"), "createTime", Store.now()));
        next.addAll(changes);
        o.add("ofcList", next);
        return Json.ok("申请已提交", null);
    }

    /**
     * Confirms the receipt of an order on its way (orderNo) with a deduction for goods lost or
     * damaged: the amount (at most the freight) comes off the freight and is kept with its reason.
     */
    private static JsonElement deduct(Store st, Req r, String amount, String reason) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (!"1".equals(Json.str(o, "freightState"))) {
            return Json.fail("订单当前状态不能确认收货");
        }
        BigDecimal loss;
        try {
            loss = new BigDecimal(amount.isEmpty() ? "0" : amount);
        } catch (NumberFormatException e) {
            return Json.fail("请输入正确的扣损金额");
        }
        BigDecimal total = new BigDecimal(num(o, "payTotal"));
        if (loss.signum() < 0 || loss.compareTo(total) > 0) {
            return Json.fail("扣损金额不能超过运费");
        }
        o.add("depreciation", Json.obj("exist", 1, "orderAmount", Json.str(o, "payTotal"),
                "amount", loss.toPlainString(), "reason", reason));
        o.addProperty("payTotal", total.subtract(loss).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return change(st, r, "1", "2", "已确认收货");
    }

    /** OrderDriverTrack: the source's start and end (with coordinates) and the driver's track. */
    private static JsonElement track(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        JsonObject g = GoodsApi.req(st, Json.str(o, "reqId"));
        JsonObject d = new JsonObject();
        d.add("freightDetail", Json.obj("requirement", g));
        d.add("gpsTrack", DriverSideApi.track(st, Json.str(o, "freightNum")));
        return Json.ok(d);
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
            String city = r.first("city", "startAddress").replace("市", "");
            if (!city.isEmpty() && !Json.str(d, "city").contains(city)) {
                continue;
            }
            if (!anyOf(r.str("carType"), Json.str(d, "carType").replace("车", ""))
                    || !anyOf(r.str("carLength"), Json.str(d, "carLength").replace("米", ""))) {
                continue;
            }
            // A located request (lat/lon besides 0) gets each driver's distance; with no city
            // named, only the drivers within maxDistance km.
            double lat = r.dbl("lat", r.dbl("latitude", 0));
            double lon = r.dbl("lon", r.dbl("longitude", 0));
            double km = km(lat, lon, num(d, "latitude"), num(d, "longitude"));
            if (city.isEmpty() && (lat != 0 || lon != 0) && km > r.dbl("maxDistance", Double.MAX_VALUE)) {
                continue;
            }
            JsonObject c = d.deepCopy();
            c.addProperty("distance", lat != 0 || lon != 0 ? String.format("%.1f", km) : "");
            c.addProperty("carLength", Json.str(d, "carLength").replace("米", ""));
            c.addProperty("carState", Json.str(d, "state"));
            c.addProperty("score", Json.str(d, "score").isEmpty() ? "0" : Json.str(d, "score"));
            boolean followed = isFollowed(st, me, Json.str(d, "cyzId"));
            c.addProperty("followed", followed ? 1 : 0);
            // The names DriverResult and AroundTruckListResult read: driverName, carLoadWeight,
            // vlength in metres as a number, isFollow, stateShow.
            c.addProperty("driverName", Json.str(d, "cyzName"));
            c.addProperty("carLoadWeight", Json.str(d, "carLoad"));
            c.addProperty("vlength", num(Json.obj("l", Json.str(d, "carLength").replace("米", "")), "l"));
            c.addProperty("isFollow", followed ? 1 : 0);
            c.addProperty("stateShow", "2".equals(Json.str(d, "state")) ? "已认证" : "未认证");
            c.addProperty("registerTime", d.has("registerTime2") ? Store.time(d.get("registerTime2").getAsLong()) : "");
            rows.add(c);
        }
        JsonObject a = Json.ok(Json.page(rows, r.num("pageNum", r.num("page", 1)), r.num("pageSize", r.num("rows", 20))));
        if (r.path.endsWith("getTelUser")) {
            // SearchDriverPayload reads the drivers as a top-level list of {cyzId, name, tel}.
            a.add("list", a.getAsJsonObject("data").get("rows"));
        }
        return a;
    }

    /**
     * True when the filter is empty or one of its comma-separated values names the driver's truck
     * type or length, as the filters send them ("平板车,高栏车", "9.6"), without their 车 or 米.
     */
    private static boolean anyOf(String filter, String value) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String f : filter.split(",")) {
            String want = f.trim().replace("车", "").replace("米", "");
            if (want.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in km between two points given in degrees. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static JsonElement driver(Store st, Req r) {
        JsonObject d = st.find("drivers", "cyzId", r.first("cyzId", "id"));
        return d == null ? Json.fail("司机不存在") : Json.ok(d);
    }

    /** A driver's truck as carInfo / car: carType, vlength in metres (no unit), carLoad in tons. */
    private static JsonObject car(JsonObject d, JsonObject order) {
        if (d == null) {
            return null;
        }
        String license = Json.str(d, "license");
        return Json.obj("license", license.isEmpty() ? Json.str(order, "license") : license,
                "carType", Json.str(d, "carType"), "vlength", Json.str(d, "carLength").replace("米", ""),
                "carLoad", Json.str(d, "carLoad"), "vwidth", Json.str(d, "vwidth"), "vheight", Json.str(d, "vheight"));
    }

    /**
     * CyzModel: data {cyz, car, fbzQueryInfoDTO, list}. fbzQueryInfoDTO is the asking shipper (fbzId):
     * its certification state (2 = certified), type and the number of its orders (con); list holds
     * the routes of the driver's orders.
     */
    private static JsonElement driverCard(Store st, Req r) {
        JsonObject d = st.find("drivers", "cyzId", r.first("cyzId", "id"));
        if (d == null) {
            return Json.fail("司机不存在");
        }
        String cyzId = Json.str(d, "cyzId");
        JsonObject data = new JsonObject();
        data.add("cyz", Json.obj("id", cyzId, "name", Json.str(d, "cyzName"), "tel", Json.str(d, "tel"),
                "headPortrait", Json.str(d, "headPortrait"), "state", (int) num(d, "state")));
        data.add("car", car(d, null));
        JsonObject me = st.user(r.str("fbzId"));
        if (me != null) {
            data.add("fbzQueryInfoDTO", Json.obj("state", (int) num(me, "state"), "type", (int) num(me, "fbzType"),
                    "con", st.where("orders", "fbzId", Json.str(me, "id")).size()));
        }
        List<JsonObject> routes = new ArrayList<>();
        for (JsonObject o : st.where("orders", "cyzId", cyzId)) {
            routes.add(Json.obj("startAddress", place(o, "start"), "arriveAddress", place(o, "arrive")));
        }
        data.add("list", Json.array(routes));
        return Json.ok(data);
    }

    /** AttentionResult: data.isAttention, "1" followed, "2" not. */
    private static JsonElement isAttention(Store st, Req r) {
        boolean on = isFollowed(st, r.first("attentionId", "followId", "fbzId"), r.first("followed", "followedId", "cyzId"));
        return Json.ok(Json.obj("isAttention", on ? "1" : "2"));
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
