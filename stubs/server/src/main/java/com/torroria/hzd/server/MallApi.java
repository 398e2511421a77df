package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The mall library's API under "ylhmall/": goods (from the seed's mallGoods), followed goods,
 * delivery addresses, orders (products and oil card top-ups), WeChat prepay records, used trucks for
 * sale and new-truck requests. Goods go out in two shapes: the product lists' (id, goodsName,
 * goodsThumbnail, discountPrice, oldPrice) and the shop lists' (id, goods_name, goods_thumbnail,
 * discount_price, sales, positive), whose calls answer state 1 on success. A mall order's state:
 * "0" awaiting payment, "1" delivery, "2" receipt, "3" done; nothing here pays one.
 */
final class MallApi {

    private static final String[] ORDER_STATES = {"待付款", "待发货", "待收货", "已完成"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private MallApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> goodsList(st, r), "ylhmall/goods/getGoodsList");
        s.route(r -> hotGoods(st, r), "ylhmall/goods/getHotGoodsList");
        s.route(r -> types(st), "ylhmall/goods/getGoodsTypeList");
        s.route(r -> shopGoods(st, r), "ylhmall/goods/getShopGoods");
        s.route(r -> detail(st, r), "ylhmall/goods/getGoodsDetail");
        s.route(r -> shopIndex(st, r), "ylhmall/shop/getShopIndex");
        s.route(r -> follow(st, r), "ylhmall/follow/followGoods");
        s.route(r -> unfollow(st, r), "ylhmall/follow/cancelFollowGoods");
        s.route(r -> followed(st, r), "ylhmall/follow/getFollowGoods");
        s.route(r -> addresses(st, r), "ylhmall/address/getAddressList");
        s.route(r -> addAddress(st, r), "ylhmall/address/addAddress");
        s.route(r -> deleteAddress(st, r), "ylhmall/address/deleteAddress");
        s.route(r -> createOrder(st, r), "ylhmall/order/createOrder");
        s.route(r -> oilOrder(st, r), "ylhmall/order/submitOilOrder");
        s.route(r -> orders(st, r), "ylhmall/order/getMyOrderList");
        s.route(r -> prepay(st, r), "ylhmall/wxpay/pay");
        s.route(r -> trucks(st, r), "ylhmall/truck/getTruckList");
        s.route(r -> myTrucks(st, r), "ylhmall/truck/getMyTruckList");
        s.route(r -> truck(st, r), "ylhmall/truck/getTruckDetail");
        s.route(r -> releaseTruck(st, r), "ylhmall/truck/releaseTruck");
        s.route(r -> applyNewCar(st, r), "ylhmall/car/applyBuyNewCar");
        s.route(r -> imAccount(st, r), "fbz/mallIm/getImAccount");
        s.route(r -> imAccountState(st, r), "fbz/mallIm/editImAccountState");
    }

    /**
     * The shipper's account for the mall's chat, made on the first ask. Its state stays 0 (the app
     * registers it with the IM service) until the app marks it 1 with editImAccountState (it logs in).
     */
    private static JsonElement imAccount(Store st, Req r) {
        JsonObject u = st.user(r.str("userId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        if (!u.has("imUserAccount")) {
            u.addProperty("imUserAccount", "fbz" + Json.str(u, "id"));
            u.addProperty("imUserPassword", Long.toHexString(RANDOM.nextLong()));
            u.addProperty("imState", 0);
        }
        String name = Json.str(u, "name").isEmpty() ? Json.str(u, "tel") : Json.str(u, "name");
        return Json.ok(Json.obj("imUserAccount", Json.str(u, "imUserAccount"),
                "imUserPassword", Json.str(u, "imUserPassword"), "mallUserName", name, "state", u.get("imState")));
    }

    private static JsonElement imAccountState(Store st, Req r) {
        JsonObject u = st.user(r.str("userId"));
        if (u == null || !u.has("imUserAccount")) {
            return Json.fail("IM账号不存在");
        }
        u.addProperty("imState", r.num("state", 0));
        return Json.ok(null);
    }

    private static JsonObject product(JsonObject g) {
        return Json.obj("id", Json.str(g, "id"), "goodsName", Json.str(g, "goodsName"),
                "goodsThumbnail", Json.str(g, "goodsThumbnail"), "discountPrice", g.get("discountPrice"),
                "oldPrice", g.get("oldPrice"));
    }

    private static JsonObject shopRow(JsonObject g) {
        return Json.obj("id", Json.str(g, "id"), "goods_name", Json.str(g, "goodsName"),
                "goods_thumbnail", Json.str(g, "goodsThumbnail"), "discount_price", g.get("discountPrice"),
                "sales", g.get("sales"), "positive", Json.str(g, "positive"));
    }

    private static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        List<JsonObject> out = new ArrayList<>();
        int from = (Math.max(page, 1) - 1) * Math.max(size, 1);
        for (int i = from; i < all.size() && i < from + Math.max(size, 1); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static JsonArray shape(List<JsonObject> goods, boolean shopShape) {
        JsonArray a = new JsonArray();
        for (JsonObject g : goods) {
            a.add(shopShape ? shopRow(g) : product(g));
        }
        return a;
    }

    private static double num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Goods of a type ("" all), in the seed's order. */
    private static JsonElement goodsList(Store st, Req r) {
        String type = r.str("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : st.table("mallGoods")) {
            if (type.isEmpty() || type.equals(Json.str(g, "type"))) {
                all.add(g);
            }
        }
        return Json.ok(shape(page(all, r.num("page", 1), r.num("size", 20)), false));
    }

    private static JsonElement hotGoods(Store st, Req r) {
        List<JsonObject> all = new ArrayList<>(st.table("mallGoods"));
        all.sort(Comparator.comparingDouble((JsonObject g) -> num(g, "sales")).reversed());
        return Json.ok(shape(page(all, r.num("page", 1), r.num("size", 10)), false));
    }

    private static JsonElement types(Store st) {
        Set<String> types = new LinkedHashSet<>();
        for (JsonObject g : st.table("mallGoods")) {
            types.add(Json.str(g, "type"));
        }
        return Json.ok(Json.tree(new ArrayList<>(types)));
    }

    /**
     * A shop's goods (users: the shop's id, "" for every shop), ordered by state: "1" price, "2"
     * sales, else as listed; sort "asc" or "desc" (else as listed).
     */
    private static JsonElement shopGoods(Store st, Req r) {
        String shop = r.str("users");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : st.table("mallGoods")) {
            if (shop.isEmpty() || shop.equals(Json.str(g, "shopId"))) {
                all.add(g);
            }
        }
        String key = "1".equals(r.str("state")) ? "discountPrice" : "2".equals(r.str("state")) ? "sales" : null;
        String sort = r.str("sort");
        if (key != null && ("asc".equals(sort) || "desc".equals(sort))) {
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> num(g, key));
            all.sort("desc".equals(sort) ? c.reversed() : c);
        }
        return Json.legacyOk("操作成功", shape(page(all, r.num("page", 1), r.num("size", 10)), true));
    }

    private static JsonElement detail(Store st, Req r) {
        JsonObject g = st.find("mallGoods", "id", r.str("id"));
        if (g == null) {
            return Json.fail("商品不存在或已下架");
        }
        JsonObject d = product(g);
        for (String k : new String[]{"sales", "description", "shopName", "imAccount"}) {
            d.add(k, g.get(k));
        }
        d.addProperty("followed", followOf(st, r.str("userId"), Json.str(g, "id")) != null);
        return Json.ok(d);
    }

    private static JsonElement shopIndex(Store st, Req r) {
        String shop = r.str("shopId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject g : st.table("mallGoods")) {
            if ("1".equals(Json.str(g, "recommend")) && (shop.isEmpty() || shop.equals(Json.str(g, "shopId")))) {
                all.add(g);
            }
        }
        return Json.ok(shape(all, false));
    }

    private static JsonObject followOf(Store st, String userId, String goodsId) {
        for (JsonObject f : st.where("mallFollows", "userId", userId)) {
            if (goodsId.equals(Json.str(f, "goodsId"))) {
                return f;
            }
        }
        return null;
    }

    private static JsonElement follow(Store st, Req r) {
        String userId = r.str("userId");
        String goodsId = r.str("goodsId");
        if (userId.isEmpty()) {
            return Json.fail("请先登录");
        }
        if (st.find("mallGoods", "id", goodsId) == null) {
            return Json.fail("商品不存在或已下架");
        }
        if (followOf(st, userId, goodsId) == null) {
            st.insert("mallFollows", Json.obj("userId", userId, "goodsId", goodsId, "createTime", Store.now()), "id");
        }
        return Json.ok("关注成功", null);
    }

    /** goodsIds: ids joined by commas (a trailing comma is fine). */
    private static JsonElement unfollow(Store st, Req r) {
        String userId = r.str("userId");
        if (userId.isEmpty()) {
            return Json.fail("请先登录");
        }
        List<String> ids = Arrays.asList(r.str("goodsIds").split(","));
        st.table("mallFollows").removeIf(f -> userId.equals(Json.str(f, "userId")) && ids.contains(Json.str(f, "goodsId")));
        return Json.ok("已取消关注", null);
    }

    /** The user's followed goods, newest follow first, in the shop lists' shape. */
    private static JsonElement followed(Store st, Req r) {
        String userId = r.str("userId");
        if (userId.isEmpty()) {
            return Json.legacyFail("请先登录");
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject f : st.where("mallFollows", "userId", userId)) {
            JsonObject g = st.find("mallGoods", "id", Json.str(f, "goodsId"));
            if (g != null) {
                goods.add(g);
            }
        }
        return Json.legacyOk("操作成功", shape(page(goods, r.num("page", 1), r.num("size", 10)), true));
    }

    private static JsonElement addresses(Store st, Req r) {
        if (r.str("userId").isEmpty()) {
            return Json.fail("请先登录");
        }
        return Json.ok(Json.array(st.where("mallAddresses", "userId", r.str("userId"))));
    }

    private static JsonElement addAddress(Store st, Req r) {
        if (r.str("userId").isEmpty()) {
            return Json.fail("请先登录");
        }
        if (r.str("name").isEmpty() || r.str("phone").isEmpty() || r.str("address").isEmpty()) {
            return Json.fail("请填写收货人、电话和地址");
        }
        JsonObject a = Json.obj("userId", r.str("userId"), "name", r.str("name"), "phone", r.str("phone"),
                "address", r.str("address"));
        return Json.ok("保存成功", st.insert("mallAddresses", a, "id"));
    }

    private static JsonElement deleteAddress(Store st, Req r) {
        JsonObject a = st.find("mallAddresses", "id", r.str("id"));
        if (a == null || !Json.str(a, "userId").equals(r.str("userId"))) {
            return Json.fail("地址不存在");
        }
        st.table("mallAddresses").remove(a);
        return Json.ok("已删除", null);
    }

    private static JsonObject order(Store st, String userId, String name, double amount, JsonObject extra) {
        String id = st.nextId();
        JsonObject o = Json.obj("id", id, "orderNo", "M" + id, "userId", userId, "goodsName", name,
                "amount", amount, "state", "0", "stateName", ORDER_STATES[0], "createTime", Store.now());
        for (String k : extra.keySet()) {
            o.add(k, extra.get(k));
        }
        return st.insert("mallOrders", o, "id");
    }

    private static JsonElement createOrder(Store st, Req r) {
        String userId = r.str("userId");
        if (userId.isEmpty()) {
            return Json.fail("请先登录");
        }
        JsonObject g = st.find("mallGoods", "id", r.str("goodsId"));
        if (g == null) {
            return Json.fail("商品不存在或已下架");
        }
        JsonObject a = st.find("mallAddresses", "id", r.str("addressId"));
        if (a == null || !userId.equals(Json.str(a, "userId"))) {
            return Json.fail("请选择收货地址");
        }
        int count = Math.max(1, r.num("count", 1));
        return Json.ok("下单成功", order(st, userId, Json.str(g, "goodsName") + " x" + count,
                num(g, "discountPrice") * count, Json.obj("type", "goods", "goodsId", Json.str(g, "id"),
                        "count", count, "address", a.deepCopy())));
    }

    private static JsonElement oilOrder(Store st, Req r) {
        String userId = r.str("userId");
        int amount = r.num("amount", 0);
        if (userId.isEmpty()) {
            return Json.fail("请先登录");
        }
        if (r.str("cardNo").isEmpty() || amount <= 0) {
            return Json.fail("请输入油卡卡号和充值金额");
        }
        return Json.ok("下单成功", order(st, userId, "油卡充值 " + amount + "元", amount,
                Json.obj("type", "oil", "cardNo", r.str("cardNo"))));
    }

    /** The user's orders, newest first, in a state ("" all). */
    private static JsonElement orders(Store st, Req r) {
        if (r.str("userId").isEmpty()) {
            return Json.fail("请先登录");
        }
        String state = r.str("state");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.where("mallOrders", "userId", r.str("userId"))) {
            if (state.isEmpty() || state.equals(Json.str(o, "state"))) {
                out.add(o);
            }
        }
        return Json.ok(Json.array(out));
    }

    /**
     * A WeChat prepay record for an unpaid order, with what the WeChat app is handed; no payment
     * service answers here, so the order stays unpaid.
     */
    private static JsonElement prepay(Store st, Req r) {
        JsonObject o = st.find("mallOrders", "orderNo", r.str("orderNo"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (!"0".equals(Json.str(o, "state"))) {
            return Json.fail("订单已支付");
        }
        String nonce = Long.toHexString(RANDOM.nextLong());
        // Unlike WeChat Pay, where prepayid comes back from WeChat's unified order call, partnerid
        // is the merchant number and sign is worked out from the other fields with the merchant
        // key, here prepayid is built from a local id, partnerid is the fixed word "mall", sign is
        // random hex, and no appid or package field is sent.
        JsonObject p = Json.obj("orderNo", Json.str(o, "orderNo"), "partnerid", "mall",
                "prepayid", "wx" + st.nextId(), "noncestr", nonce,
                "timestamp", System.currentTimeMillis() / 1000, "sign", Long.toHexString(RANDOM.nextLong()));
        st.insert("mallPrepays", p, "id");
        JsonObject answer = Json.ok(p);
        answer.addProperty("code", 200);
        return answer;
    }

    /** A truck as the lists show it: its first photo as cover, no photo list. */
    private static JsonObject truckRow(JsonObject t) {
        JsonObject row = t.deepCopy();
        row.remove("photos");
        JsonElement photos = t.get("photos");
        if (photos != null && photos.isJsonArray() && photos.getAsJsonArray().size() > 0) {
            row.add("cover", photos.getAsJsonArray().get(0));
        }
        return row;
    }

    private static JsonArray truckRows(List<JsonObject> trucks) {
        JsonArray a = new JsonArray();
        for (JsonObject t : trucks) {
            a.add(truckRow(t));
        }
        return a;
    }

    private static JsonElement trucks(Store st, Req r) {
        List<JsonObject> all = new ArrayList<>(st.table("mallTrucks"));
        Collections.reverse(all);
        return Json.ok(truckRows(page(all, r.num("page", 1), r.num("size", 10))));
    }

    private static JsonElement myTrucks(Store st, Req r) {
        if (r.str("userId").isEmpty()) {
            return Json.fail("请先登录");
        }
        return Json.ok(truckRows(st.where("mallTrucks", "userId", r.str("userId"))));
    }

    private static JsonElement truck(Store st, Req r) {
        JsonObject t = st.find("mallTrucks", "id", r.str("id"));
        return t == null ? Json.fail("车辆不存在或已下架") : Json.ok(t);
    }

    private static JsonElement releaseTruck(Store st, Req r) {
        if (r.str("userId").isEmpty()) {
            return Json.fail("请先登录");
        }
        for (String k : new String[]{"title", "price", "city", "phone"}) {
            if (r.str(k).isEmpty()) {
                return Json.fail("请填写标题、价格、所在城市和联系电话");
            }
        }
        JsonObject t = new JsonObject();
        for (String k : new String[]{"userId", "title", "brand", "price", "mileage", "city", "phone", "description"}) {
            t.addProperty(k, r.str(k));
        }
        JsonElement photos = r.params.get("photos");
        t.add("photos", photos != null && photos.isJsonArray() ? photos : new JsonArray());
        t.addProperty("createTime", Store.now());
        return Json.ok("发布成功", st.insert("mallTrucks", t, "id"));
    }

    private static JsonElement applyNewCar(Store st, Req r) {
        if (r.str("name").isEmpty() || r.str("phone").isEmpty() || r.str("carModel").isEmpty()) {
            return Json.fail("请填写姓名、电话和想要的车型");
        }
        st.insert("mallCarApplies", Json.obj("userId", r.str("userId"), "name", r.str("name"),
                "phone", r.str("phone"), "carModel", r.str("carModel"), "createTime", Store.now()), "id");
        return Json.ok("提交成功，商城顾问会尽快联系您", null);
    }
}
