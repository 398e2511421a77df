package com.torroria.insurance.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.shiporder.v.orderDetail.OrderDetailMainActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import cn.torroria.wallet.R;
import cn.torroria.wallet.WalletTestServer;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterDialog;

/**
 * Cargo insurance bought on an order: the order's detail (opened by its route, as a push or the pay
 * result opens it) asks for the freight and the premium together, its 去支付 takes no new policy
 * and pays both from the wallet in the pay centre, and the policy is then in force.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDataControllerTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theOrdersPayCentrePaysItsFreightAndPremium() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        wallet.certify();
        String cardTel = WalletTestServer.newTel();
        wallet.recharge(wallet.bindCard(cardTel), cardTel, "2000");
        wallet.setPayPassword("123456");
        String reqId = ModulesServer.ok(ModulesServer.post("requirement/publishReq", "{\"fbzId\":\"" + wallet.userId
                + "\",\"startAddress\":\"北京市\",\"arriveAddress\":\"天津市\",\"goodsType\":\"钢材\",\"goodsNumTon\":\"10\","
                + "\"price\":\"1000\",\"cyzId\":\"20001\"}")).getAsJsonObject("data").get("id").getAsString();
        String freightNum = ModulesServer.orderOf(reqId);
        // the cargo insurance screen buys it: 0.3 % of the freight
        JsonObject policy = ModulesServer.ok(ModulesServer.post("ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance",
                "{\"id\":\"" + freightNum + "\",\"isPurchaseInsurance\":\"1\"}")).getAsJsonObject("data");

        ARouter.getInstance().build(OrderDetailRoute.PATH).withString("ORDER_ID", freightNum).navigation();
        Screens.next(OrderDetailMainActivity.class);
        ODNormalGoodsActivity order = Screens.next(ODNormalGoodsActivity.class);
        WalletTestServer.until("the pay button", () -> Screens.find(order.getWindow().getDecorView(), "去支付") != null);
        Screens.tap(order, "去支付");
        PayCenterActivity payCentre = Screens.next(PayCenterActivity.class);
        WalletTestServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_pay_password)).setText("123456");
        sheet.findViewById(R.id.tv_pay_sure).performClick();
        WalletTestServer.until("the payment", payCentre::isFinishing);

        assertEquals(new BigDecimal("997.00"), new BigDecimal(wallet.balance()));
        JsonObject paid = ModulesServer.ok(ModulesServer.call("GET", "insure/paInsureDetail?id=" + policy.get("id").getAsString(), null));
        assertEquals("in force once its premium is paid", "1", paid.getAsJsonObject("data").get("state").getAsString());
        assertTrue(WalletTestServer.paid(freightNum));
    }
}
