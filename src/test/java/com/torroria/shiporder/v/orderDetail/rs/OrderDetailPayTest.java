package com.torroria.shiporder.v.orderDetail.rs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterDialog;
import cn.torroria.wallet.ui.pay_center.pay_way.PayCenterPayWayDialog;

import com.google.gson.JsonObject;
import com.scx.base.router.SRouter;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * Paying an order's freight (J42) from its detail: 支付运费 opens the pay centre's sheet, whose pay
 * ways are the wallet and the bank card (the detail switches WeChat and Alipay off).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailPayTest {

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void payingTheFreightOffersTheWalletAndTheBankCard() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        ModulesServer.ok(ModulesServer.call("GET", "pay/wallet/api/v1/setPayPassword?data=" + URLEncoder.encode(
                "{\"userId\":\"" + shipper.userId + "\",\"password\":\"123456\",\"appType\":\"1\"}", "UTF-8"), null));
        // A source paid after delivery (priceType 2), given to a driver and delivered.
        JsonObject source = ModulesServer.ok(ModulesServer.post("requirement/publishReq", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startAddress\":\"北京市\",\"arriveAddress\":\"天津市\",\"goodsType\":\"普货\",\"goodsNumTon\":\"10\",\"goodsNumCube\":\"0\","
                + "\"carType\":\"厢式\",\"carLength\":\"9.6\",\"carLengthMax\":\"0\","
                + "\"priceType\":\"2\",\"price\":\"1200\",\"cyzId\":\"20002\"}"));
        String freightNum = ModulesServer.orderOf(source.getAsJsonObject("data").get("id").getAsString());
        ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum, null));

        SRouter.nav(new OderDetailRouter(freightNum));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Button submit = detail.findViewById(R.id.btn_submit);
        ModulesServer.until("the pay button", () -> submit.getVisibility() == View.VISIBLE);
        assertEquals("支付运费", submit.getText().toString());
        submit.performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        Robolectric.buildActivity(PayCenterActivity.class, pay).setup();
        ModulesServer.until("the pay sheet", () -> ShadowDialog.getLatestDialog() instanceof PayCenterDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("¥1200.00"));

        sheet.findViewById(cn.torroria.wallet.R.id.ll_pay_way).performClick();
        ModulesServer.until("the pay ways", () -> ShadowDialog.getLatestDialog() instanceof PayCenterPayWayDialog
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("钱包余额"));
        String ways = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(ways, ways.contains("添加银行卡"));
        assertFalse(ways, ways.contains("微信") || ways.contains("支付宝"));
    }
}
