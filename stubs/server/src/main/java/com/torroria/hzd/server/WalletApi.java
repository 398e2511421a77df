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
        s.route(r -> records(st, r), "pay/walletDetail/api/v1/queryWalletTradeInfo");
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
        s.route(r -> pay(st, r, false), "pay/wallet/api/v1/walletPay", "pay/wallet/api/v1/walletFbzFreightBatchPay");
        // thePurseToPay and the other @Url balance pays of FreightAPI read state 1 as paid.
        s.route(r -> pay(st, r, true), "wallet/payFreight");
        // The pay centre's balance payments (PayService), state 0 for paid.
        s.route(r -> pay(st, r, false), "pay/wallet/api/v1/walletPayOfType0", "pay/wallet/api/v1/walletPayOfType1",
                "pay/wallet/api/v1/walletPayOfType2", "pay/wallet/api/v1/walletPayOfType3",
                "pay/wallet/api/v1/walletPayOfType4", "pay/wallet/api/v1/walletPayOfType5",
                "pay/wallet/api/v1/ylgjMallGoodsPocketMoneyPay", "pay/wallet/api/v1/dzBatchPayFreight",
                "pay/wallet/api/v1/dzBatchPayTax", "pay/wallet/api/v1/normalGoodsBatchPayTax");
        s.route(r -> recordDetail(st, r), "pay/walletDetail/api/v1/queryDetail");
        s.route(r -> banks(st), "ssd-comm/cpcn/bankName");
        s.route(r -> validateBankInfo(st, r), "wallet/b1validateBankInfo");
        s.route(r -> bindingSendVerifier(st, r), "ssd-comm/cpcn/cargo/bindingSendVerifier");
        s.route(r -> bindingCheckVerifier(st, r), "ssd-comm/cpcn/cargo/bindingCheckVerifier");
        s.route(r -> tiedCard(st, r), "ssd-comm/cpcn/cargo/tiedCardToDetermine");
        s.route(r -> resetStepIdentity(st, r, false), "wallet/up1CheckUserInfo");
        s.route(r -> resetStepIdentity(st, r, true), "wallet/up1CheckUserInfoCompany");
        s.route(r -> resetStepCard(st, r), "wallet/up2CheckBankCardAndTel");
        s.route(r -> resetStepCode(st, r), "wallet/up3CheckTelCode");
        s.route(r -> setPayPassword(st, r), "pay/wallet/api/v1/setPayPassword");
        s.route(r -> withdraw(st, r), "pay/wallet/api/v1/withdraw");
        s.route(r -> wxInfo(st, r), "wallet/getWXInfo");
        s.route(r -> withdrawWx(st, r), "ssd-comm/wallet/withdrawWX");
        s.route(r -> bindWx(st, r), "wallet/bindWXInfo", "wallet/bindFbzWXInfo");
        s.route(r -> cardPayCode(st, r, "charge"), "ssd-comm/cpcn/recharge/authenticationCode",
                "ssd-comm/cpcn/cargo/chargeGetCode");
        s.route(r -> cardPayConfirm(st, r), "ssd-comm/cpcn/recharge/sendAuthenticationCode",
                "ssd-comm/cpcn/cargo/chargeConfirm", "ssd-comm/cpcn/cargo/payOrderConfirm",
                "ssd-comm/cpcn/cargo/insuranceConfirm", "ssd-comm/cpcn/cargo/payFirstPartConfirm",
                "ssd-comm/cpcn/cargo/payLeftPartConfirm", "ssd-comm/cpcn/cargo/payLaterConfirm",
                "ssd-comm/cpcn/cargo/payAllOrderConfirm");
        s.route(r -> cardPayCode(st, r, "order"), "ssd-comm/cpcn/cargo/payOrderGetCode",
                "ssd-comm/cpcn/cargo/payFirstPartGetCode", "ssd-comm/cpcn/cargo/payLeftPartGetCode",
                "ssd-comm/cpcn/cargo/payLaterGetCode", "ssd-comm/cpcn/cargo/payAllOrderGetCode");
        s.route(r -> cardPayCode(st, r, "insurance"), "ssd-comm/cpcn/cargo/insuranceGetCode");
        // WeChat and Alipay orders: kept as unpaid; the pay apps never report them paid here.
        s.route(r -> prepay(st, r, "wx", true), "ssd-comm/pay/wxpay/cargo/exchangePay");
        s.route(r -> prepay(st, r, "wx", false), "ssd-comm/pay/wxpay/cargo/payInsurance",
                "ssd-comm/pay/wxpay/cargo/payInvoice");
        s.route(r -> prepay(st, r, "ali", true), "ssd-comm/pay/alipay/cargo/exchangePay",
                "ssd-comm/pay/alipay/cargo/payInsurance", "ssd-comm/pay/alipay/cargo/payInvoice");
        // The card-pay gateway (LianLian) is not part of this stand-in.
        s.route(r -> Json.fail("银行卡快捷支付通道暂未开通，请使用钱包或短信验证的银行卡支付"),
                "pay/fast/api/v1/fastPay", "pay/fast/api/v1/shoppingBankCardPay", "pay/fast/api/v1/invoiceTaxBankPay");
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
     * inOut (1 out, 2 in), dealMoney (unsigned), amount (balance after), createTime in ms, remark, result 0;
     * one page (pageNum from 1, pageSize).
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
                    "dealMoney", money.replaceAll("[-+]", ""), "amount", Json.str(w, "balance"),
                    "createTime", String.valueOf(time), "remark", type, "result", 0));
        }
        return Json.ok(Json.page(rows, r.num("pageNum", 1), r.num("pageSize", 10)).get("rows"));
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
        JsonObject c = Json.obj("userId", userId, "cardNo", bankNo, "bankNo", bankNo, "accountNumber", bankNo,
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
     * freightNums) or amount}. Takes what the orders owe (see {@link OrderApi#payable}, or the dealMoney
     * the pay centre names) and marks them paid (see {@link OrderApi#paid}).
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
        if (!pwd.equals(r.first("password", "payPassword", "payPwd", "pasWsd"))) {
            return Json.fail("支付密码错误");
        }
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> policies = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : orderIds(r)) {
            JsonObject o = st.find("orders", "freightNum", id.trim());
            if (o != null && (OrderApi.payable(o).signum() > 0 || "5".equals(r.str("payType")))) {
                orders.add(o);
                total = total.add(OrderApi.payable(o));
                // the premium of a policy bought on the order is paid with its freight
                JsonObject p = st.find("policies", "freightNum", Json.str(o, "freightNum"));
                if (p != null && "1".equals(Json.str(p, "insuranceStage"))) {
                    policies.add(p);
                    total = total.add(new BigDecimal(Json.str(p, "premium")));
                }
            }
        }
        if (!orders.isEmpty() && !r.str("dealMoney").isEmpty()) {
            total = new BigDecimal(r.str("dealMoney"));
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
            OrderApi.paid(o, r.str("payType"));
        }
        for (JsonObject p : policies) {
            p.addProperty("insuranceStage", "2");
            p.addProperty("payTime", Store.now());
        }
        record(st, userId, "支付运费", total.negate());
        return Json.ok("支付成功", new JsonArray());
    }

    /** The orders a payment names: orderId, orderIds, freightNum, freNums (comma-separated) or freightList. */
    static List<String> orderIds(Req r) {
        List<String> ids = new ArrayList<>();
        JsonElement list = r.params.get("freightList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                ids.add(e.getAsString().trim());
            }
        }
        for (String id : r.first("orderId", "orderIds", "freightNum", "freNums").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A wallet record of a change of money (negative: paid out), with the balance after it. */
    static JsonObject record(Store st, String userId, String type, BigDecimal money) {
        String sign = money.signum() < 0 ? "-" : "+";
        return st.insert("walletRecords", Json.obj("userId", userId, "tradeType", type,
                "tradeMoney", sign + money.abs().setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "balance", Json.str(wallet(st, userId), "amount"), "tradeDate", Store.now()), "id");
    }

    /** WalletDetailsResult: data is one page (pageNum from 1, pageSize) of the records, newest first. */
    private static JsonElement records(Store st, Req r) {
        List<JsonObject> all = st.where("walletRecords", "userId", r.first("userId", "fbzId"));
        int size = r.num("pageSize", all.size() == 0 ? 1 : all.size());
        int from = (Math.max(r.num("pageNum", 1), 1) - 1) * Math.max(size, 1);
        List<JsonObject> page = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(all.get(i));
        }
        return Json.ok(Json.array(page));
    }

    /** BindBankCardZhongJinModel: the banks cards can be bound at, as cpcnBankList beside state. */
    private static JsonElement banks(Store st) {
        JsonObject o = Json.ok(null);
        o.add("cpcnBankList", Json.array(st.table("banks")));
        return o;
    }

    /** PocketDetailBean: one record by detailId. */
    private static JsonElement recordDetail(Store st, Req r) {
        JsonObject rec = st.find("walletRecords", "id", r.str("detailId"));
        return rec == null ? Json.fail("明细不存在") : Json.ok(rec);
    }

    /** The shipper's card with this number, or null. */
    private static JsonObject card(Store st, String userId, String number) {
        return number.isEmpty() ? null : find(st, userId, number.replace(" ", ""));
    }

    private static JsonObject newCard(Store st, String userId, String number, String bankName, String name,
                                      String idCard, String tel) {
        JsonObject c = Json.obj("userId", userId, "cardNo", number, "bankNo", number, "accountNumber", number,
                "bankName", bankName.isEmpty() ? "银行卡" : bankName, "name", name, "idCard", idCard, "tel", tel,
                "createTime", Store.now());
        return st.insert("cards", c, "id");
    }

    /**
     * ValidateBankInfoBody {userId, name, idCard, tel, bankNo, verifyCode, isOrg}: binds the card once
     * the code sent to tel (fbz/fbzInfo/v1/vcode) is right; a company's card ("0") needs the ID card.
     */
    private static JsonElement validateBankInfo(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        String bankNo = r.str("bankNo").replace(" ", "");
        if (!bankNo.matches("\\d{12,19}")) {
            return Json.fail("请输入正确的银行卡号");
        }
        if (r.str("name").isEmpty()) {
            return Json.fail("请输入姓名");
        }
        if ("0".equals(r.str("isOrg")) && r.str("idCard").isEmpty()) {
            return Json.fail("请输入身份证号码");
        }
        if (find(st, userId, bankNo) != null) {
            return Json.fail("该银行卡已绑定");
        }
        if (!st.takeCode(r.str("tel"), r.str("verifyCode"))) {
            return Json.fail("验证码错误或已过期");
        }
        JsonObject c = newCard(st, userId, bankNo, r.str("bankName"), r.str("name"), r.str("idCard"), r.str("tel"));
        return Json.ok("绑卡成功", Json.obj("userName", Json.str(c, "name"), "tel", Json.str(c, "tel"),
                "bankNo", bankNo, "bankName", Json.str(c, "bankName"), "idCard", Json.str(c, "idCard")));
    }

    /** CheckVerifyCodeBindBankCardRequestModel: sends a code to phoneNumber; data.txSNBinding names the binding. */
    private static JsonElement bindingSendVerifier(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        String number = r.str("accountNumber").replace(" ", "");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        if (!number.matches("\\d{12,19}")) {
            return Json.fail("请输入正确的银行卡号");
        }
        if (!UserApi.isTel(r.str("phoneNumber"))) {
            return Json.fail("请输入正确的手机号码");
        }
        if (find(st, userId, number) != null) {
            return Json.fail("该银行卡已绑定");
        }
        JsonObject b = r.params.deepCopy();
        b.addProperty("txSNBinding", st.nextId());
        st.insert("cardBindings", b, "txSNBinding");
        st.issueCode(r.str("phoneNumber"));
        return Json.ok("验证码已发送", Json.obj("txSNBinding", Json.str(b, "txSNBinding")));
    }

    /** {userId, txSNBinding, verifyCode}: binds the card of that binding when the code is right. */
    private static JsonElement bindingCheckVerifier(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject b = st.find("cardBindings", "txSNBinding", r.str("txSNBinding"));
        if (b == null || !userId.equals(Json.str(b, "userId"))) {
            return Json.fail("请先获取验证码");
        }
        if (!st.takeCode(Json.str(b, "phoneNumber"), r.str("verifyCode"))) {
            return Json.fail("验证码错误或已过期");
        }
        st.table("cardBindings").remove(b);
        newCard(st, userId, Json.str(b, "accountNumber"), Json.str(b, "bankName"), Json.str(b, "accountName"),
                Json.str(b, "identificationNumber"), Json.str(b, "phoneNumber"));
        return Json.ok("绑卡成功", null);
    }

    /** PayTiedCardToDetermineBody {userId, accountNumber, phoneNumber, verifyCode}: the code of cpcn/truck/tx2531. */
    private static JsonElement tiedCard(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject u = st.user(userId);
        String number = r.str("accountNumber").replace(" ", "");
        if (u == null) {
            return Json.fail("用户不存在");
        }
        if (!number.matches("\\d{12,19}")) {
            return Json.fail("请输入正确的银行卡号");
        }
        if (find(st, userId, number) != null) {
            return Json.fail("该银行卡已绑定");
        }
        if (!st.takeCode(Json.str(u, "tel"), r.str("verifyCode"))) {
            return Json.fail("验证码错误或已过期");
        }
        newCard(st, userId, number, r.str("bankName"), r.str("accountName"), r.str("idCard"),
                r.first("phoneNumber", "tel"));
        return Json.ok("绑卡成功", null);
    }

    /**
     * Reset step 1: {userId, userName, idCard} must match the certification (a person's name and ID
     * card, or a company's name and business licence number) or a bound card's holder.
     */
    private static JsonElement resetStepIdentity(Store st, Req r, boolean company) {
        String userId = r.first("userId", "fbzId");
        JsonObject u = st.user(userId);
        if (u == null) {
            return Json.fail("用户不存在");
        }
        String name = r.str("userName");
        String id = r.str("idCard");
        boolean match = false;
        String dto = company ? "approveOrgRequestDTO" : "approvePerRequestDTO";
        if (u.has(dto) && u.get(dto).isJsonObject()) {
            JsonObject a = u.getAsJsonObject(dto);
            match = company
                    ? name.equals(Json.str(a, "businessName")) && id.equals(Json.str(a, "businessNumber"))
                    : name.equals(Json.str(a, "name")) && id.equalsIgnoreCase(Json.str(a, "idCard"));
        }
        for (JsonObject c : st.where("cards", "userId", userId)) {
            match |= !name.isEmpty() && !id.isEmpty() && name.equals(Json.str(c, "name")) && id.equalsIgnoreCase(Json.str(c, "idCard"));
        }
        if (!match) {
            return Json.fail(company ? "企业名称或营业执照编号不正确" : "姓名或身份证号不正确");
        }
        wallet(st, userId).addProperty("resetStep", "1");
        return Json.ok("校验通过", null);
    }

    /** Reset step 2: PayResetCodeBody {userId, bankNo, tel}, a bound card with that phone; sends a code. */
    private static JsonElement resetStepCard(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject w = wallet(st, userId);
        if (!"1".equals(Json.str(w, "resetStep"))) {
            return Json.fail("请先校验身份信息");
        }
        JsonObject c = card(st, userId, r.str("bankNo"));
        if (c == null || !r.str("tel").equals(Json.str(c, "tel"))) {
            return Json.fail("银行卡号或预留手机号不正确");
        }
        w.addProperty("resetTel", r.str("tel"));
        st.issueCode(r.str("tel"));
        return Json.ok("验证码已发送", null);
    }

    /** Reset step 3: PayFromResetPasswordRequestBody {tel, vcode}; a right code lets setPayPassword replace it. */
    private static JsonElement resetStepCode(Store st, Req r) {
        JsonObject w = st.find("wallets", "resetTel", r.str("tel"));
        if (w == null || !"1".equals(Json.str(w, "resetStep"))) {
            return Json.fail("请先获取验证码");
        }
        if (!st.takeCode(r.str("tel"), r.str("vcode"))) {
            return Json.fail("验证码错误或已过期");
        }
        w.addProperty("resetStep", "2");
        w.remove("resetTel");
        return Json.ok("验证通过", null);
    }

    /**
     * setPayPassword?data={userId, password, appType, type}: sets the first pay password (type 0), or
     * replaces it as a reset (type 1) after the three reset steps.
     */
    private static JsonElement setPayPassword(Store st, Req r) {
        JsonObject data;
        try {
            data = new com.google.gson.JsonParser().parse(r.str("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Json.fail("参数错误");
        }
        String userId = Json.str(data, "userId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        String pwd = Json.str(data, "password");
        if (!pwd.matches("\\d{6}")) {
            return Json.fail("请设置6位数字支付密码");
        }
        JsonObject w = wallet(st, userId);
        if (!Json.str(w, "payPassword").isEmpty()
                && !("1".equals(Json.str(data, "type")) && "2".equals(Json.str(w, "resetStep")))) {
            return Json.fail("已设置支付密码，请通过忘记密码重置");
        }
        w.addProperty("payPassword", pwd);
        w.remove("resetStep");
        return Json.ok("设置成功", null);
    }

    /** The pay password check of a payment out: null when it passes, else the refusal. */
    static JsonObject refusePassword(JsonObject w, String password) {
        String pwd = Json.str(w, "payPassword");
        if (pwd.isEmpty()) {
            return Json.fail("请先设置支付密码");
        }
        return pwd.equals(password) ? null : Json.fail("支付密码错误");
    }

    /** Takes money out of the wallet: null when done, else the refusal. */
    static JsonObject takeOut(Store st, String userId, String amount, String what) {
        BigDecimal money;
        try {
            money = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return Json.fail("请输入正确的金额");
        }
        if (money.signum() <= 0) {
            return Json.fail("金额必须大于0");
        }
        JsonObject w = wallet(st, userId);
        BigDecimal balance = new BigDecimal(Json.str(w, "amount"));
        if (balance.compareTo(money) < 0) {
            return Json.fail("余额不足");
        }
        w.addProperty("amount", balance.subtract(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        record(st, userId, what, money.negate());
        return null;
    }

    /** WalleWithDrawalModle {userId, bankCardId, amount, password}: to a bound card. */
    private static JsonElement withdraw(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        JsonObject refusal = refusePassword(wallet(st, userId), r.str("password"));
        if (refusal == null && card(st, userId, r.str("bankCardId")) == null) {
            refusal = Json.fail("请选择银行卡");
        }
        if (refusal == null) {
            refusal = takeOut(st, userId, r.str("amount"), "提现到银行卡");
        }
        return refusal != null ? refusal : Json.ok("提现申请已提交", null);
    }

    /** WXInfoResult: bindWXType 1 with data {nickName, avatarUrl, openId} when a WeChat account is bound. */
    private static JsonElement wxInfo(Store st, Req r) {
        JsonObject wx = st.find("wxAccounts", "userId", r.first("userId", "fbzId"));
        JsonObject o = Json.ok(wx);
        o.addProperty("bindWXType", wx == null ? 0 : 1);
        return o;
    }

    /**
     * WxBindModel {userId, openId (or the code WeChat's authorisation gave), nickName, avatarUrl}: binds
     * the WeChat account withdrawals go to; WxBindResult data is the bound account.
     */
    private static JsonElement bindWx(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        String openId = r.first("openId", "code");
        if (openId.isEmpty()) {
            return Json.fail("微信授权失败");
        }
        JsonObject wx = st.find("wxAccounts", "userId", userId);
        if (wx == null) {
            wx = st.insert("wxAccounts", Json.obj("userId", userId), "id");
        }
        wx.addProperty("openId", openId);
        wx.addProperty("nickName", r.str("nickName"));
        wx.addProperty("avatarUrl", r.str("avatarUrl"));
        return Json.ok("绑定成功", wx);
    }

    /** WithdrawWxBody {userId, openId, password, amount}: to the bound WeChat account. */
    private static JsonElement withdrawWx(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject wx = st.find("wxAccounts", "userId", userId);
        if (wx == null || !Json.str(wx, "openId").equals(r.str("openId"))) {
            return Json.fail("请先进行微信授权");
        }
        JsonObject refusal = refusePassword(wallet(st, userId), r.str("password"));
        if (refusal == null) {
            refusal = takeOut(st, userId, r.str("amount"), "提现到微信");
        }
        return refusal != null ? refusal : Json.ok("提现申请已提交", null);
    }

    /**
     * The SMS step of a bank-card payment (kind "order" or "insurance": orderId, comma-separated) or
     * recharge (kind "charge": amount), paid from a bound card (accountNumber, or txSNBinding as the
     * recharge screen names it): sends a code to the card's phone; data.paymentNo names the payment.
     */
    private static JsonElement cardPayCode(Store st, Req r, String kind) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        JsonObject c = card(st, userId, r.first("accountNumber", "txSNBinding", "bankCardNum"));
        if (c == null) {
            return Json.fail("请选择已绑定的银行卡");
        }
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray orders = new JsonArray();
        if ("charge".equals(kind)) {
            try {
                amount = new BigDecimal(r.first("amount", "money"));
            } catch (NumberFormatException e) {
                return Json.fail("请输入正确的充值金额");
            }
            if (amount.signum() <= 0) {
                return Json.fail("充值金额必须大于0");
            }
        } else {
            for (String id : orderIds(r)) {
                JsonObject o = st.find("orders", "freightNum", id);
                if (o == null) {
                    continue;
                }
                BigDecimal due = "insurance".equals(kind) ? ("1".equals(Json.str(o, "premiumState")) ? BigDecimal.ZERO
                        : new BigDecimal(Json.str(o, "premium").isEmpty() ? "0" : Json.str(o, "premium"))) : OrderApi.payable(o);
                if (due.signum() > 0) {
                    orders.add(id);
                    amount = amount.add(due);
                }
            }
            if (orders.size() == 0) {
                return Json.fail("没有需要支付的订单");
            }
        }
        String paymentNo = st.nextId();
        JsonObject p = Json.obj("paymentNo", paymentNo, "userId", userId, "kind", kind, "tel", Json.str(c, "tel"),
                "amount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), "createTime", Store.now());
        p.add("orders", orders);
        st.insert("cardPayments", p, "paymentNo");
        st.issueCode(Json.str(c, "tel"));
        return Json.ok("验证码已发送", Json.obj("paymentNo", paymentNo));
    }

    /** {userId, paymentNo, verifyCode}: completes the payment when the code is right. */
    private static JsonElement cardPayConfirm(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject p = st.find("cardPayments", "paymentNo", r.str("paymentNo"));
        if (p == null || !userId.equals(Json.str(p, "userId"))) {
            return Json.fail("请先获取验证码");
        }
        if (!st.takeCode(Json.str(p, "tel"), r.first("verifyCode", "vcode"))) {
            return Json.fail("验证码错误或已过期");
        }
        st.table("cardPayments").remove(p);
        String kind = Json.str(p, "kind");
        if ("charge".equals(kind)) {
            JsonObject w = wallet(st, userId);
            BigDecimal amount = new BigDecimal(Json.str(p, "amount"));
            w.addProperty("amount", new BigDecimal(Json.str(w, "amount")).add(amount)
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            record(st, userId, "银行卡充值", amount);
            return Json.ok("充值成功", null);
        }
        for (JsonElement id : p.getAsJsonArray("orders")) {
            JsonObject o = st.find("orders", "freightNum", id.getAsString());
            if (o != null) {
                OrderApi.paid(o, "insurance".equals(kind) ? "5" : "");
            }
        }
        return Json.ok("支付成功", null);
    }

    /**
     * A WeChat (wx) or Alipay (ali) order the pay app is started with; it stays unpaid here. WeChat's
     * sign fields go under data for the exchange order and beside state for the others; Alipay's
     * order string is data.
     */
    private static JsonElement prepay(Store st, Req r, String channel, boolean underData) {
        String userId = r.first("userId", "fbzId");
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        String prepayId = channel + st.nextId();
        st.insert("prepays", Json.obj("prepayId", prepayId, "userId", userId, "orderId", r.str("orderId"),
                "money", r.str("money"), "state", "0", "createTime", Store.now()), "prepayId");
        if ("ali".equals(channel)) {
            return Json.ok("下单成功", "out_trade_no=" + prepayId + "&total_amount=" + r.str("money"));
        }
        JsonObject sign = Json.obj("partnerid", "stand-in", "prepayid", prepayId,
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", System.currentTimeMillis() / 1000,
                "sign", Integer.toHexString(prepayId.hashCode()));
        if (underData) {
            return Json.ok("下单成功", sign);
        }
        JsonObject o = Json.ok("下单成功", null);
        for (String k : sign.keySet()) {
            o.add(k, sign.get(k));
        }
        return o;
    }
}
