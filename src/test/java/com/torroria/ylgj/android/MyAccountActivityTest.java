/*
 * Builds the wallet state entirely through server calls before the page opens. Base info is
 * modified, a pay password is set, a bound card is charged 3000, and two orders of 1200 and 800.5
 * are paid together from the wallet. The activity is then checked for its record rows, its month
 * total and its masked card number, and switching to the month before must empty both the list and
 * the total.
 */
package com.torroria.ylgj.android;

import static cn.torroria.wallet.WalletTestServer.post;
import static cn.torroria.wallet.WalletTestServer.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import cn.torroria.wallet.WalletTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Freight records (no tile leads there, started by its manifest entry): the month's paid
 * orders with what they came to and the bank account settlements go to, from the server; the
 * month before has none.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    /**
     * Publishes a requirement naming the driver's cyzId and the price, then turns the returned
     * requirement id into its order id through ModulesServer.orderOf.
     */
    private static String order(WalletTestServer shipper, String cyzId, String price) throws Exception {
        String reqId = post("requirement/publishReq", "{\"fbzId\":\"" + shipper.userId + "\",\"startAddress\":\"北京市\","
                + "\"arriveAddress\":\"天津市\",\"goodsNumTon\":\"10\",\"price\":\"" + price + "\",\"cyzId\":\"" + cyzId + "\"}")
                .getAsJsonObject("data").get("id").getAsString();
        return ModulesServer.orderOf(reqId);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theMonthsPaidOrdersAndTheAccountShow() throws Exception {
        WalletTestServer shipper = WalletTestServer.signedIn();
        // Sets the shipper's type and identity details so that later wallet steps can run for this
        // account.
        post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + shipper.userId
                + "\",\"fbzType\":\"1\",\"approvePerRequestDTO\":{\"name\":\"王五\",\"idCard\":\"110101199001011234\"}}");
        shipper.setPayPassword("123456");
        String cardTel = WalletTestServer.newTel();
        String card = shipper.bindCard(cardTel);
        // 3000 covers both orders: 1200 + 800.5 = 2000.5.
        shipper.recharge(card, cardTel, "3000");
        String first = order(shipper, "20001", "1200");
        String second = order(shipper, "20002", "800.5");
        // Both order ids go in one payment, joined by a comma; a state of 0 means it succeeded.
        assertEquals(0, post("pay/wallet/api/v1/walletPay", "{\"userId\":\"" + shipper.userId
                + "\",\"password\":\"123456\",\"orderId\":\"" + first + "," + second + "\"}").get("state").getAsInt());

        MyAccountActivity page = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        ListView records = page.findViewById(R.id._lv);
        // The adapter is set only after the server answers, so it is null-checked before its count
        // is read.
        until("the records", () -> records.getAdapter() != null && records.getAdapter().getCount() == 2);
        // The month's total is the sum of the two paid orders, 1200 + 800.5.
        assertEquals("2000.5", text(page.getWindow().getDecorView(), R.id._tv_money));
        // Position 1 holds the order created first, so the newer order is listed at position 0.
        View row = records.getAdapter().getView(1, null, records);
        assertEquals(first, text(row, R.id._tv_num));
        assertEquals("张师傅 1200元 北京市-天津市", text(row, R.id._tv_loadname) + " " + text(row, R.id._tv_pay) + " "
                + text(row, R.id._tv_depature));
        // The card number loads separately and shows only its last four digits after three masked
        // groups.
        until("the account", () -> text(page.getWindow().getDecorView(), R.id._tv_cardno)
                .equals("**** **** **** " + card.substring(card.length() - 4)));

        // With no payments in the previous month, the row count drops to 0 and the total reads
        // "0.0".
        Screens.tap(page, "上个月");
        until("the month before", () -> records.getAdapter().getCount() == 0);
        assertEquals("0.0", text(page.getWindow().getDecorView(), R.id._tv_money));
    }
}
