package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Calls of the app's data layer (Repository) that the other handlers don't serve: the STS token the
 * OSS uploads sign with, the goods source as the driver-side detail reads it, and the paths
 * Repository gives its {@code @Url} calls (wallet recharges and balance payments, withdrawals,
 * Alipay and WeChat pay orders, an order's invoice tax, the mall's hot goods, the CPCN account's pay
 * password and cards), plus the settlement ways a shipper applies for. Pay orders stay unpaid: no
 * pay channel reports back here.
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
        s.route(r -> hotGoods(st, 6), "ylhmall/goods/getIndexHotGoods");
        s.route(r -> hotGoods(st, 0), "ylhmall/goods/getHotGoods");
        s.route(r -> invoiceTax(st, r), "user/fbz/getInvoiceMoney");
        s.route(r -> wxOrder(st, r, "order"), "wxpay/trunk/ylgj/pay");
        s.route(r -> wxOrder(st, r, "invoice"), "wxpay/trunk/ylgj/invoicePay");
        s.route(r -> aliOrder(st, r), "alipay/trunk/pay");
        s.route(r -> recharge(st, r, false), "ssd-comm/pay/alipay/cargo/recharge");
        s.route(r -> recharge(st, r, true), "ssd-comm/pay/wxpay/cargo/recharge");
        // The five balance payments of an order's parts pay what the order still owes.
        s.alias("wallet/payFreight", "wallet/payAllOrder", "wallet/payFirstPart", "wallet/payInsuranceOnly",
                "wallet/payLater", "wallet/payLeftPart");
        s.route(r -> withdraw(st, r), "wallet/withdraw");
        s.route(r -> cpcnPasswordStatus(st, r), "cpcn/getPayPasswordStatus");
        s.route(r -> cpcnSetPassword(st, r), "cpcn/setPayPassword");
        s.route(r -> cpcnCheckPassword(st, r), "cpcn/checkPayPassword");
        s.route(r -> cpcnBoundCards(st, r), "cpcn/getBindBankCard");
        s.route(r -> Json.obj("state", 0, "message", "操作成功", "cpcnBankList", Json.array(st.table("banks"))),
                "cpcn/getBankCardList");
        s.route(r -> cpcnCheckIdentity(st, r), "cpcn/checkUserMessage");
        s.route(r -> cpcnResetPassword(st, r), "cpcn/resetPassword");
        s.route(r -> settleWays(st, r), "fbz/settle/getApplySettles");
        s.route(r -> applySettle(st, r), "fbz/settle/applySettle");
    }

    /** The settlement ways a shipper may apply for: key, name and what it means. */
    private static final String[][] SETTLE_WAYS = {
            {"1", "定期结算(预付部分运费)", "发货时预付部分运费，其余按约定账期结算"},
            {"2", "定期结算(后付费)", "运输完成后按约定账期统一结算运费"},
    };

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

    /**
     * HomeHotGoodsPayload: the mall's goods by sales, at most limit (0: all), with the mall's
     * envelope (code 200) beside state 0.
     */
    private static JsonElement hotGoods(Store st, int limit) {
        List<JsonObject> all = new ArrayList<>(st.table("mallGoods"));
        all.sort(Comparator.comparingDouble((JsonObject g) -> number(g, "sales")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject g : all) {
            if (limit > 0 && rows.size() == limit) {
                break;
            }
            rows.add(Json.obj("id", (int) number(g, "id"), "goods_name", text(g, "goodsName"),
                    "goods_thumbnail", text(g, "goodsThumbnail"), "discount_price", number(g, "discountPrice"),
                    "old_price", number(g, "oldPrice")));
        }
        JsonObject o = Json.ok(rows);
        o.addProperty("code", 200);
        return o;
    }

    private static BigDecimal money(JsonObject o, String key) {
        try {
            return new BigDecimal(text(o, key));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * MakeInvoiceOrderPayPayload: the tax of an order's invoice, data.tax: what the order pays times
     * its tax rate (percent; the first listed rate when the order names none).
     */
    private static JsonElement invoiceTax(Store st, Req r) {
        JsonObject order = st.find("orders", "freightNum", r.first("orderId", "freightNum"));
        if (order == null) {
            return Json.fail("订单不存在");
        }
        String rate = text(order, "taxRate");
        if (rate.isEmpty() && !st.table("taxRates").isEmpty()) {
            rate = text(st.table("taxRates").get(0), "taxRate");
        }
        BigDecimal tax = money(order, "payTotal").multiply(rate.isEmpty() ? BigDecimal.ZERO : new BigDecimal(rate))
                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
        return Json.ok(Json.obj("tax", tax.toPlainString()));
    }

    /** Keeps an unpaid pay order of the channel ("ali", "wx") and returns its number. */
    private static String payOrder(Store st, String channel, String what, String userId, String orderId, BigDecimal money) {
        String no = channel + st.nextId();
        st.insert("prepays", Json.obj("prepayId", no, "channel", channel, "for", what, "userId", userId,
                "orderId", orderId, "money", money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "state", "0", "createTime", Store.now()), "prepayId");
        return no;
    }

    /** WeChat's app-pay parameters of a pay order, flat beside state "0" (WXPayReq, WalletWechatPayResult). */
    private static JsonObject wxParams(String prepayId) {
        JsonObject o = Json.obj("state", "0", "message", "下单成功", "partnerid", "stand-in", "prepayid", prepayId,
                "noncestr", random(8), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", random(16));
        return o;
    }

    /** Alipay's order string of a pay order. */
    private static String aliParams(String prepayId, BigDecimal money, String subject) {
        return "out_trade_no=" + prepayId + "&total_amount=" + money.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "&subject=" + subject;
    }

    /** The order a payment names, by freightNum, bidId or id, with the money it owes. */
    private static JsonObject order(Store st, Req r) {
        String id = r.first("orderId", "freightNum");
        JsonObject o = st.find("orders", "freightNum", id);
        return o != null ? o : st.find("orders", "bidId", id);
    }

    /** WXPayReq for an order's freight ("order") or its invoice tax ("invoice"): {orderId, fbzId}. */
    private static JsonElement wxOrder(Store st, Req r, String what) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        return wxParams(payOrder(st, "wx", what, r.first("fbzId", "userId"), text(o, "freightNum"), money(o, "payTotal")));
    }

    /**
     * AliPaySignatureResult: the Alipay order string of an order (GET orderId, fbzId; or POST
     * {orderId, fbzId} with ?type=) under data.
     */
    private static JsonElement aliOrder(Store st, Req r) {
        JsonObject o = order(st, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        String what = r.str("type").isEmpty() ? "order" : "type" + r.str("type");
        BigDecimal money = money(o, "payTotal");
        String no = payOrder(st, "ali", what, r.first("fbzId", "userId"), text(o, "freightNum"), money);
        return Json.ok("下单成功", aliParams(no, money, "运费"));
    }

    /**
     * A wallet recharge {userId, amount} by Alipay (WalletALiPayResult: the order string under data,
     * state "0") or WeChat pay (WalletWechatPayResult: flat parameters). The balance grows only when
     * a channel reports the payment, which none does here.
     */
    private static JsonElement recharge(Store st, Req r, boolean wx) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        BigDecimal amount = money(r.params, "amount");
        if (amount.compareTo(new BigDecimal("0.01")) < 0) {
            return Json.fail("充值金额不能小于0.01元");
        }
        String no = payOrder(st, wx ? "wx" : "ali", "recharge", userId, "", amount);
        if (wx) {
            return wxParams(no);
        }
        JsonObject o = Json.ok("下单成功", aliParams(no, amount, "钱包充值"));
        o.addProperty("state", "0");
        return o;
    }

    /**
     * WithdrawResult: takes {userId, bankCardId, amount, passWord} out of the balance to a bound
     * card. Done: state 0 with the card (bankInfo) and the amount; refused: state 1 and why.
     */
    private static JsonElement withdraw(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.envelope(1, "用户不存在", null);
        }
        JsonObject w = WalletApi.wallet(st, userId);
        String pwd = text(w, "payPassword");
        if (pwd.isEmpty()) {
            return Json.envelope(1, "请先设置支付密码", null);
        }
        if (!pwd.equals(r.first("passWord", "password"))) {
            return Json.envelope(1, "支付密码错误", null);
        }
        String cardNo = r.first("bankCardId", "bankNo", "cardNo").replace(" ", "");
        JsonObject card = null;
        for (JsonObject c : st.where("cards", "userId", userId)) {
            if (cardNo.equals(text(c, "cardNo", "bankNo"))) {
                card = c;
            }
        }
        if (card == null) {
            return Json.envelope(1, "请选择已绑定的银行卡", null);
        }
        BigDecimal amount = money(r.params, "amount");
        if (amount.signum() <= 0) {
            return Json.envelope(1, "请输入提现金额", null);
        }
        BigDecimal balance = money(w, "amount");
        if (balance.compareTo(amount) < 0) {
            return Json.envelope(1, "余额不足", null);
        }
        w.addProperty("amount", balance.subtract(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        WalletApi.record(st, userId, "提现", amount.negate());
        String out = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        JsonObject o = Json.ok("提现申请已提交", null);
        o.addProperty("bankInfo", text(card, "bankName") + "(尾号" + cardNo.substring(cardNo.length() - 4) + ")");
        o.addProperty("amount", out);
        return o;
    }

    /**
     * ApplyBalanceData: the settlement ways with where the shipper's application stands (stete: 0
     * applied, 2 granted, 4 not applied yet).
     */
    private static JsonElement settleWays(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonArray rows = new JsonArray();
        for (String[] way : SETTLE_WAYS) {
            JsonObject applied = null;
            for (JsonObject a : st.where("settleWayApplies", "userId", userId)) {
                if (way[0].equals(text(a, "settleType"))) {
                    applied = a;
                }
            }
            rows.add(Json.obj("mkey", way[0], "value", way[1], "description", way[2],
                    "stete", applied == null ? 4 : (int) number(applied, "state"),
                    "contractUrl", r.link("ylh-api/page/settleContract.html?settleType=" + way[0]),
                    "sealImgUrl", applied == null ? "" : Pdf.link(r, "contract", text(applied, "id"))));
        }
        return Json.ok(rows);
    }

    /** ApiResponResult: applies {userId, settleType} for a settlement way, once. */
    private static JsonElement applySettle(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        String type = r.str("settleType");
        boolean known = false;
        for (String[] way : SETTLE_WAYS) {
            known |= way[0].equals(type);
        }
        if (!known) {
            return Json.fail("未知的结算方式");
        }
        for (JsonObject a : st.where("settleWayApplies", "userId", userId)) {
            if (type.equals(text(a, "settleType"))) {
                return Json.fail("已提交过申请");
            }
        }
        st.insert("settleWayApplies", Json.obj("userId", userId, "settleType", type, "state", 0,
                "createTime", Store.now()), "id");
        return Json.ok("申请已提交，请等待审核", null);
    }

    /** An answer of the CPCN account's calls: state 0 and verificationState (1 yes, 0 no). */
    private static JsonObject verified(boolean yes, String message) {
        JsonObject o = Json.ok(message, null);
        o.addProperty("verificationState", yes ? 1 : 0);
        return o;
    }

    /** Whether the shipper's pay password is set (the wallet's and the CPCN account's are one). */
    private static JsonElement cpcnPasswordStatus(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        return verified(!text(WalletApi.wallet(st, userId), "payPassword").isEmpty(), "操作成功");
    }

    /** Sets the first pay password {userId, password}: six digits, and only while none is set. */
    private static JsonElement cpcnSetPassword(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        if (!r.str("password").matches("\\d{6}")) {
            return Json.fail("请设置6位数字支付密码");
        }
        JsonObject w = WalletApi.wallet(st, userId);
        if (!text(w, "payPassword").isEmpty()) {
            return verified(false, "已设置支付密码");
        }
        w.addProperty("payPassword", r.str("password"));
        return verified(true, "设置成功");
    }

    private static JsonElement cpcnCheckPassword(Store st, Req r) {
        String pwd = text(WalletApi.wallet(st, r.first("userId", "fbzId")), "payPassword");
        if (pwd.isEmpty()) {
            return verified(false, "未设置支付密码");
        }
        return pwd.equals(r.str("password")) ? verified(true, "密码正确") : verified(false, "支付密码错误");
    }

    /** ThirdPartyPaymentBoundBankCardResult: the shipper's bound cards as cpcnBankMessage. */
    private static JsonElement cpcnBoundCards(Store st, Req r) {
        JsonArray cards = new JsonArray();
        for (JsonObject c : st.where("cards", "userId", r.first("userId", "fbzId"))) {
            cards.add(Json.obj("accountNumber", text(c, "accountNumber", "cardNo"), "bankName", text(c, "bankName"),
                    "phoneNumber", text(c, "tel"), "txSnBinding", text(c, "id")));
        }
        JsonObject o = Json.ok(null);
        o.add("cpcnBankMessage", cards);
        return o;
    }

    /**
     * Checks who asks to reset the pay password {userId, userName, identificationNumber,
     * accountNumber}: a bound card with that holder, ID number and number lets one reset follow.
     */
    private static JsonElement cpcnCheckIdentity(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        String number = r.str("accountNumber").replace(" ", "");
        for (JsonObject c : st.where("cards", "userId", userId)) {
            if (number.equals(text(c, "accountNumber", "cardNo")) && r.str("userName").equals(text(c, "name"))
                    && r.str("identificationNumber").equalsIgnoreCase(text(c, "idCard"))) {
                WalletApi.wallet(st, userId).addProperty("resetAllowed", true);
                return verified(true, "验证通过");
            }
        }
        return verified(false, "身份信息与绑定的银行卡不符");
    }

    /** Sets a new pay password {userId, password} once cpcnCheckIdentity has let the reset in. */
    private static JsonElement cpcnResetPassword(Store st, Req r) {
        JsonObject w = WalletApi.wallet(st, r.first("userId", "fbzId"));
        if (!w.has("resetAllowed")) {
            return verified(false, "请先验证身份信息");
        }
        if (!r.str("password").matches("\\d{6}")) {
            return verified(false, "请设置6位数字支付密码");
        }
        w.remove("resetAllowed");
        w.addProperty("payPassword", r.str("password"));
        return verified(true, "重置成功");
    }
}
