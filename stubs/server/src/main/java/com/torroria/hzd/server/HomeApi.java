package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the start screens ask for: adverts and helper icons, the upgrade check, which pay and
 * insurance functions show, the find-car marquee, truck types and lengths, and the loan products
 * the splash screen looks at.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> adverts(st, r), "ylhmall/advertise/getAdvertisement");
        s.route(r -> upgrade(st, r), "ver/getVersionInfoHistory");
        s.route(r -> functions(st), "system/code/getCargoFunctionVisible");
        s.route(r -> icons(st, r), "system/icon/getIndexIcon");
        s.route(r -> marquee(st), "order/fbzMarquee/news");
        s.route(r -> flat("carTypeList", st.table("truckTypes")), "requirement/carType");
        s.route(r -> flat("carLengthList", st.table("truckLengths")), "requirement/carLength");
        s.route(r -> loans(st, r), "fbz/loan/getLoanProductByConditionInfo");
        s.route(r -> lenders(st), "loan/getAllLoanOrgForPage");
    }

    /**
     * Adverts of a type for an app, active ones only, in areaId's areas (or all areas), at most
     * queryCnt (0: all). The answer carries both state 0 and code 200, so the Retrofit callers of
     * either envelope (getBanner, getMallAdvertList) and BackgroundService's raw GET all read it.
     * imgUrl is made an absolute link back to this server.
     */
    private static JsonElement adverts(Store st, Req r) {
        List<String> areas = r.str("areaId").isEmpty() ? null : Arrays.asList(r.str("areaId").split(","));
        int limit = r.num("queryCnt", 0);
        JsonArray data = new JsonArray();
        for (JsonObject a : st.table("adverts")) {
            if (!r.str("type").isEmpty() && !r.str("type").equals(Json.str(a, "type"))) {
                continue;
            }
            if (!r.str("appType").isEmpty() && !r.str("appType").equals(Json.str(a, "appType"))) {
                continue;
            }
            String area = Json.str(a, "areaId");
            if (areas != null && !area.isEmpty() && !areas.contains(area)) {
                continue;
            }
            if (!"1".equals(Json.str(a, "state")) || (limit > 0 && data.size() >= limit)) {
                continue;
            }
            JsonObject o = a.deepCopy();
            o.addProperty("imgUrl", r.link(Json.str(a, "imgUrl")));
            data.add(o);
        }
        JsonObject o = Json.ok(data);
        o.addProperty("code", 200);
        return o;
    }

    /**
     * UpgradeData is flat: state "0", force_update and update{versionName, versionDesc, url} when the
     * latest version's versionCode is above the caller's; otherwise state 1, which the app reads as
     * already up to date.
     */
    private static JsonElement upgrade(Store st, Req r) {
        List<JsonObject> v = st.table("versions");
        JsonObject latest = v.isEmpty() ? null : v.get(v.size() - 1);
        if (latest == null || latest.get("versionCode").getAsInt() <= r.num("versionCode", 0)) {
            return Json.fail("已是最新版本");
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("message", "");
        o.addProperty("force_update", latest.get("force_update").getAsBoolean());
        o.add("update", latest);
        return o;
    }

    /** CPCNorInsuranceIsShowResult reads its flags on top: invoicePopup, cpcnPay, alipay, wxpay, loanEntry. */
    private static JsonElement functions(Store st) {
        JsonObject f = st.table("functions").get(0);
        JsonObject o = Json.ok(f);
        for (String k : f.keySet()) {
            o.add(k, f.get(k));
        }
        return o;
    }

    private static JsonElement icons(Store st, Req r) {
        JsonArray data = new JsonArray();
        for (JsonObject a : st.where("adverts", "type", "2")) {
            JsonObject o = a.deepCopy();
            o.addProperty("imgUrl", r.link(Json.str(a, "imgUrl")));
            // IndexIcon reads iconName and iconImg.
            o.addProperty("iconName", Json.str(a, "title"));
            o.addProperty("iconImg", Json.str(o, "imgUrl"));
            data.add(o);
        }
        return Json.ok(data);
    }

    /** The marquee: drivers who finished a transport for any shipper lately (cyzName, completeTime). */
    private static JsonElement marquee(Store st) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject o : st.table("orders")) {
            if ("2".equals(Json.str(o, "freightState")) && done.size() < 10) {
                done.add(Json.obj("cyzName", Json.str(o, "cyzName"), "completeTime", Json.str(o, "completeTime"),
                        "startPlace", Json.str(o, "startAddress"), "endPlace", Json.str(o, "arriveAddress")));
            }
        }
        return Json.ok(Json.obj("cyzCertificationListVos", new JsonArray(), "cyzTransportListVos", Json.array(done)));
    }

    /** Volley's flat answer: state "0" and the list beside it. */
    static JsonObject flat(String name, List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("message", "");
        o.add(name, Json.array(rows));
        return o;
    }

    /**
     * FinancialCreditListBody {userId, orgId, pageNum, pageSize}: one page of the loan products (of
     * the lender orgId, or all), each with the user's application for it (ylgjLoanApplicationInfo);
     * data is the list itself, the counters beside it. dataType 1 while products are open (the
     * finance page lists them), 2 once the user applied for the transport loan (productId 0; its
     * state is applicationState), else 0 (the page offers the transport loan). orderCount is the
     * user's done orders, payCount what they came to, amountCount what was invoiced.
     */
    private static JsonElement loans(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : st.table("loanProducts")) {
            if (r.str("orgId").isEmpty() || r.str("orgId").equals(Json.str(p, "orgId"))) {
                JsonObject row = p.deepCopy();
                JsonObject org = row.getAsJsonObject("ylgjLoanOrg");
                org.addProperty("orgLogo", r.link(Json.str(org, "orgLogo")));
                JsonObject applied = FinanceApi.loanApplication(st, userId, Json.str(p, "id"));
                if (applied != null) {
                    row.add("ylgjLoanApplicationInfo", applied);
                }
                rows.add(row);
            }
        }
        int size = Math.max(1, r.num("pageSize", 10));
        int from = (Math.max(1, r.num("pageNum", 1)) - 1) * size;
        JsonObject o = Json.ok(Json.array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        JsonObject transport = FinanceApi.loanApplication(st, userId, "0");
        o.addProperty("dataType", !st.table("loanProducts").isEmpty() ? 1 : transport != null ? 2 : 0);
        o.addProperty("applicationState", transport == null ? 0 : transport.get("state").getAsInt());
        java.math.BigDecimal paid = java.math.BigDecimal.ZERO;
        int done = 0;
        for (JsonObject d : st.where("orders", "fbzId", userId)) {
            if ("2".equals(Json.str(d, "freightState"))) {
                done++;
                paid = paid.add(new java.math.BigDecimal(Json.str(d, "payTotal").isEmpty() ? "0" : Json.str(d, "payTotal")));
            }
        }
        java.math.BigDecimal invoiced = java.math.BigDecimal.ZERO;
        for (JsonObject i : st.where("invoices", "userId", userId)) {
            invoiced = invoiced.add(new java.math.BigDecimal(Json.str(i, "amount").isEmpty() ? "0" : Json.str(i, "amount")));
        }
        o.addProperty("orderCount", done);
        o.addProperty("payCount", paid.toPlainString());
        o.addProperty("amountCount", invoiced.toPlainString());
        return o;
    }

    /** The lenders of the loan products, once each (orgId, orgName, orgLogo), for the loan filter. */
    private static JsonElement lenders(Store st) {
        List<JsonObject> orgs = new java.util.ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject p : st.table("loanProducts")) {
            String id = Json.str(p, "orgId");
            JsonObject org = p.getAsJsonObject("ylgjLoanOrg");
            if (!id.isEmpty() && seen.add(id)) {
                orgs.add(Json.obj("orgId", id, "orgName", Json.str(org, "orgName"), "orgLogo", Json.str(org, "orgLogo")));
            }
        }
        return Json.ok(Json.array(orgs));
    }
}
