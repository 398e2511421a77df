package com.torroria.ylgj.android.publish.old;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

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
 * The older edit form of a source (J32), over Volley, a screen nothing in the app opens, started
 * by its manifest entry with the source: it shows the source, and the changed weight, truck type
 * (picked from the server's types) and price are saved on it.
 */
@RunWith(RobolectricTestRunner.class)
public class RequirementModifyActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void j32TheOlderFormChangesASource() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String id = ModulesServer.ok(ModulesServer.post("requirement/publishReq", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startAddress\":\"北京市\",\"arriveAddress\":\"天津市\",\"goodsName\":\"钢材\",\"weight\":\"10\","
                + "\"reqType\":\"0\",\"priceType\":\"0\",\"price\":\"2000\",\"carType\":\"厢式\",\"carLength\":\"9.6\","
                + "\"deliverTime\":\"2030-01-01\",\"arriveLimit\":\"2\",\"deliverUsername\":\"王五\","
                + "\"deliverPhone\":\"13800000005\",\"arriveUsername\":\"赵六\",\"arrivePhone\":\"13800000006\"}"))
                .getAsJsonObject("data").get("id").getAsString();
        RequirementModifyActivity form = Screens.open(RequirementModifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequirementModifyActivity.class).putExtra("reqId", id));
        EditText weight = form.findViewById(R.id._et_sourceweight);
        Await.until(() -> "10".equals(weight.getText().toString()));
        weight.setText("12");
        // the truck type row: the server's types in a grid, the source's own marked
        Screens.tap(form.findViewById(R.id._tv_vehicletype));
        Screens.tapInDialog("高栏");
        assertEquals(form.getResources().getColor(R.color.cl_font_bg1),
                Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "厢式").getCurrentTextColor());
        ((EditText) form.findViewById(R.id._et_price)).setText("2500");
        Screens.tap(form.findViewById(R.id._bt_publishplatform));

        Await.until(() -> "2500".equals(source(id).get("price").getAsString()));
        JsonObject source = source(id);
        assertEquals("钢材 12 天津市 高栏", source.get("goodsName").getAsString() + " " + source.get("weight").getAsString()
                + " " + source.get("arriveAddress").getAsString() + " " + source.get("carType").getAsString());
    }

    private static JsonObject source(String id) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "requirement/fbz/getReq?reqId=" + id, null))
                .getAsJsonObject("data");
    }
}
