/*
 * Exercises the older publish and edit forms against the modules server. Each test signs in and
 * certifies a shipper. The edit test publishes a source through the API and opens the edit form
 * with its id. It changes weight, truck type and price, then reads the source back from the
 * server. The publish test hosts the publish fragment in a bare activity, fills every field
 * through pickers and text boxes, and checks the shipper's order list on the server for the one
 * new source.
 */
package com.torroria.ylgj.android.publish.old;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older edit form of a source, over Volley, a screen nothing in the app opens, started
 * by its manifest entry with the source: it shows the source, and the changed weight, truck type
 * (picked from the server's types) and price are saved on it.
 */
@RunWith(RobolectricTestRunner.class)
public class RequirementModifyActivityTest {

    @After
    public void tearDown() {
        // Closes the opened screens so dialogs and activities do not leak into the next test.
        Screens.closeAll();
    }

    @Test
    public void theOlderFormChangesASource() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        // The shipper is certified before publishing, as in the other test.
        shipper.certify();
        // Publishing through the API gives the id the edit form is opened with.
        String id = ModulesServer.ok(ModulesServer.post("requirement/publishReq", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startAddress\":\"北京市\",\"arriveAddress\":\"天津市\",\"goodsName\":\"钢材\",\"weight\":\"10\","
                + "\"reqType\":\"0\",\"priceType\":\"0\",\"price\":\"2000\",\"carType\":\"厢式\",\"carLength\":\"9.6\","
                + "\"deliverTime\":\"2030-01-01\",\"arriveLimit\":\"2\",\"deliverUsername\":\"王五\","
                + "\"deliverPhone\":\"13800000005\",\"arriveUsername\":\"赵六\",\"arrivePhone\":\"13800000006\"}"))
                .getAsJsonObject("data").get("id").getAsString();
        // The form reads the source id from the reqId extra.
        RequirementModifyActivity form = Screens.open(RequirementModifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequirementModifyActivity.class).putExtra("reqId", id));
        EditText weight = form.findViewById(R.id._et_sourceweight);
        // Edits wait until the form shows the loaded weight, since loading after an edit would
        // write the server's value back over it.
        Await.until(() -> "10".equals(weight.getText().toString()));
        weight.setText("12");
        // the truck type row: the server's types in a grid, the source's own marked
        Screens.tap(form.findViewById(R.id._tv_vehicletype));
        Screens.tapInDialog("高栏");
        // The source's current type, 厢式, is expected in the cl_font_bg1 colour in the latest
        // dialog.
        assertEquals(form.getResources().getColor(R.color.cl_font_bg1),
                Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "厢式").getCurrentTextColor());
        ((EditText) form.findViewById(R.id._et_price)).setText("2500");
        // Saves the form; the edits reach the server asynchronously.
        Screens.tap(form.findViewById(R.id._bt_publishplatform));

        // The price is the signal that the save landed; the other fields are then read in one go.
        Await.until(() -> "2500".equals(source(id).get("price").getAsString()));
        JsonObject source = source(id);
        // Joining the four fields gives one assertion that names every field on failure; the goods
        // name and destination stay as published.
        assertEquals("钢材 12 天津市 高栏", source.get("goodsName").getAsString() + " " + source.get("weight").getAsString()
                + " " + source.get("arriveAddress").getAsString() + " " + source.get("carType").getAsString());
    }

    @Test
    public void theOlderPublishFormPublishesASource() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        // A bare FragmentActivity hosts the fragment, with no extras.
        FragmentActivity host = Screens.open(FragmentActivity.class, null);
        PublishGoodsSourceFragment page = new PublishGoodsSourceFragment();
        // commitNow adds the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View form = page.getView();
        // Each pair holds a row's view id and a flag: 0 picks a Beijing place for the departure, 1
        // a Tianjin place for the destination.
        for (int[] row : new int[][]{{R.id._tv_depature, 0}, {R.id._tv_dest, 1}}) {
            Screens.tap(form.findViewById(row[0]));
            // Three taps per place, for province, city and district, one per picker level.
            for (String place : row[1] == 0 ? new String[]{"北京市", "北京市", "朝阳区"} : new String[]{"天津市", "天津市", "和平区"}) {
                Screens.tapInDialog(place);
            }
        }
        Screens.tap(form.findViewById(R.id._tv_vehicletype));
        Screens.tapInDialog("厢式");
        Screens.tap(form.findViewById(R.id._tv_carlength));
        Screens.tapInDialog("9.6米");
        Screens.tap(form.findViewById(R.id._tv_deliverydate));
        // Accepts the date picker as it opens.
        Screens.tapInDialog("OK");
        // Values line up with the ids below by index, e.g. index 5 puts 10 into the weight field.
        String[][] fields = {{"2", "王五", "13800000005", "赵六", "13800000006", "10", "钢材"}};
        int[] ids = {R.id._et_arrivetimelimit, R.id._et_consignername, R.id._et_consignerphone, R.id._et_consigneename,
                R.id._et_consigneephone, R.id._et_sourceweight, R.id._et_sourcename};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(fields[0][i]);
        }
        Screens.tap(form.findViewById(R.id._bt_publishplatform));

        // A one-element array lets the lambda keep the last response it fetched for the checks
        // below.
        JsonArray[] sources = new JsonArray[1];
        // Polls the shipper's order list until exactly one row exists, the source this form
        // published.
        Await.until(() -> (sources[0] = ModulesServer.ok(ModulesServer.call("GET", "order/orderRequirement/queryOrderList?fbzId="
                + shipper.userId, null)).getAsJsonObject("data").getAsJsonArray("rows")).size() == 1);
        JsonObject source = sources[0].get(0).getAsJsonObject();
        StringBuilder sent = new StringBuilder();
        // Each field is followed by a space, hence the trailing space in the expected string.
        for (String field : new String[]{"startDistrict", "arriveDistrict", "carType", "carLength", "goodsName", "weight", "arrivePhone"}) {
            sent.append(source.get(field).getAsString()).append(' ');
        }
        assertEquals("朝阳区 和平区 厢式 9.6米 钢材 10 13800000006 ", sent.toString());
    }

    /**
     * Reads the source's current data object from the server by id.
     */
    private static JsonObject source(String id) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "requirement/fbz/getReq?reqId=" + id, null))
                .getAsJsonObject("data");
    }
}
