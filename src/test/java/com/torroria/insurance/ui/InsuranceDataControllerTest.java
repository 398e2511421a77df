package com.torroria.insurance.ui;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.server.Crypto;
import com.torroria.hzd.testing.Await;
import com.torroria.insurance.model.InsuranceDetailsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import config.FlavorConfig;

/**
 * A policy's detail: once a shipper has bought insurance on an order, the controller's detail
 * request brings the premium, the order, the truck and the policy's state, which the detail
 * screen reads as numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDataControllerTest {
    private static final String TEL = "13800000077";

    @Test
    public void aBoughtPolicysDetailArrivesWithPremiumOrderTruckAndState() throws Exception {
        BackendServer server = BackendServer.ensureStarted();
        post("fbz/fbzInfo/v1/vcode", signIn("{\"tel\":\"" + TEL + "\"}"));
        String fbzId = post("fbz/fbzInfo/v1/loginByVcode",
                signIn("{\"tel\":\"" + TEL + "\",\"vcode\":\"" + server.lastCode(TEL) + "\"}"))
                .getAsJsonObject("data").get("id").getAsString();
        post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + fbzId
                + "\",\"approvePerRequestDTO\":{\"name\":\"王五\",\"idCard\":\"110101199001011234\"}}");
        post("requirement/publishReq", "{\"fbzId\":\"" + fbzId + "\",\"startAddress\":\"北京市\",\"arriveAddress\":\"天津市\","
                + "\"goodsType\":\"钢材\",\"goodsNumTon\":\"10\",\"price\":\"1000\",\"cyzId\":\"20001\"}");
        JsonObject order = post("order/orderFreight/fbzQueryFreightList", "{\"fbzId\":\"" + fbzId + "\"}")
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        String policyId = post("ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance",
                "{\"id\":\"" + order.get("id").getAsString() + "\",\"isPurchaseInsurance\":\"1\"}")
                .getAsJsonObject("data").get("id").getAsString();

        List<InsuranceDetailsResult> got = new ArrayList<>();
        new InsuranceDataController().getInsuranceDetails(policyId, "0", new SimpleNextObserver<InsuranceDetailsResult>() {
            @Override
            public void onNext(InsuranceDetailsResult result) {
                got.add(result);
            }
        });
        Await.until(() -> !got.isEmpty());

        InsuranceDetailsResult detail = got.get(0);
        assertEquals("0", detail.getState());
        assertEquals(3.0, Double.valueOf(detail.getTotalActualPremium()), 0.001);
        assertEquals("王五", detail.getToName());
        assertEquals("not yet in force until the premium is paid", 0, Integer.parseInt(detail.getData().getState()));
        assertEquals(order.get("freightNum").getAsString(), detail.getData().getOrderId());
        assertEquals("京A12345", detail.getData().getLicensePlate());
        assertEquals("1000", detail.getData().getTotalInsuredAmount());
    }

    private static String signIn(String json) {
        return "{\"data\":\"" + Crypto.encrypt(json, "YOUR_ENCRYPT_KEY") + "\"}";
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(FlavorConfig.BASE_URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
        }
        return new JsonParser().parse(new String(b.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
