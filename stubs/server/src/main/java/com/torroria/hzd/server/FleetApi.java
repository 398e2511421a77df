package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A shipper's fleet (车队) and the drivers' requests to join it. The requests come from the seed
 * ("fleetRequests": a driver's cyzId and the shipper asked, "" for every shipper), since the driver
 * app is not part of this project. The "fleet" table keeps each shipper's answer per driver:
 * state "1" in the fleet, "2" refused, "0" removed. A shipper also adds a driver himself
 * (joinFleet) and removes him (deleteFleet).
 */
final class FleetApi {

    private FleetApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> requests(st, r), "fleet/fbz/myConveyCyz");
        s.route(r -> answer(st, r), "fleet/auditingCyz");
        s.route(r -> join(st, r), "fleet/joinFleet");
        s.route(r -> remove(st, r), "fleet/deleteFleet");
        s.route(r -> fleet(st, r), "fleet/fbz/myFleet");
    }

    /** The shipper's answer about the driver, or null. */
    private static JsonObject entry(Store st, String fbzId, String cyzId) {
        for (JsonObject f : st.where("fleet", "fbzId", fbzId)) {
            if (cyzId.equals(Json.str(f, "cyzId"))) {
                return f;
            }
        }
        return null;
    }

    private static JsonElement set(Store st, String fbzId, String cyzId, String state, String done) {
        if (st.user(fbzId) == null || st.find("drivers", "cyzId", cyzId) == null) {
            return Json.fail("用户或司机不存在");
        }
        JsonObject f = entry(st, fbzId, cyzId);
        if (f == null) {
            f = st.insert("fleet", Json.obj("fbzId", fbzId, "cyzId", cyzId), "id");
        } else if ("1".equals(state) && "1".equals(Json.str(f, "state"))) {
            return Json.fail("该司机已在您的车队中");
        }
        f.addProperty("state", state);
        return Json.ok(done, null);
    }

    /** DriverToApplyForPayload: the requests not yet answered, as a top-level "convey" list. */
    private static JsonElement requests(Store st, Req r) {
        String fbzId = r.str("fbzId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : st.table("fleetRequests")) {
            String to = Json.str(q, "fbzId");
            JsonObject d = st.find("drivers", "cyzId", Json.str(q, "cyzId"));
            if (d != null && (to.isEmpty() || to.equals(fbzId)) && entry(st, fbzId, Json.str(d, "cyzId")) == null) {
                rows.add(truck(d));
            }
        }
        JsonObject a = Json.ok(null);
        a.add("convey", Json.page(rows, r.num("page", 1), r.num("rows", 10)).get("rows"));
        return a;
    }

    /** agree 0 takes the driver into the fleet, 1 refuses him. */
    private static JsonElement answer(Store st, Req r) {
        boolean agree = r.num("agree", -1) == 0;
        return set(st, r.str("fbzId"), r.str("cyzId"), agree ? "1" : "2", agree ? "已同意" : "已拒绝");
    }

    private static JsonElement join(Store st, Req r) {
        return set(st, r.str("fbzId"), r.str("cyzId"), "1", "已加入车队");
    }

    private static JsonElement remove(Store st, Req r) {
        JsonObject f = entry(st, r.str("fbzId"), r.str("cyzId"));
        if (f == null || !"1".equals(Json.str(f, "state"))) {
            return Json.fail("该司机不在您的车队中");
        }
        f.addProperty("state", "0");
        return Json.ok("已移出车队", null);
    }

    /** MyTeamTruckListResult: data.rows of the fleet's drivers and trucks. */
    private static JsonElement fleet(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : st.where("fleet", "fbzId", r.str("fbzId"))) {
            JsonObject d = st.find("drivers", "cyzId", Json.str(f, "cyzId"));
            if (d != null && "1".equals(Json.str(f, "state"))) {
                rows.add(truck(d));
            }
        }
        return Json.ok(Json.page(rows, r.num("page", 1), r.num("rows", 10)));
    }

    /** A driver and his truck as the fleet screens' rows read them. */
    private static JsonObject truck(JsonObject d) {
        return Json.obj("cyzId", Json.str(d, "cyzId"), "cyzName", Json.str(d, "cyzName"), "name", Json.str(d, "cyzName"),
                "photoUrl", Json.str(d, "headPortrait"), "carType", Json.str(d, "carType"),
                "vlength", Json.str(d, "carLength").replace("米", ""), "carLoad", Json.str(d, "carLoad"),
                "state", "2".equals(Json.str(d, "state")) ? 3 : 0,
                "stateShow", "2".equals(Json.str(d, "state")) ? "已认证" : "未认证", "registerTime2", d.get("registerTime2"), "line", d.get("line"));
    }
}
