package com.torroria.hzd.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Invoices and cargo insurance policies. A shipper keeps one set of invoice details (company,
 * tax number, bank, where to send it); applying for an invoice takes done orders (freightNums) and
 * files an invoice record (invoiceState "0") with its tax (3.36 % or 9 % of the freight, taxType 1 or
 * 2); paying the tax from the wallet issues it ("1"), an electronic one (invoiceTheWay "1") as a PDF.
 * An order made from a source published with insurance (or insurance bought on the order) files a
 * policy (insuranceStage "1": waiting for payment; paying the
 * order's freight from the wallet pays its premium too, "2"), whose electronic policy is a PDF too
 * ({@link Pdf}).
 */
final class PaperApi {
    /** What sending a paper invoice by courier costs, as the invoice form adds it. */
    private static final String POSTAGE = "20.00";
    private static final String[] INVOICE_FIELDS = {"companyName", "creditCode", "companyAddress", "companyTel",
            "accountBank", "accountNum", "consignee", "consigneePhone", "consigneeCity", "consigneeAddress", "taxType"};

    private PaperApi() {
    }

    static void register(BackendServer s, Store st) {
        s.route(r -> invoiceInfo(st, r), "fbz/invoice/getInvoiceInfo", "user/fbz/getInvoice");
        s.route(r -> saveInfo(st, r.first("userId", "fbzId"), r.params), "fbz/invoice/saveBaseinfoInvoice");
        s.route(r -> apply(st, r), "fbz/invoice/saveInvoiceTaxesInfo", "user/fbz/submitInvoice",
                "user/fbz/saveSupplementInvoiceInfo", "user/fbz/saveBatchSupplementInvoiceInfo",
                "user/fbz/saveDzReqInvoiceInfo");
        s.route(r -> invoiceable(st, r), "fbz/invoice/getOpenInvoiceOrderInfo", "order/fbz/noinvoice/orderBill");
        s.route(r -> invoices(st, r), "fbz/invoice/getInvoiceLogInfo");
        s.route(r -> Json.ok(POSTAGE), "invoice/getPostage");
        s.route(r -> payTax(st, r), "pay/wallet/api/v1/walletInvoiceTaxBatchPay");
        s.route(r -> policies(st, r), "order/insurance/queryInsuranceList", "insure/queryPaInsure");
        s.route(r -> policy(st, r), "insure/paInsureDetail");
        s.route(r -> buyInsurance(st, r), "ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance",
                "pay/wxpay/cargo/pay/orderInsurance");
    }

    /** InvoceInfoResult: data with the saved details (empty fields before the first save). */
    private static JsonElement invoiceInfo(Store st, Req r) {
        String userId = r.first("fbzId", "userId");
        JsonObject i = st.find("invoiceInfo", "userId", userId);
        if (i == null) {
            i = Json.obj("userId", userId);
            for (String f : INVOICE_FIELDS) {
                i.addProperty(f, "");
            }
        }
        JsonObject o = Json.ok(i);
        // InvoiceResult (user/fbz/getInvoice) reads the title as a top-level invoice.
        o.add("invoice", Json.obj("id", Json.str(i, "id"), "invoiceTitle", Json.str(i, "companyName")));
        return o;
    }

    private static JsonElement saveInfo(Store st, String userId, JsonObject from) {
        if (st.user(userId) == null) {
            return Json.fail("用户不存在");
        }
        if (Json.str(from, "companyName").isEmpty() || Json.str(from, "creditCode").isEmpty()) {
            return Json.fail("请填写公司名称和税号");
        }
        JsonObject i = st.find("invoiceInfo", "userId", userId);
        if (i == null) {
            i = st.insert("invoiceInfo", Json.obj("userId", userId), "id");
        }
        for (String f : INVOICE_FIELDS) {
            i.addProperty(f, Json.str(from, f));
        }
        return Json.ok("保存成功", null);
    }

    /** SaveInvoceTaxInfoReq {freightNums (comma-separated), invoiceTheWay, sendType, taxType, baseinfoInvoiceDTO}. */
    private static JsonElement apply(Store st, Req r) {
        String userId = r.first("userId", "fbzId");
        JsonObject base = r.params.has("baseinfoInvoiceDTO") && r.params.get("baseinfoInvoiceDTO").isJsonObject()
                ? r.params.getAsJsonObject("baseinfoInvoiceDTO") : r.params;
        if (userId.isEmpty()) {
            userId = Json.str(base, "userId");
        }
        JsonElement saved = saveInfo(st, userId, base);
        if (saved.getAsJsonObject().get("state").getAsInt() != 0) {
            return saved;
        }
        List<String> nums = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (String n : r.str("freightNums").split(",")) {
            JsonObject o = st.find("orders", "freightNum", n.trim());
            if (o != null && userId.equals(Json.str(o, "fbzId")) && !"1".equals(Json.str(o, "invoiceState"))) {
                nums.add(n.trim());
                amount = amount.add(new BigDecimal(Json.str(o, "payTotal").isEmpty() ? "0" : Json.str(o, "payTotal")));
                o.addProperty("invoiceState", "1");
            }
        }
        if (nums.isEmpty()) {
            return Json.fail("请选择要开票的订单");
        }
        BigDecimal rate = new BigDecimal("2".equals(r.str("taxType")) ? "9" : "3.36");
        JsonObject inv = Json.obj("userId", userId, "fbzId", userId, "freightNums", String.join(",", nums),
                "amount", amount.toPlainString(), "payTotal", amount.toPlainString(), "taxRate", rate.toPlainString(),
                "tax", amount.multiply(rate).movePointLeft(2).setScale(2, BigDecimal.ROUND_UP).toPlainString(),
                "invoiceState", "0", "invoiceTheWay", r.str("invoiceTheWay"),
                "sendType", r.str("sendType").isEmpty() ? 0 : r.num("sendType", 0), "taxType", r.str("taxType"),
                "companyName", Json.str(base, "companyName"), "createTime", Store.now());
        st.insert("invoices", inv, "id");
        MiscApi.message(st, userId, "0", "开票申请已提交", "订单" + String.join(",", nums) + "的开票申请已提交");
        return Json.ok("申请已提交", inv);
    }

    /** InvoceListResult: done orders of the shipper not yet invoiced, data.rows. */
    private static JsonElement invoiceable(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.where("orders", "fbzId", r.first("fbzId", "userId"))) {
            if ("2".equals(Json.str(o, "freightState")) && !"1".equals(Json.str(o, "invoiceState"))) {
                rows.add(o);
            }
        }
        return Json.ok(Json.page(rows, r.num("pageNum", 1), r.num("pageSize", 10)));
    }

    /** InvoceListResult: the applications (invoiceState "0" applying, "1" issued), an issued e-invoice with its PDF. */
    private static JsonElement invoices(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : st.where("invoices", "userId", r.first("fbzId", "userId"))) {
            if (r.str("invoiceState").isEmpty() || r.str("invoiceState").equals(Json.str(i, "invoiceState"))) {
                JsonObject v = i.deepCopy();
                boolean issued = "1".equals(Json.str(i, "invoiceState")) && "1".equals(Json.str(i, "invoiceTheWay"));
                v.addProperty("electronInvoiceImgUrl", issued ? Pdf.link(r, "invoice", Json.str(i, "id")) : "");
                rows.add(v);
            }
        }
        return Json.ok(Json.page(rows, r.num("pageNum", 1), r.num("pageSize", 10)));
    }

    /**
     * WalletInvoiceTaxReq {fbzId, freNums, pasWsd}: pays the tax of the applications for those orders
     * (and the postage of a paper invoice sent by courier) from the wallet, which issues them.
     */
    private static JsonElement payTax(Store st, Req r) {
        String userId = r.first("fbzId", "userId");
        List<String> nums = WalletApi.orderIds(r);
        List<JsonObject> due = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject i : st.where("invoices", "userId", userId)) {
            if ("0".equals(Json.str(i, "invoiceState")) && nums.containsAll(Arrays.asList(Json.str(i, "freightNums").split(",")))) {
                due.add(i);
                total = total.add(new BigDecimal(Json.str(i, "tax")));
                if ("2".equals(Json.str(i, "invoiceTheWay")) && "1".equals(Json.str(i, "sendType"))) {
                    total = total.add(new BigDecimal(POSTAGE));
                }
            }
        }
        if (due.isEmpty()) {
            return Json.fail("没有需要支付的税金");
        }
        JsonObject refusal = WalletApi.refusePassword(WalletApi.wallet(st, userId), r.first("pasWsd", "password"));
        if (refusal == null) {
            refusal = WalletApi.takeOut(st, userId, total.toPlainString(), "支付税金");
        }
        if (refusal != null) {
            return refusal;
        }
        for (JsonObject i : due) {
            i.addProperty("invoiceState", "1");
            i.addProperty("payTime", Store.now());
        }
        return Json.ok("支付成功", null);
    }

    /** InsuranceReq {fbzId, insuranceStage (none: all), pageNum, pageSize}: data.rows. */
    private static JsonElement policies(Store st, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String stage = r.first("insuranceStage", "state");
        for (JsonObject p : st.where("policies", "fbzId", r.first("fbzId", "userId"))) {
            if (stage.isEmpty() || stage.equals(Json.str(p, "insuranceStage"))) {
                rows.add(view(st, r, p));
            }
        }
        return Json.ok(Json.page(rows, r.num("pageNum", r.num("pageNo", 1)), r.num("pageSize", 10)));
    }

    private static JsonElement policy(Store st, Req r) {
        JsonObject p = st.find("policies", "id", r.str("id"));
        if (p == null) {
            p = st.find("policies", "freightNum", r.str("id"));
        }
        if (p == null) {
            return Json.fail("保单不存在");
        }
        JsonObject v = view(st, r, p);
        JsonObject a = Json.ok(v);
        // InsuranceDetailsResult reads the premium and the insured's name beside data.
        a.addProperty("totalActualPremium", Json.str(p, "premium"));
        a.addProperty("toName", Json.str(v, "appliName"));
        return a;
    }

    /**
     * A policy as both policy beans read it: the insurance module's (freightNum, amount, premium,
     * insuranceStage, payTime, downloadUrl) and the my-policy list's and detail's (orderid/orderId,
     * applyPolicyNo, insuranceBeginDate(Des), licensePlate, totalInsuredAmount, type, state
     * "0" not yet in force until the premium is paid, "1" in force).
     */
    private static JsonObject view(Store st, Req r, JsonObject p) {
        JsonObject o = st.find("orders", "freightNum", Json.str(p, "freightNum"));
        JsonObject u = st.user(Json.str(p, "fbzId"));
        JsonObject v = p.deepCopy();
        boolean paid = !"1".equals(Json.str(p, "insuranceStage"));
        v.addProperty("orderid", Json.str(p, "freightNum"));
        v.addProperty("orderId", Json.str(p, "freightNum"));
        v.addProperty("applyPolicyNo", paid ? "P" + Json.str(p, "id") : "");
        v.addProperty("insuranceBeginDate", Json.str(p, "createTime"));
        v.addProperty("insuranceBeginDateDes", Json.str(p, "createTime"));
        v.addProperty("insuranceEndDate", "");
        v.addProperty("licensePlate", Json.str(o, "license"));
        v.addProperty("totalInsuredAmount", Json.str(p, "amount"));
        v.addProperty("type", "0");
        v.addProperty("state", paid ? "1" : "0");
        v.addProperty("appliName", Json.str(u, "name"));
        v.addProperty("tel", Json.str(u, "tel"));
        v.addProperty("downloadUrl", Pdf.link(r, "policy", Json.str(p, "id")));
        return v;
    }

    /** SafetyInsuranceBody {id (the order's id), isPurchaseInsurance}: files the policy ("1"), or none ("0"). */
    private static JsonElement buyInsurance(Store st, Req r) {
        JsonObject o = st.find("orders", "id", r.str("id"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if ("0".equals(r.str("isPurchaseInsurance"))) {
            return Json.ok("未购买新的保险", null);
        }
        JsonObject p = st.find("policies", "freightNum", Json.str(o, "freightNum"));
        if (p == null) {
            BigDecimal value = new BigDecimal(Json.str(o, "payTotal").isEmpty() ? "0" : Json.str(o, "payTotal"));
            p = file(st, o, value.toPlainString(), value.multiply(new BigDecimal("0.003")).setScale(2, BigDecimal.ROUND_UP).toPlainString());
            o.addProperty("premiumState", "1");
        }
        return Json.ok("已生成保单，请支付保费", p);
    }

    /** Files the order's policy on the goods value insured at the premium given, waiting for payment ("1"). */
    static JsonObject file(Store st, JsonObject o, String amount, String premium) {
        return st.insert("policies", Json.obj("fbzId", Json.str(o, "fbzId"), "freightNum", Json.str(o, "freightNum"),
                "amount", amount, "premium", premium, "insuranceStage", "1", "payTime", "", "createTime", Store.now()), "id");
    }
}
