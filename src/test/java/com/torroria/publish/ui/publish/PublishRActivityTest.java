package com.torroria.publish.ui.publish;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The variant publish form with insurance and invoice options, a screen nothing in the app
 * opens, started by its manifest entry with a source to publish again: the form shows the source,
 * takes the goods' value for the insurance and publishes it anew.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishRActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aSourcePublishedAgainWithInsurance() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String id = PublishGoodsActivityTest.publish(shipper);
        PublishRActivity form = Screens.open(PublishRActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishRActivity.class)
                        .putExtra("type", "2").putExtra("id", id));
        Await.until(() -> texts(form).contains("普货、10吨"));
        ((EditText) form.findViewById(R.id.etGoodsPrice)).setText("80000");
        Screens.tap(form.findViewById(R.id.tvPublishAll));

        Await.until(() -> PublishGoodsActivityTest.sources(shipper).size() == 2);
        JsonArray sources = PublishGoodsActivityTest.sources(shipper);
        StringBuilder sent = new StringBuilder();
        for (String field : new String[]{"startDistrict", "arriveDistrict", "goodsType", "goodsValue", "insurance"}) {
            sent.append(sources.get(0).getAsJsonObject().get(field).getAsString()).append(' ');
        }
        assertEquals("朝阳区 和平区 普货 80000 1 ", sent.toString());
    }
}
