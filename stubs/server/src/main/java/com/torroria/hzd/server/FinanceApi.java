package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Settlement and finance: the periodic-settlement application and the publish check, the pay
 * parts and pay ways shown, the loan applications and a loan product's page, the monthly freight
 * records with the settlement account, the finance top-up of another account's wallet and whether
 * a wallet can be closed.
 */
final class FinanceApi {

    private FinanceApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> applySettleType(st, r), "settle/applySettleType");
        s.route(r -> enablePublish(st, r), "settle/checkEnablePublish");
        s.route(r -> Json.ok(Json.array(st.table("payTypes"))), "system/code/getPayType");
        s.route(r -> payVisible(st), "system/code/getPayVisible");
        s.route(r -> applicant(st, r), "fbz/loan/getApplicantInfoById");
        s.route(r -> applyLoan(st, r), "fbz/loan/saveLoanApplicationInfo");
        s.route(r -> canApply(st, r), "loan/getIfCanApply");
        s.route(r -> count(st, r), "statistics/savetaxloanorapplycreditcard");
        s.route(r -> product(st, r), "fbz/loan/getProductById");
        s.route(r -> account(st, r), "wallet/account");
        s.route(r -> bankInfo(st, r), "wallet/getBankInfo");
        s.route(r -> topUp(st, r), "pay/wallet/api/v1/financeTopUpWallet");
        s.route(r -> closable(st, r), "wallet/getChangeIdCardInfo");
    }

    /** ApplyQuery {userId, isSingleWeight, fileIds}: applies for periodic settlement (way "1"), once. */
    private static JsonElement applySettleType(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        for (JsonObject a : st.where("settleWayApplies", "userId", userId)) {
            if ("1".equals(Json.str(a, "settleType"))) {
                return Json.fail("已提交过申请");
            }
        }
        st.insert("settleWayApplies", Json.obj("userId", userId, "settleType", "1", "state", 0,
                "isSingleWeight", r.str("isSingleWeight"), "fileIds", r.str("fileIds"), "createTime", Store.now()), "id");
        return Json.ok("申请已提交，请等待审核", null);
    }

    /**
     * EnablePublishData {state, message}: a certified shipper may publish unless a done order is
     * still unpaid and no settlement way was granted him (state 2).
     */
    private static JsonElement enablePublish(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject u = st.user(userId);
        if (u == null) {
            return Json.fail("用户不存在");
        }
        if (!"2".equals(Json.str(u, "state"))) {
            return Json.fail("请先完成实名认证");
        }
        for (JsonObject a : st.where("settleWayApplies", "userId", userId)) {
            if ("2".equals(Json.str(a, "state"))) {
                return Json.ok("可以发布", null);
            }
        }
        for (JsonObject o : st.where("orders", "fbzId", userId)) {
            if ("2".equals(Json.str(o, "freightState")) && "0".equals(Json.str(o, "settlePayState"))) {
                return Json.fail("您还有未进行支付的订单");
            }
        }
        return Json.ok("可以发布", null);
    }

    /** The pay ways the functions switch on. */
    private static JsonElement payVisible(Store st) {
        JsonObject f = st.table("functions").get(0);
        return Json.ok(Json.obj("alipay", Json.str(f, "alipay"), "wxpay", Json.str(f, "wxpay"),
                "cpcnPay", Json.str(f, "cpcnPay")));
    }

    /** The user's application for the product (productId "0": the transport loan), as the list shows it, or null. */
    static JsonObject loanApplication(Store st, String userId, String productId) {
        for (JsonObject a : st.where("loanApplications", "userId", userId)) {
            if (productId.equals(Json.str(a, "productId"))) {
                return Json.obj("state", a.get("state").getAsInt(), "refuse", Json.str(a, "refuse"));
            }
        }
        return null;
    }

    /** FinancialCreditUserMsgPayload: data {name, tel}, from the user's last application, else his profile. */
    private static JsonElement applicant(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject u = st.user(userId);
        if (u == null) {
            return Json.fail("用户不存在");
        }
        List<JsonObject> applied = st.where("loanApplications", "userId", userId);
        if (!applied.isEmpty()) {
            return Json.ok(Json.obj("name", Json.str(applied.get(0), "userName"), "tel", Json.str(applied.get(0), "tel")));
        }
        return Json.ok(Json.obj("name", Json.str(u, "name"), "tel", Json.str(u, "tel")));
    }

    /**
     * SaveFinancialCreditMseeageBody {userId (or the tel of a signed-up user), productId (0: the
     * transport loan), userName, tel, address, bankCardNumber, sosPerson, sosTel, relationship}: an
     * application under review (state 0), one a product.
     */
    private static JsonElement applyLoan(Store st, Req r) {
        JsonObject u = st.user(r.str("userId"));
        if (u == null) {
            u = st.userByTel(r.str("tel"));
        }
        if (u == null) {
            return Json.fail("用户不存在");
        }
        String productId = r.str("productId").isEmpty() ? "0" : String.valueOf(r.num("productId", 0));
        if (!"0".equals(productId) && st.find("loanProducts", "id", productId) == null) {
            return Json.fail("贷款产品不存在");
        }
        for (String k : new String[]{"userName", "tel"}) {
            if (r.str(k).isEmpty()) {
                return Json.fail("请填写完整的申请资料");
            }
        }
        String userId = Json.str(u, "id");
        if (loanApplication(st, userId, productId) != null) {
            return Json.fail("您已申请过该产品，请等待审核");
        }
        JsonObject a = r.params.deepCopy();
        a.addProperty("userId", userId);
        a.addProperty("productId", productId);
        a.addProperty("state", 0);
        a.addProperty("refuse", "");
        a.addProperty("createTime", Store.now());
        st.insert("loanApplications", a, "id");
        return Json.ok("申请已提交，请等待审核", null);
    }

    /** {userId, productId}: canApply "0" while the user has no application for the product. */
    private static JsonElement canApply(Store st, Req r) {
        JsonObject applied = loanApplication(st, r.first("userId", "fbzId"), String.valueOf(r.num("productId", 0)));
        JsonObject o = Json.ok(null);
        o.addProperty("canApply", applied == null ? "0" : "1");
        o.addProperty("applicationState", applied == null ? "" : String.valueOf(applied.get("state").getAsInt()));
        return o;
    }

    /** StatisticalDataReq {userId, type (2: the tax loan opened)}: counted. */
    private static JsonElement count(Store st, Req r) {
        st.insert("loanStatistics", Json.obj("userId", r.str("userId"), "type", r.str("type"),
                "createTime", Store.now()), "id");
        return Json.ok("操作成功", null);
    }

    /** The product's introduction page (?productId=), answered as HTML. */
    private static JsonElement product(Store st, Req r) {
        JsonObject p = st.find("loanProducts", "id", r.str("productId"));
        if (p == null) {
            return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>产品介绍</title></head>"
                    + "<body><p>产品不存在</p></body></html>");
        }
        return new JsonPrimitive("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + Json.str(p, "financeProductsName") + "</title></head><body><h3>" + Json.str(p, "financeProductsName")
                + "</h3><p>" + Json.str(p.getAsJsonObject("ylgjLoanOrg"), "orgName") + "</p><p>日利率 "
                + Json.str(p, "dayRate") + "，最高额度 " + Json.str(p, "moneyLimit") + "，" + Json.str(p, "arriveTime")
                + "到账</p><p>" + Json.str(p, "simpleInfo") + "</p></body></html>");
    }

    /**
     * The freight records of a month (?fbzId=&date=yyyy-MM), flat: state "0", rows of the orders paid
     * in it {orderId, payPerson (the driver), payTotal, payType, payTime, orderPay (a JSON text with
     * the route as detail)} and totalMoney.
     */
    private static JsonElement account(Store st, Req r) {
        String month = r.str("date");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : st.where("orders", "fbzId", r.first("fbzId", "userId"))) {
            String time = Json.str(o, "fbzPayTime");
            if (month.isEmpty() || !time.startsWith(month)) {
                continue;
            }
            String money = Json.str(o, "payTotal").isEmpty() ? "0" : Json.str(o, "payTotal");
            total = total.add(new BigDecimal(money));
            rows.add(Json.obj("orderId", Json.str(o, "freightNum"), "payPerson", Json.str(o, "cyzName"),
                    "payTotal", money, "payType", "运费", "payTime", time, "orderPay",
                    Json.obj("detail", Json.str(o, "startAddress") + "-" + Json.str(o, "arriveAddress")).toString()));
        }
        JsonObject a = Json.obj("state", "0", "message", "操作成功", "totalMoney", total.toPlainString());
        a.add("rows", Json.array(rows));
        return a;
    }

    /** The bank account settlements go to (?fbzId=), flat: the shipper's first bound card, accountId "" when none. */
    private static JsonElement bankInfo(Store st, Req r) {
        List<JsonObject> cards = st.where("cards", "userId", r.first("fbzId", "userId"));
        JsonObject c = cards.isEmpty() ? new JsonObject() : cards.get(cards.size() - 1);
        return Json.obj("state", "0", "message", "操作成功", "accountId", Json.str(c, "cardNo"),
                "accountName", Json.str(c, "name"), "bankName", Json.str(c, "bankName"), "bankAccount", Json.str(c, "cardNo"));
    }

    /**
     * FinanceChargeBody {userTel (who tops up), customerId, customerTel, customerType, topUpAmount,
     * customerSerialNum (the transfer's serial number, once), payPwd (the top-upper's pay password)}:
     * credits the customer's wallet.
     */
    private static JsonElement topUp(Store st, Req r) {
        JsonObject staff = st.userByTel(r.str("userTel"));
        if (staff == null) {
            return Json.fail("当前账号不存在");
        }
        JsonObject refusal = WalletApi.refusePassword(WalletApi.wallet(st, Json.str(staff, "id")), r.str("payPwd"));
        if (refusal != null) {
            return refusal;
        }
        String customer = r.str("customerId");
        if (st.user(customer) == null && st.find("drivers", "cyzId", customer) == null) {
            return Json.fail("充值账户不存在");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("topUpAmount"));
        } catch (NumberFormatException e) {
            return Json.fail("请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            return Json.fail("金额必须大于0");
        }
        String serial = r.str("customerSerialNum");
        if (serial.isEmpty() || st.find("financeTopUps", "serial", serial) != null) {
            return Json.fail("流水号无效或已使用");
        }
        st.insert("financeTopUps", Json.obj("serial", serial, "customerId", customer, "amount", amount.toPlainString(),
                "by", Json.str(staff, "id"), "createTime", Store.now()), "id");
        JsonObject w = WalletApi.wallet(st, customer);
        w.addProperty("amount", new BigDecimal(Json.str(w, "amount")).add(amount)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        WalletApi.record(st, customer, "充值", amount);
        return Json.ok("充值成功", null);
    }

    /**
     * CancellationPurseResult (?userId=): walletState 1 when the wallet can be closed, else 0 with
     * info listing why not (money left in it, orders not done).
     */
    private static JsonElement closable(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        List<String> why = new ArrayList<>();
        if (new BigDecimal(Json.str(WalletApi.wallet(st, userId), "amount")).signum() > 0) {
            why.add("钱包余额不为零");
        }
        for (JsonObject o : st.where("orders", "fbzId", userId)) {
            if (!"2".equals(Json.str(o, "freightState"))) {
                why.add("有未完成的订单");
                break;
            }
        }
        JsonObject o = Json.ok(null);
        o.addProperty("walletState", why.isEmpty() ? 1 : 0);
        o.add("info", Json.GSON.toJsonTree(why));
        return o;
    }
}
