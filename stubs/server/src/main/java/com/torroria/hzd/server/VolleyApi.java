package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The paths only the older Volley screens call (ylgj/Constants.java): the shipper's base info read
 * (with its certification, flat under fbzInfo) and changed with flat fields, and the callbacks the
 * app posts after an OSS upload, which keep the picture's URL on the source (requirement/uploadPic)
 * or on the shipper (fbzInfo/v1/uploadPic) under the upload's flag.
 */
final class VolleyApi {

    private VolleyApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> view(st, r), "user/fbz/viewBaseInfo");
        s.route(r -> modify(st, r), "user/fbz/modifyBaseInfo");
        s.route(r -> picture(st.find("goods", "id", r.str("reqId")), r), "requirement/uploadPic");
        s.route(r -> picture(st.user(r.str("fbzId")), r), "fbzInfo/v1/uploadPic");
    }

    /** {state, message, fbzInfo}: the user with type and the fields of his certification. */
    private static JsonElement view(Store st, Req r) {
        JsonObject u = st.user(r.str("fbzId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        JsonObject info = UserApi.profile(u);
        info.addProperty("type", Json.str(u, "fbzType"));
        for (String dto : new String[]{"approvePerRequestDTO", "approveOrgRequestDTO"}) {
            if (u.has(dto)) {
                for (String k : u.getAsJsonObject(dto).keySet()) {
                    info.add(k, u.getAsJsonObject(dto).get(k));
                }
            }
        }
        JsonObject a = Json.ok(null);
        a.add("fbzInfo", info);
        return a;
    }

    /** The flat fields of the older forms, certified as the newer form's DTO of the same type. */
    private static JsonElement modify(Store st, Req r) {
        JsonObject dto = r.params.deepCopy();
        r.params.add("0".equals(r.str("fbzType")) ? "approveOrgRequestDTO" : "approvePerRequestDTO", dto);
        return UserApi.modifyBaseInfo(st, r);
    }

    private static JsonElement picture(JsonObject owner, Req r) {
        if (owner == null || r.str("flag").isEmpty()) {
            return Json.fail("图片上传失败");
        }
        owner.addProperty(r.str("flag"), r.str("url"));
        return Json.ok("上传成功", null);
    }
}
