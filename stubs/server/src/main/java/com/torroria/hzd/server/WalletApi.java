package com.torroria.hzd.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The shipper's wallet: balance, records, bank cards, pay password, and paying freight or tax from
 * the balance. Money comes in only through a completed top-up, and the pay stand-ins never complete
 * one (unpaid / cancelled), so a new wallet stays at 0.00 and balance payments answer 余额不足.
 * The legacy calls (api.md §3.2) answer state 1 for success.
 */
final class WalletApi {

    private WalletApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> info(st, r), "pay/wallet/api/v1/queryWalletInfo", "wallet/checkWalletGetWalletInfo");
        s.route(r -> Json.ok(Json.array(st.where("walletRecords", "userId", r.first("userId", "fbzId")))),
                "pay/walletDetail/api/v1/queryWalletTradeInfo");
        s.route(r -> bill(st, r), "walletDetail/getWalletBill");
        s.route(r -> Json.ok(Json.array(st.where("cards", "userId", r.first("userId", "fbzId")))),
                "wallet/getBankCardList");
        s.route(r -> bankList(st, r), "pay/wallet/api/v1/getBankList");
        s.route(r -> cardholder(st, r), "wallet/getUserBankInfo");
        s.route(r -> addCard(st, r, false), "wallet/addBankCarAndCheckIdentity");
        s.route(r -> addCard(st, r, true), "wallet/setPayPasswordAddFirstBankCard",
                "wallet/reSetPayPasswordAddFirstBankCard");
        s.route(r -> unbind(st, r), "pay/wallet/api/v1/cancelBinding");
        s.route(r -> checkPassword(st, r), "wallet/checkPassword", "wallet/checkPasswordReSetWallet");
        s.route(r -> checkCard(st, r), "wallet/checkBankCardId");
        s.route(r -> resetPassword(st, r), "wallet/updatePayPassword");
        s.route(r -> editPassword(st, r), "pay/wallet/api/v1/updatePayPassword");
        s.route(r -> pay(st, r, false), "pay/wallet/api/v1/walletPay", "pay/wallet/api/v1/walletFbzFreightBatchPay",
                "pay/wallet/api/v1/walletInvoiceTaxBatchPay");
        // thePurseToPay and the other @Url balance pays of FreightAPI read state 1 as paid.
        s.route(r -> pay(st, r, true), "wallet/payFreight");
    }

    static JsonObject wallet(Store st, String userId) {
        JsonObject w = st.find("wallets", "userId", userId);
        if (w == null) {
            w = st.insert("wallets", Json.obj("userId", userId, "amount", "0.00", "payPassword", ""), "id");
        }
        return w;
    }

    /** WalletInfoModel data: amount, state ("1" a card is bound), isUsePassword ("1" set), cardNum. */
    private static JsonElement info(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        JsonObject w = wallet(st, userId);
        int cards = st.where("cards", "userId", userId).size();
        return Json.ok(Json.obj("userId", userId, "amount", new BigDecimal(Json.str(w, "amount")),
                "state", cards > 0 ? "1" : "0", "isUsePassword", Json.str(w, "payPassword").isEmpty() ? "0" : "1",
                "cardNum", String.valueOf(cards)));
    }

    private static final String[] DEAL_TYPES = {"", "提现", "支付", "充值", "收款", "返现", "退款"};

    /**
     * The old wallet's statement (com.torroria.ylgj.model.WalletDetailsResult) over the same records:
     * serialNo, dealType (1 withdrawal, 2 payment, 3 recharge, 4 receipt, 5 cash back, 6 refund),
     * inOut (1 out, 2 in), dealMoney, amount (balance after), createTime in ms, remark, result 0.
     */
    private static JsonElement bill(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : st.where("walletRecords", "userId", r.first("userId", "fbzId"))) {
            String type = Json.str(w, "tradeType");
            int deal = 2;
            for (int i = 1; i < DEAL_TYPES.length; i++) {
                if (type.contains(DEAL_TYPES[i])) {
                    deal = i;
                }
            }
            String money = Json.str(w, "tradeMoney");
            long time;
            try {
                time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Json.str(w, "tradeDate")).getTime();
            } catch (java.text.ParseException e) {
                time = 0;
            }
            rows.add(Json.obj("serialNo", Json.str(w, "id"), "dealType", deal, "inOut", money.startsWith("-") ? 1 : 2,
                    "dealMoney", money.replace("-", ""), "amount", Json.str(w, "balance"),
                    "createTime", String.valueOf(time), "remark", type, "result", 0));
        }
        return Json.ok(Json.array(rows));
    }

    /** BindBankCardModel: status (boolean) and data [cards], each card's number as accountNumber, its phone as tel. */
    private static JsonElement bankList(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.where("cards", "userId", r.first("userId", "fbzId"))) {
            JsonObject row = c.deepCopy();
            row.addProperty("accountNumber", Json.str(c, "cardNo"));
            row.addProperty("tel", Json.str(c, "tel"));
            rows.add(row);
        }
        JsonObject o = Json.ok(Json.array(rows));
        o.addProperty("status", true);
        return o;
    }

    /** CardholderInformationEchoResult is flat: name, idCard, cardNo, tel beside state. */
    private static JsonElement cardholder(Store st, Req r) {
        List<JsonObject> cards = st.where("cards", "userId", r.first("userId", "fbzId"));
        if (cards.isEmpty()) {
            return Json.fail("未绑定银行卡");
        }
        JsonObject c = cards.get(cards.size() - 1);
        JsonObject o = Json.ok(c);
        for (String k : new String[]{"name", "idCard", "cardNo", "tel", "bankName"}) {
            o.addProperty(k, Json.str(c, k));
        }
        return o;
    }

    /** BankCardBody {userId, userName, idCard, bankNo, tel, password}; legacy answer (state 1 = done). */
    private static JsonElement addCard(Store st, Req r, boolean setsPassword) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.legacyFail("用户不存在");
        }
        String bankNo = r.first("bankNo", "cardNo").replace(" ", "");
        if (!bankNo.matches("\\d{12,19}")) {
            return Json.legacyFail("请输入正确的银行卡号");
        }
        if (r.str("idCard").isEmpty() || r.first("userName", "name").isEmpty()) {
            return Json.legacyFail("请填写持卡人姓名和身份证号");
        }
        JsonObject w = wallet(st, userId);
        if (setsPassword) {
            if (!r.str("password").matches("\\d{6}")) {
                return Json.legacyFail("请设置6位数字支付密码");
            }
            w.addProperty("payPassword", r.str("password"));
        } else if (Json.str(w, "payPassword").isEmpty()) {
            return Json.legacyFail("请先设置支付密码");
        }
        if (find(st, userId, bankNo) != null) {
            return Json.legacyFail("该银行卡已绑定");
        }
        JsonObject c = Json.obj("userId", userId, "cardNo", bankNo, "bankNo", bankNo,
                "bankName", r.first("bankName").isEmpty() ? "银行卡" : r.str("bankName"),
                "name", r.first("userName", "name"), "idCard", r.str("idCard"), "tel", r.str("tel"),
                "createTime", Store.now());
        st.insert("cards", c, "id");
        return Json.legacyOk("绑定成功", c);
    }

    private static JsonObject find(Store st, String userId, String bankNo) {
        for (JsonObject c : st.where("cards", "userId", userId)) {
            if (bankNo.equals(Json.str(c, "cardNo"))) {
                return c;
            }
        }
        return null;
    }

    /** cancelBinding(userId, password, appType, bankNo): needs the pay password. */
    private static JsonElement unbind(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject w = wallet(st, userId);
        if (!r.str("password").equals(Json.str(w, "payPassword"))) {
            return Json.fail("支付密码错误");
        }
        JsonObject c = find(st, userId, r.str("bankNo"));
        if (c == null) {
            return Json.fail("银行卡不存在");
        }
        st.table("cards").remove(c);
        return Json.ok("解绑成功", null);
    }

    /** ComparePasswordBody {userId, password}: legacy answer, state 1 when it matches. */
    private static JsonElement checkPassword(Store st, Req r) {
        JsonObject w = wallet(st, r.first("userId", "fbzId"));
        String pwd = Json.str(w, "payPassword");
        if (pwd.isEmpty()) {
            return Json.legacyFail("未设置支付密码");
        }
        return pwd.equals(r.str("password")) ? Json.legacyOk("密码正确", null) : Json.legacyFail("支付密码错误");
    }

    /** Reset step one: the bank card and ID card must match a bound card. */
    private static JsonElement checkCard(Store st, Req r) {
        JsonObject c = find(st, r.first("userId", "fbzId"), r.first("bankNo", "cardNo"));
        if (c == null || !Json.str(c, "idCard").equals(r.str("idCard"))) {
            return Json.fail("银行卡或身份证号不正确");
        }
        return Json.ok("校验通过", null);
    }

    /** WalletResetPasswordsBody {userId, bankNo, idCard, userName, password}. */
    private static JsonElement resetPassword(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject c = find(st, userId, r.first("bankNo", "cardNo"));
        if (c == null || !Json.str(c, "idCard").equals(r.str("idCard"))) {
            return Json.fail("银行卡或身份证号不正确");
        }
        if (!r.str("password").matches("\\d{6}")) {
            return Json.fail("请设置6位数字支付密码");
        }
        wallet(st, userId).addProperty("payPassword", r.str("password"));
        return Json.ok("重置成功", null);
    }

    /** editPayPassword {password, userId, appType, vcode}: the SMS code sent to the user's phone. */
    private static JsonElement editPassword(Store st, Req r) {
        JsonObject u = st.user(r.first("userId", "fbzId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        if (!st.takeCode(Json.str(u, "tel"), r.first("vcode", "code"))) {
            return Json.fail("验证码错误或已过期");
        }
        if (!r.str("password").matches("\\d{6}")) {
            return Json.fail("请设置6位数字支付密码");
        }
        wallet(st, Json.str(u, "id")).addProperty("payPassword", r.str("password"));
        return Json.ok("修改成功", null);
    }

    /**
     * Pays orders from the balance: {userId, password (or payPassword), orderId (comma-separated
     * freightNums) or amount}. Takes the money and marks the orders paid (settlePayState "1").
     */
    private static JsonElement pay(Store st, Req r, boolean legacy) {
        JsonObject a = pay(st, r);
        if (legacy) {
            int state = a.get("state").getAsInt();
            a.addProperty("state", state == 0 ? 1 : 0);
        }
        return a;
    }

    private static JsonObject pay(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject w = wallet(st, userId);
        String pwd = Json.str(w, "payPassword");
        if (pwd.isEmpty()) {
            return Json.fail("请先设置支付密码");
        }
        if (!pwd.equals(r.first("password", "payPassword"))) {
            return Json.fail("支付密码错误");
        }
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : r.first("orderId", "orderIds", "freightNum").split(",")) {
            JsonObject o = st.find("orders", "freightNum", id.trim());
            if (o != null && !"1".equals(Json.str(o, "settlePayState"))) {
                orders.add(o);
                total = total.add(new BigDecimal(Json.str(o, "payTotal").isEmpty() ? "0" : Json.str(o, "payTotal")));
            }
        }
        if (orders.isEmpty()) {
            total = new BigDecimal(r.first("amount").isEmpty() ? "0" : r.str("amount"));
        }
        if (total.signum() <= 0) {
            return Json.fail("没有需要支付的订单");
        }
        BigDecimal balance = new BigDecimal(Json.str(w, "amount"));
        if (balance.compareTo(total) < 0) {
            return Json.fail("余额不足");
        }
        w.addProperty("amount", balance.subtract(total).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        for (JsonObject o : orders) {
            o.addProperty("settlePayState", "1");
        }
        st.insert("walletRecords", Json.obj("userId", userId, "tradeType", "支付运费",
                "tradeMoney", "-" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "tradeDate", Store.now()), "id");
        return Json.ok("支付成功", new JsonArray());
    }
}
