package com.torroria.publish.ui.publish;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The publish form (PublishGoodsActivity) as the goods list opens it: modifying a source (J29).
 */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsActivityTest {

    /** A source as the form publishes it, from 北京 to 天津. */
    private static String publish(ModulesServer shipper) throws Exception {
        return ModulesServer.ok(ModulesServer.post("requirement/publishGoods", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startProvince\":\"北京市\",\"startAddress\":\"北京市\",\"startDistrict\":\"朝阳区\","
                + "\"startLat\":\"39.92\",\"startLon\":\"116.44\",\"arriveProvince\":\"天津市\",\"arriveAddress\":\"天津市\","
                + "\"arriveDistrict\":\"和平区\",\"arriveLat\":\"39.12\",\"arriveLon\":\"117.2\",\"dist\":\"120\","
                + "\"goodsType\":\"普货\",\"goodsNumTon\":\"10\",\"goodsNumCube\":\"0\",\"carType\":\"厢式\","
                + "\"carLength\":\"9.6\",\"carLengthMax\":\"9.6\",\"priceType\":\"0\",\"priceUnit\":\"3\",\"price\":\"1500\","
                + "\"deliverUsername\":\"王五\",\"deliverPhone\":\"13700000000\",\"publishScope\":\"0\",\"insurance\":\"0\",\"insurancePrice\":\"0\"}"))
                .getAsJsonObject("data").get("id").getAsString();
    }

    private static JsonArray sources(ModulesServer shipper) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "order/orderRequirement/queryOrderList?fbzId="
                + shipper.userId, null)).getAsJsonObject("data").getAsJsonArray("rows");
    }

    @Test
    public void j29AModifiedSourceChangesInPlace() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String id = publish(shipper);
        MainFragmentActivity main = Screens.launch();
        main.findViewById(R.id.rb_publish).performClick();
        RecyclerView goods = main.findViewById(R.id.rc_listview);
        Await.until(() -> goods.getAdapter() != null && ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);
        texts(goods);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_modify_btn).performClick();

        PublishGoodsActivity form = Screens.opened(PublishGoodsActivity.class);
        Await.until(() -> texts(form).contains("修改货源") && texts(form).contains("普货、10吨"));
        ((EditText) form.findViewById(R.id.mEtContractPerson)).setText("赵六");
        ((EditText) form.findViewById(R.id.etGoodsPrice)).setText("50000");
        form.findViewById(R.id.send_goods).performClick();
        Await.until(() -> "赵六".equals(sources(shipper).get(0).getAsJsonObject().get("deliverUsername").getAsString()));
        JsonObject source = sources(shipper).get(0).getAsJsonObject();
        assertEquals(1, sources(shipper).size());
        assertEquals(id, source.get("id").getAsString());
        assertTrue(source.toString(), source.get("startDistrict").getAsString().equals("朝阳区"));
    }
}
