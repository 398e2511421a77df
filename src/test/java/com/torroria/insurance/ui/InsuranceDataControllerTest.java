package com.torroria.insurance.ui;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.publish.ui.publish.PublishGoodsActivity;
import com.torroria.publish.ui.publish.PublishGoodsActivityTest;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;
import com.torroria.ylgj.android.publish.PublishGoodsAppointCyzActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterDialog;

/**
 * Cargo insurance bought on the publish form: insurance ticked with the goods' value shows
 * the form's premium (0.02 % of the value, at least 20 元); the source appointed to a driver
 * becomes an order whose policy the server files at that premium; once loaded, the order (from
 * the orders tab) asks for its freight and premium together, the wallet pays both and the policy
 * is in force.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDataControllerTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void insuranceTickedOnThePublishFormIsPaidWithTheFreight() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "2000");
        wallet.setPayPassword("123456");

        // the publish tab's form: 10 t of 普货 to 天津南开, 1500 元 a trip, goods worth 200000 元 insured
        Screens.main().findViewById(R.id.rb_publish).performClick();
        PublishGoodsActivity form = Screens.next(PublishGoodsActivity.class);
        PublishGoodsActivityTest.fill(form);
        ((EditText) form.findViewById(R.id.etGoodsPrice)).setText("200000");
        assertTrue(texts(form), texts(form).contains("保费40.00元"));

        Screens.tap(form.findViewById(R.id.appoint_cyz));
        PublishGoodsAppointCyzActivity appoint = Screens.next(PublishGoodsAppointCyzActivity.class);
        ((EditText) appoint.findViewById(R.id.etSearch)).setText("13900000003");
        Screens.tap(appoint.findViewById(R.id.tvSearch));
        View found = appoint.findViewById(R.id.search_list);
        Await.until(() -> texts(found).contains("王师傅"));
        Screens.tap(found.findViewById(R.id.btnPrimary));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.comfir));
        Screens.returnTo(form, appoint);
        Await.until(() -> orders(wallet).size() == 1);
        String freightNum = orders(wallet).get(0).getAsJsonObject().get("freightNum").getAsString();
        // the driver loads (his app tells the server)
        ModulesServer.ok(ModulesServer.post("cyz/order/load", "{\"freightNum\":\"" + freightNum + "\"}"));

        OrderDetailActivity order = WalletTestServer.openOrder(freightNum);
        WalletTestServer.until("the pay button", () -> Screens.find(order.getWindow().getDecorView(), "支付运费") != null);
        assertTrue(texts(order), texts(order).contains("应付金额:1540.0元"));
        Screens.tap(order, "支付运费");
        PayCenterActivity payCentre = Screens.next(PayCenterActivity.class);
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(cn.torroria.wallet.R.id.et_pay_password)).setText("123456");
        sheet.findViewById(cn.torroria.wallet.R.id.tv_pay_sure).performClick();
        WalletTestServer.until("the payment", payCentre::isFinishing);

        assertEquals("460.00", wallet.balance());
        assertTrue(WalletTestServer.paid(freightNum));
        JsonObject policy = ModulesServer.ok(ModulesServer.call("GET", "insure/paInsureDetail?id=" + freightNum, null))
                .getAsJsonObject("data");
        assertEquals("in force once its premium is paid", "1", policy.get("state").getAsString());
        assertEquals("200000 40.00", policy.get("amount").getAsString() + " " + policy.get("premium").getAsString());
    }

    private static com.google.gson.JsonArray orders(WalletTestServer shipper) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/fbzQueryFreightList?fbzId="
                + shipper.userId, null)).getAsJsonObject("data").getAsJsonArray("rows");
    }
}
