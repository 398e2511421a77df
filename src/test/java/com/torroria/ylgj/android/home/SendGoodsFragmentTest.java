package com.torroria.ylgj.android.home;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.TestRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Taking a listed source off from the shipper's goods list: the row's 下架货源 button takes the
 * source off on the server (its state becomes 3) and the row goes; a source already given to a
 * driver is refused with the server's reason and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsFragmentTest {

    private ModulesServer shipper;
    private SendGoodsFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        shipper = ModulesServer.signedIn();
        shipper.certify();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SendGoodsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
    }

    private String publish() throws Exception {
        return ModulesServer.ok(ModulesServer.post("requirement/publishReq", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startAddress\":\"北京市\",\"arriveAddress\":\"天津市\",\"goodsType\":\"普货\","
                + "\"goodsNumTon\":\"10\",\"carType\":\"厢式货车\",\"price\":\"1500\"}"))
                .getAsJsonObject("data").get("id").getAsString();
    }

    private static JsonObject source(String reqId) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "requirement/fbz/getReq?reqId=" + reqId, null))
                .getAsJsonObject("data");
    }

    /** Shows the source as the list's row and taps its main button. */
    private void takeOff(String reqId) throws Exception {
        JsonObject row = source(reqId);
        row.addProperty("requirementNum", reqId);
        row.addProperty("requirementState", "0");
        if (!row.has("carType")) {
            row.addProperty("carType", "不限");
        }
        fragment.goodsAdapter.setNewData(new ArrayList<>(Arrays.asList(
                new Gson().fromJson(row, GoodsListResult.DataBean.RowsBean.class))));
        RecyclerView list = fragment.getView().findViewById(R.id.rc_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View button = list.getChildAt(0).findViewById(R.id.tv_operate_btn);
        assertEquals("下架货源", ((android.widget.TextView) button).getText().toString());
        button.performClick();
    }

    @Test
    public void aListedSourceIsTakenOffAndItsRowGoes() throws Exception {
        String reqId = publish();
        takeOff(reqId);
        until("the answer", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", source(reqId).get("state").getAsString());
        assertEquals(0, fragment.goodsAdapter.getData().size());
    }

    @Test
    public void aSourceGivenToADriverStays() throws Exception {
        shipper.orderTo("20001", "1500");
        JsonObject given = ModulesServer.ok(ModulesServer.call("GET",
                "order/orderRequirement/queryOrderList?fbzId=" + shipper.userId, null))
                .getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        String reqId = given.get("id").getAsString();
        takeOff(reqId);
        until("the refusal", () -> "货源已成交，请先取消订单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", source(reqId).get("state").getAsString());
        assertEquals(1, fragment.goodsAdapter.getData().size());
    }
}
