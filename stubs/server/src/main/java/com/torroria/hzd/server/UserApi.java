package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Sign-in and the shipper's profile: SMS codes (fbz/fbzInfo/v1/vcode), sign-in or sign-up by code
 * (loginByVcode), one-key login and the sign-up after it when the number is new (register), the old
 * password login with its sign-up, password reset and change, the change of phone number, user
 * info, the certification it carries (ID and licence photos are not read), invite codes, users
 * found by phone, and logout.
 */
final class UserApi {

    private UserApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> vcode(st, r), "fbz/fbzInfo/v1/vcode");
        s.route(r -> loginByVcode(st, r), "fbz/fbzInfo/v1/loginByVcode");
        s.route(r -> oneKeyRegister(st, r), "fbz/fbzInfo/v1/register");
        s.route(r -> modifyTel(st, r), "fbz/fbzInfo/v1/modifyTel");
        // Reading an ID card or a business licence from a photo is a service none here does: the
        // answer is a recognition failure, and the user types the fields.
        s.route(r -> Json.fail("未能识别图片中的文字，请手动填写"), "fbz/user/cyz/baseInfoOcr", "fbz/fbzInfo/v1/companyOcr");
        s.route(r -> oneKeyLogin(st, r), "fbz/fbzInfo/v1/oneKeyLogin");
        s.route(r -> passwordLogin(st, r), "login/login");
        s.route(r -> registerByPassword(st, r), "fbz/fbzInfo/v1/registerByPassword");
        s.route(r -> resetPassword(st, r), "fbz/fbzInfo/v1/resetPassword");
        s.route(r -> modifyPassword(st, r), "fbz/fbzInfo/v1/modifyPassword");
        s.route(r -> baseInfo(st, r), "fbz/fbzInfo/v1/getBaseInfo", "user/fbz/baseInfo");
        s.route(r -> modifyBaseInfo(st, r), "fbz/fbzInfo/v1/modifyBaseInfo");
        s.route(r -> approveInfo(st, r), "fbz/fbzInfo/v1/queryApproveInfo");
        s.route(r -> usersByPhone(st, r), "fbz/fbzInfo/v1/getListUser");
        s.route(r -> logout(st, r), "login/logout");
        s.route(r -> canDeliver(st, r), "user/fbz/isDeliverGoods");
    }

    static boolean isTel(String tel) {
        return tel.matches("1\\d{10}");
    }

    /** Issues a code; data.hasRegisterd is 2 for a known number (sign in), 1 for a new one (sign up). */
    private static JsonElement vcode(Store st, Req r) {
        String tel = r.first("tel", "phone");
        if (!isTel(tel)) {
            return Json.fail("请输入正确的手机号码");
        }
        st.issueCode(tel);
        return Json.ok("验证码已发送", Json.obj("hasRegisterd", st.userByTel(tel) != null ? 2 : 1));
    }

    /** Signs in by code, signing the number up first when it is new (with an optional invite code). */
    private static JsonElement loginByVcode(Store st, Req r) {
        String tel = r.first("tel", "phone");
        if (!isTel(tel)) {
            return Json.fail("请输入正确的手机号码");
        }
        if (!st.takeCode(tel, r.first("vcode", "smsCode"))) {
            return Json.fail("验证码错误或已过期");
        }
        JsonObject user = st.userByTel(tel);
        if (user == null) {
            String invite = r.first("inviteCode", "invCode");
            JsonObject inviter = st.find("users", "inviteCode", invite);
            if (!invite.isEmpty() && inviter == null) {
                return Json.fail("邀请码不存在");
            }
            user = signUp(st, tel, inviter);
        }
        return Json.ok("登录成功", signIn(st, user, r));
    }

    /**
     * One-key login: the token the sign-in service gave the app names the phone's number (its
     * stand-in's token is "onekey:" and the number, Base64 for URLs). A known number is signed in
     * as the SMS login signs it in; a new one is answered registerState "1" with its number, which
     * the app signs up with an invite code (register).
     */
    private static JsonElement oneKeyLogin(Store st, Req r) {
        String said;
        try {
            said = new String(Base64.getUrlDecoder().decode(r.str("token")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            said = "";
        }
        String tel = said.startsWith("onekey:") ? said.substring("onekey:".length()) : "";
        if (!isTel(tel)) {
            return Json.fail("一键登录失败，请使用验证码登录");
        }
        JsonObject user = st.userByTel(tel);
        if (user == null) {
            return Json.ok(Json.obj("tel", tel, "registerState", "1"));
        }
        return Json.ok("登录成功", signIn(st, user, r));
    }

    /**
     * Sign-up after a one-key login found the number new (RegisterReq, no SMS code: the carrier
     * proved the number): a known number is refused, an invite code, when given, must exist.
     */
    private static JsonElement oneKeyRegister(Store st, Req r) {
        String tel = r.first("tel", "phone");
        JsonObject refused = signUpRefused(st, tel, r.str("inviteCode"));
        if (refused != null) {
            return refused;
        }
        return Json.ok("注册成功", signIn(st, signUp(st, tel, st.find("users", "inviteCode", r.str("inviteCode"))), r));
    }

    /** Why the number can't sign up with the invite code (given or ""), or null when it can. */
    private static JsonObject signUpRefused(Store st, String tel, String invite) {
        if (!isTel(tel)) {
            return Json.fail("请输入正确的手机号码");
        }
        if (st.userByTel(tel) != null) {
            return Json.fail("该手机号已注册，请直接登录");
        }
        if (!invite.isEmpty() && st.find("users", "inviteCode", invite) == null) {
            return Json.fail("邀请码不存在");
        }
        return null;
    }

    /** A new shipper, with the one who invited him (or null) and a welcome message. */
    private static JsonObject signUp(Store st, String tel, JsonObject inviter) {
        JsonObject user = newUser(st, tel);
        if (inviter != null) {
            user.addProperty("inviterId", Json.str(inviter, "id"));
        }
        MiscApi.message(st, Json.str(user, "id"), "注册成功", "欢迎使用，请完成实名认证后发布货源。");
        return user;
    }

    /** A new session token for the user; the session as the login results carry it. */
    private static JsonObject signIn(Store st, JsonObject user, Req r) {
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("mobileCode", r.str("mobileCode"));
        return session(st, user);
    }

    /**
     * The change-phone page's form (page/modifyTel.html): the registered number, the new one and
     * the SMS code sent to the new one; the user's session ends, he signs in with the new number.
     */
    private static JsonElement modifyTel(Store st, Req r) {
        JsonObject user = st.userByTel(r.str("tel"));
        String newTel = r.str("newTel");
        if (user == null) {
            return Json.fail("该手机号未注册");
        }
        if (!isTel(newTel)) {
            return Json.fail("请输入正确的手机号码");
        }
        if (st.userByTel(newTel) != null) {
            return Json.fail("新手机号已注册");
        }
        if (!st.takeCode(newTel, r.str("vcode"))) {
            return Json.fail("验证码错误或已过期");
        }
        user.addProperty("tel", newTel);
        user.remove("token");
        return Json.ok("手机号已修改，请重新登录", null);
    }

    static JsonObject newUser(Store st, String tel) {
        String id = st.nextId();
        JsonObject u = Json.obj(
                "id", id, "fbzId", id, "tel", tel, "name", "", "fbzType", "", "photoUrl", "",
                "state", "0", "stateShow", "未认证", "walletState", "0", "isUsePassword", "0",
                "refuseMessage", "",
                "inviteCode", Long.toString(Long.parseLong(id) * 7919L, 36).toUpperCase(),
                "registerTime", System.currentTimeMillis());
        return st.insert("users", u, "id");
    }

    /** What the login and register results carry in data; the type is the certified one ("0" a company), else "1". */
    static JsonObject session(Store st, JsonObject user) {
        String id = Json.str(user, "id");
        String type = Json.str(user, "fbzType").isEmpty() ? "1" : Json.str(user, "fbzType");
        return Json.obj("id", id, "fbzId", id, "userId", id, "tel", Json.str(user, "tel"),
                "token", Json.str(user, "token"), "usertype", Integer.parseInt(type), "userType", type,
                "registerTime", user.get("registerTime"), "registerState", "0",
                "unReadMsgCnt", MiscApi.unread(st, id));
    }

    /** The old password login of android/LoginActivity: the result is stored whole, userType on top. */
    private static JsonElement passwordLogin(Store st, Req r) {
        JsonObject user = st.userByTel(r.str("tel"));
        String pwd = user == null ? "" : Json.str(user, "loginPassword");
        if (user == null || pwd.isEmpty() || !pwd.equals(r.str("password"))) {
            return Json.fail("账号或密码错误，请使用验证码登录");
        }
        user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject data = session(st, user);
        JsonObject o = Json.ok("登录成功", data);
        for (String k : data.keySet()) {
            o.add(k, data.get(k));
        }
        return o;
    }

    static boolean isPassword(String pwd) {
        return pwd.length() >= 6 && pwd.length() <= 16;
    }

    /** Sign-up of the password login: a new number, its SMS code, a 6-16 character password. */
    private static JsonElement registerByPassword(Store st, Req r) {
        String tel = r.str("tel");
        JsonObject refused = signUpRefused(st, tel, r.str("inviteCode"));
        if (refused != null) {
            return refused;
        }
        if (!isPassword(r.str("password"))) {
            return Json.fail("密码为6-16位");
        }
        JsonObject inviter = st.find("users", "inviteCode", r.str("inviteCode"));
        if (!st.takeCode(tel, r.str("vcode"))) {
            return Json.fail("验证码错误或已过期");
        }
        JsonObject user = newUser(st, tel);
        user.addProperty("loginPassword", r.str("password"));
        if (inviter != null) {
            user.addProperty("inviterId", Json.str(inviter, "id"));
        }
        return Json.ok("注册成功", null);
    }

    /** A forgotten login password, replaced once the SMS code proves the number. */
    private static JsonElement resetPassword(Store st, Req r) {
        String tel = r.str("tel");
        JsonObject user = st.userByTel(tel);
        if (user == null) {
            return Json.fail("该手机号未注册");
        }
        if (!isPassword(r.str("password"))) {
            return Json.fail("密码为6-16位");
        }
        if (!st.takeCode(tel, r.str("vcode"))) {
            return Json.fail("验证码错误或已过期");
        }
        user.addProperty("loginPassword", r.str("password"));
        return Json.ok("密码已重置", null);
    }

    /** The signed-in user's login password, changed when the old one is given right. */
    private static JsonElement modifyPassword(Store st, Req r) {
        JsonObject user = st.user(r.str("fbzId"));
        if (user == null) {
            return Json.fail("用户不存在");
        }
        String old = Json.str(user, "loginPassword");
        if (old.isEmpty() || !old.equals(r.str("oldPassword"))) {
            return Json.fail("原密码错误");
        }
        if (!isPassword(r.str("password"))) {
            return Json.fail("密码为6-16位");
        }
        user.addProperty("loginPassword", r.str("password"));
        return Json.ok("密码已修改", null);
    }

    private static JsonElement baseInfo(Store st, Req r) {
        JsonObject u = st.user(r.first("fbzId", "userId", "id"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        return Json.ok(profile(u));
    }

    /**
     * The profile as the user-info beans read it (no token, no passwords); hasLegalInfo "1" once the
     * legal person's details are saved (user/fbz/saveLegalInfo), else "2".
     */
    static JsonObject profile(JsonObject u) {
        JsonObject p = u.deepCopy();
        p.addProperty("hasLegalInfo", Json.str(u, "legalName").isEmpty() ? "2" : "1");
        p.remove("token");
        p.remove("loginPassword");
        p.remove("payPassword");
        p.remove("mobileCode");
        return p;
    }

    /** Certification: individual (approvePerRequestDTO) or company (approveOrgRequestDTO); passes at once. */
    static JsonElement modifyBaseInfo(Store st, Req r) {
        JsonObject u = st.user(r.first("fbzId", "userId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        JsonObject per = r.params.has("approvePerRequestDTO") && r.params.get("approvePerRequestDTO").isJsonObject()
                ? r.params.getAsJsonObject("approvePerRequestDTO") : null;
        JsonObject org = r.params.has("approveOrgRequestDTO") && r.params.get("approveOrgRequestDTO").isJsonObject()
                ? r.params.getAsJsonObject("approveOrgRequestDTO") : null;
        if (per == null && org == null) {
            return Json.fail("请填写认证资料");
        }
        if (per != null) {
            if (Json.str(per, "name").isEmpty() || Json.str(per, "idCard").isEmpty()) {
                return Json.fail("请填写姓名和身份证号");
            }
            u.add("approvePerRequestDTO", per);
            u.addProperty("name", Json.str(per, "name"));
        }
        if (org != null) {
            if (Json.str(org, "businessName").isEmpty()) {
                return Json.fail("请填写企业名称");
            }
            u.add("approveOrgRequestDTO", org);
            u.addProperty("name", Json.str(org, "businessName"));
        }
        if (!r.str("fbzType").isEmpty()) {
            u.addProperty("fbzType", r.str("fbzType"));
        }
        if (!r.str("photoUrl").isEmpty()) {
            u.addProperty("photoUrl", r.str("photoUrl"));
        }
        u.addProperty("state", "2");
        u.addProperty("stateShow", "已认证");
        return Json.ok("认证资料已提交", null);
    }

    /** Certification as the auth screens read it: state, photoUrl and the *VO copies of what was sent. */
    private static JsonElement approveInfo(Store st, Req r) {
        JsonObject u = st.user(r.first("fbzId", "userId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        JsonObject d = Json.obj("state", Json.str(u, "state"), "photoUrl", Json.str(u, "photoUrl"),
                "fbzType", Json.str(u, "fbzType"), "refuseMessage", Json.str(u, "refuseMessage"));
        if (u.has("approvePerRequestDTO")) {
            d.add("approvePerRequestVO", u.get("approvePerRequestDTO"));
        }
        if (u.has("approveOrgRequestDTO")) {
            d.add("approveOrgRequestVO", u.get("approveOrgRequestDTO"));
        }
        return Json.ok(d);
    }

    private static JsonElement usersByPhone(Store st, Req r) {
        JsonObject u = st.userByTel(r.first("phone", "tel"));
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        if (u != null) {
            JsonObject p = profile(u);
            p.addProperty("userId", Json.str(u, "id"));
            p.addProperty("userName", Json.str(u, "name"));
            p.addProperty("userTel", Json.str(u, "tel"));
            p.addProperty("userType", "1");
            p.addProperty("headPortrait", Json.str(u, "photoUrl"));
            rows.add(p);
        }
        // SearchUserFromPhoneResult lists drivers (userType "0") beside shippers.
        JsonObject d = st.find("drivers", "tel", r.first("phone", "tel"));
        if (d != null) {
            rows.add(Json.obj("userId", Json.str(d, "cyzId"), "userName", Json.str(d, "cyzName"),
                    "userTel", Json.str(d, "tel"), "userType", "0", "headPortrait", Json.str(d, "headPortrait")));
        }
        return Json.ok(Json.array(rows));
    }

    /** The publish gate (JudgeIfCanDeliveryPayload): data true once the shipper is certified (state "2"). */
    private static JsonElement canDeliver(Store st, Req r) {
        JsonObject u = st.user(r.first("fbzId", "userId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        return Json.ok("2".equals(Json.str(u, "state")));
    }

    /** Volley's flat answer: state "0" on top. */
    private static JsonElement logout(Store st, Req r) {
        JsonObject u = st.userByTel(r.str("tel"));
        if (u != null) {
            u.remove("token");
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", "0");
        o.addProperty("message", "已退出登录");
        return o;
    }
}
