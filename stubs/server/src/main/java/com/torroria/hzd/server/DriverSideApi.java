package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The driver's side of a source and its order, which the driver app (not part of this project)
 * would send: a quote on a listed source, loading, the unloading photos and the positions on the
 * way. Tests and the start seed them through these plain calls; the state is kept like the rest.
 */
final class DriverSideApi {

    private DriverSideApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> quote(st, r), "cyz/requirement/quote");
        s.route(r -> load(st, r), "cyz/order/load");
        s.route(r -> unload(st, r), "cyz/order/unload");
        s.route(r -> position(st, r), "cyz/order/position");
    }

    /**
     * {reqId, cyzId, price (per unit of the source's priceUnit), goodsNum}: a quote (bidState "0")
     * on a listed source; priceTotal is price times goodsNum for a price per ton or cube.
     */
    private static JsonElement quote(Store st, Req r) {
        JsonObject g = GoodsApi.req(st, r.first("reqId", "requirementNum"));
        JsonObject d = st.find("drivers", "cyzId", r.str("cyzId"));
        if (g == null || d == null) {
            return Json.fail("货源或司机不存在");
        }
        if (!"0".equals(Json.str(g, "state"))) {
            return Json.fail("货源已成交");
        }
        double price = r.dbl("price", -1);
        if (price <= 0) {
            return Json.fail("请输入报价");
        }
        String unit = Json.str(g, "priceUnit");
        double goodsNum = r.dbl("goodsNum", 0);
        double total = "1".equals(unit) || "2".equals(unit) ? price * goodsNum : price;
        JsonObject q = st.insert("quotes", Json.obj("reqId", Json.str(g, "id"), "cyzId", Json.str(d, "cyzId"),
                "cyzName", Json.str(d, "cyzName"), "cyzTel", Json.str(d, "tel"), "carType", Json.str(d, "carType"),
                "carLength", Json.str(d, "carLength").replace("米", ""), "carLoad", Json.str(d, "carLoad"),
                "payTotal", r.str("price"), "priceTotal", String.format("%.2f", total), "priceUnit", unit,
                "goodsNum", r.str("goodsNum"), "bidState", "0", "createTime", Store.now()), "id");
        g.addProperty("bidCount", g.get("bidCount").getAsInt() + 1);
        return Json.ok("报价成功", q);
    }

    /** {freightNum}: the driver has loaded; the order is on its way. */
    private static JsonElement load(Store st, Req r) {
        JsonObject o = OrderApi.order(st, r);
        if (o == null || !"0".equals(Json.str(o, "freightState"))) {
            return Json.fail(o == null ? "订单不存在" : "订单当前状态不能装货");
        }
        o.addProperty("freightState", "1");
        o.addProperty("state", "1");
        o.addProperty("loadingTime", Store.now());
        o.addProperty("originUrl", r.str("originUrl"));
        return Json.ok("已装货", null);
    }

    /**
     * {freightNum, truthUrl, truthCount}: the unloading photos (comma-separated links) and, when
     * weighed, the amount unloaded; the receipt is to confirm.
     */
    private static JsonElement unload(Store st, Req r) {
        JsonObject o = OrderApi.order(st, r);
        if (o == null || !"1".equals(Json.str(o, "freightState"))) {
            return Json.fail(o == null ? "订单不存在" : "订单当前状态不能卸货");
        }
        if (r.str("truthUrl").isEmpty()) {
            return Json.fail("请上传卸货照片");
        }
        o.addProperty("truthUrl", r.str("truthUrl"));
        if (!r.str("truthCount").isEmpty()) {
            o.addProperty("truthCount", r.dbl("truthCount", 0));
        }
        return Json.ok("已卸货", null);
    }

    /** {freightNum, lat, lon}: one position of the driver on the way, kept in the order's track. */
    private static JsonElement position(Store st, Req r) {
        JsonObject o = OrderApi.order(st, r);
        if (o == null || !"1".equals(Json.str(o, "freightState"))) {
            return Json.fail(o == null ? "订单不存在" : "订单不在运输中");
        }
        st.insert("gps", Json.obj("freightNum", Json.str(o, "freightNum"), "lat", r.dbl("lat", 0),
                "lon", r.dbl("lon", 0), "time", Store.now()), "id");
        return Json.ok("已上报", null);
    }

    /** The order's track, oldest point first, as OrderDriverTrack's gpsTrack. */
    static JsonArray track(Store st, String freightNum) {
        List<JsonObject> points = st.where("gps", "freightNum", freightNum);
        JsonArray out = new JsonArray();
        for (int i = points.size() - 1; i >= 0; i--) {
            out.add(Json.obj("lat", points.get(i).get("lat"), "lon", points.get(i).get("lon")));
        }
        return out;
    }
}
