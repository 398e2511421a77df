package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Calls of the app's data layer (Repository) that the other handlers don't serve: the STS token the
 * OSS uploads sign with, and the goods source as the driver-side detail reads it.
 */
final class DataApi {

    /** How long an issued STS token lets uploads in. */
    static final long TOKEN_TTL_MS = 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private DataApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> token(st), "app/token/getToken");
        s.route(r -> sourceDetail(st, r), "requirement/cyzReqDetail");
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /**
     * A new STS token, flat beside state and message (STSGetter reads the four keys at the top):
     * AccessKeyId, AccessKeySecret, SecurityToken and Expiration (ISO 8601, UTC). Uploads signed
     * with it are let in until it expires.
     */
    private static JsonElement token(Store st) {
        long expires = System.currentTimeMillis() + TOKEN_TTL_MS;
        String securityToken = random(24);
        st.insert("stsTokens", Json.obj("securityToken", securityToken, "expires", expires), "id");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = Json.ok(null);
        o.addProperty("AccessKeyId", "STS." + random(8));
        o.addProperty("AccessKeySecret", random(16));
        o.addProperty("SecurityToken", securityToken);
        o.addProperty("Expiration", iso.format(new Date(expires)));
        // OSSToken (FreightAPI.getOSSToken) reads the same values by camel-case names.
        o.addProperty("accessKeyId", o.get("AccessKeyId").getAsString());
        o.addProperty("accessKeySecret", o.get("AccessKeySecret").getAsString());
        o.addProperty("securityToken", securityToken);
        return o;
    }

    /** Whether the security token is one this server issued and it has not expired. */
    static boolean liveToken(Store st, String securityToken) {
        JsonObject t = st.find("stsTokens", "securityToken", securityToken);
        return t != null && t.get("expires").getAsLong() > System.currentTimeMillis();
    }

    private static double number(JsonObject o, String... keys) {
        for (String k : keys) {
            try {
                return Double.parseDouble(Json.str(o, k));
            } catch (NumberFormatException e) {
                // try the next key
            }
        }
        return 0;
    }

    private static String text(JsonObject o, String... keys) {
        for (String k : keys) {
            if (!Json.str(o, k).isEmpty()) {
                return Json.str(o, k);
            }
        }
        return "";
    }

    /**
     * SourceDetailResult, flat: the source's fields beside state and message, with the publisher's
     * name, whether he is verified (fbzState), how many sources he has published and how many
     * comments he has given. Each view counts as a browse.
     */
    private static JsonElement sourceDetail(Store st, Req r) {
        JsonObject g = GoodsApi.req(st, r.first("reqId", "id"));
        if (g == null) {
            return Json.fail("货源不存在");
        }
        g.addProperty("browseCount", (int) number(g, "browseCount") + 1);
        String fbzId = Json.str(g, "fbzId");
        JsonObject user = st.user(fbzId);
        JsonObject o = Json.ok(null);
        o.addProperty("fbzName", text(user, "companyName", "name", "nickName", "tel"));
        o.addProperty("fbzState", "2".equals(Json.str(user, "state")) ? "已认证" : "未认证");
        o.addProperty("publishNum", st.where("goods", "fbzId", fbzId).size());
        o.addProperty("commentNum", st.where("comments", "fbzId", fbzId).size());
        o.addProperty("goodsName", text(g, "goodsName", "goodsType"));
        o.addProperty("reqType", (int) number(g, "reqType"));
        o.addProperty("dzType", (int) number(g, "dzType"));
        o.addProperty("weight", number(g, "weight", "goodsNumTon", "goodsNumCube"));
        o.addProperty("finishWeight", number(g, "finishWeight"));
        o.addProperty("carType", text(g, "carType"));
        o.addProperty("carLength", number(g, "carLength"));
        o.addProperty("carLengthMax", number(g, "carLengthMax"));
        o.addProperty("priceType", (int) number(g, "priceType"));
        o.addProperty("price", text(g, "price"));
        o.addProperty("settleType", text(g, "settleType"));
        if (g.has("freightBeans") && g.get("freightBeans").isJsonArray()) {
            o.add("freightBeans", g.get("freightBeans"));
        }
        o.addProperty("official", text(g, "official"));
        o.addProperty("distance", number(g, "dist", "distance"));
        for (String k : new String[]{"deliverTime", "arriveLimit", "deliverUsername", "deliverPhone",
                "arriveUsername", "arrivePhone", "startProvince", "startAddress", "startDistrict",
                "startAddressDetail", "arriveProvince", "arriveAddress", "arriveDistrict", "arriveAddressDetail"}) {
            o.addProperty(k, text(g, k));
        }
        o.addProperty("remark", text(g, "remark", "note"));
        return o;
    }
}
