/*
 * Drives PublishActivity, opened from an explicit intent, through the place, goods, truck and time
 * pickers that PublishGoodsActivityTest's shared static helpers provide. It then fills in the
 * value, freight and two contacts, ticks the common box and publishes through the confirm dialog.
 * Finally it reads the one source the server holds for the shipper and compares eight fields,
 * joined in a fixed order, with the values entered.
 */
package com.torroria.publish.ui.publish;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Publishing commodities on PublishActivity, a screen nothing in the app opens, started by
 * its manifest entry: the form starts at the device's place, is filled in and published.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void commoditiesFilledInArePublished() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        // The screen is started directly from its intent, not reached by tapping through the app.
        PublishActivity page = Screens.open(PublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class));
        // The start place comes from the device's location, so the form is filled only after 北京市
        // has appeared.
        Await.until(() -> texts(page).contains("北京市"));
        PublishGoodsActivityTest.pickNankai(page.findViewById(R.id.llEndAddress));
        PublishGoodsActivityTest.pickGoods(page.findViewById(R.id.llGoodsType), "钢材", "30");
        Screens.tap(page.findViewById(R.id.llCarType));
        SelectCarInfoActivity car = Screens.next(SelectCarInfoActivity.class);
        // Row 1 of the truck types is taken, and tvOk closes the picker with it.
        Screens.tapRow(car.findViewById(R.id.rcv_car_type), 1);
        Screens.tap(car.findViewById(R.id.tvOk));
        Screens.tap(page.findViewById(R.id.tvLoadingTime));
        // The loading-time dialog's year wheel is turned one year on before it is confirmed.
        PublishGoodsActivityTest.pickYearsAhead(1);
        // Each pair is a field's view id and the number typed into it; the 3 of etVehicle is what
        // the assertion below expects as the source's weight, not the 30 tons given in the goods
        // picker.
        for (int[] field : new int[][]{{R.id.etCargoValue, 200000}, {R.id.etFreight, 80}, {R.id.etUllAge, 2}, {R.id.etVehicle, 3}}) {
            ((EditText) page.findViewById(field[0])).setText(String.valueOf(field[1]));
        }
        // Row 0 is the deliver contact and row 1 the arrive contact, matching deliverUsername and
        // arriveUsername in the check below.
        String[][] people = {{"王五", "13800000005"}, {"赵六", "13800000006"}};
        ((EditText) page.findViewById(R.id.etDeliverName)).setText(people[0][0]);
        ((EditText) page.findViewById(R.id.etDeliverPhone)).setText(people[0][1]);
        ((EditText) page.findViewById(R.id.etArriveName)).setText(people[1][0]);
        ((EditText) page.findViewById(R.id.etArrivePhone)).setText(people[1][1]);
        Screens.tap(page.findViewById(R.id.cb_publish_common_box));
        Screens.tap(page.findViewById(R.id.tvPublishAll));
        // Publishing asks for confirmation in a dialog, and only 立即发布 sends the form.
        Screens.tapInDialog("立即发布");

        // Waits for exactly one source, so a second publish would keep this wait from ending.
        Await.until(() -> PublishGoodsActivityTest.sources(shipper).size() == 1);
        JsonObject source = PublishGoodsActivityTest.sources(shipper).get(0).getAsJsonObject();
        StringBuilder sent = new StringBuilder();
        for (String field : new String[]{"startDistrict", "arriveDistrict", "goodsName", "goodsValue", "price", "weight", "deliverUsername", "arriveUsername"}) {
            sent.append(source.get(field).getAsString()).append(' ');
        }
        // Each field is followed by a space, hence the trailing space in the expected string.
        assertEquals("朝阳区 南开区 钢材 200000 80 3 王五 赵六 ", sent.toString());
    }
}
