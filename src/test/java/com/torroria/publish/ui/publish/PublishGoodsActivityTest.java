/*
 * Drives PublishGoodsActivity, opened either from the publish tab or from the goods list's modify
 * button, and checks what the server stores afterwards. The static helpers for publishing by API,
 * listing sources, and picking place, goods and years are shared with PublishActivityTest; fill
 * strings them together into one complete form. form() signs in and certifies a shipper and stores
 * it in a field that the sources and orders queries use. The modify tests instead sign in a local
 * shipper and publish a source by API before opening it.
 */
package com.torroria.publish.ui.publish;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Words;
import com.torroria.publish.ui.SelectAddressActivity;
import com.torroria.publish.ui.freight_collect.FreightCollectTakeOrderActivity;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_goods_type.GoodsTypeSelectActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.publish.PublishGoodsAppointCyzActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The publish form (PublishGoodsActivity) as the publish tab and the goods list open it: publishing
 * a source, its truck type and length, goods type and freight collector
 * pickers, appointing a carrier and modifying a source.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishGoodsActivityTest {

    @After
    public void tearDown() {
        // Every screen a test opened is closed before the next test runs.
        Screens.closeAll();
    }

    /** A source as the form publishes it, from 北京 to 天津. */
    static String publish(ModulesServer shipper) throws Exception {
        // Posts straight to publishGoods with a full 10-ton 普货 trip from 朝阳区 to 和平区 at 1500,
        // bypassing the form, and returns data.id so a modify test can check that the id is kept.
        return ModulesServer.ok(ModulesServer.post("requirement/publishGoods", "{\"fbzId\":\"" + shipper.userId
                + "\",\"startProvince\":\"北京市\",\"startAddress\":\"北京市\",\"startDistrict\":\"朝阳区\","
                + "\"startLat\":\"39.92\",\"startLon\":\"116.44\",\"arriveProvince\":\"天津市\",\"arriveAddress\":\"天津市\","
                + "\"arriveDistrict\":\"和平区\",\"arriveLat\":\"39.12\",\"arriveLon\":\"117.2\",\"dist\":\"120\","
                + "\"goodsType\":\"普货\",\"goodsNumTon\":\"10\",\"goodsNumCube\":\"0\",\"carType\":\"厢式\","
                + "\"carLength\":\"9.6\",\"carLengthMax\":\"9.6\",\"priceType\":\"0\",\"priceUnit\":\"3\",\"price\":\"1500\","
                + "\"deliverUsername\":\"王五\",\"loadingTime\":\"2030-01-01 08:00\",\"deliveryTime\":\"2030-01-02 08:00\",\"deliverPhone\":\"13700000000\",\"publishScope\":\"0\",\"insurance\":\"0\",\"insurancePrice\":\"0\"}"))
                .getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Lists the shipper's sources by fbzId, read from data.rows of the answer.
     */
    static JsonArray sources(ModulesServer shipper) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "order/orderRequirement/queryOrderList?fbzId="
                + shipper.userId, null)).getAsJsonObject("data").getAsJsonArray("rows");
    }

    /**
     * Set only by form(); aModifiedSourceChangesInPlace and aModifiedSourceSendsItsNewVolume
     * declare a local shipper that hides this field.
     */
    private ModulesServer shipper;

    /** The form that the publish tab opens for a certified shipper. */
    private PublishGoodsActivity form() throws Exception {
        shipper = ModulesServer.signedIn();
        shipper.certify();
        // The shipper is certified before the publish tab is clicked, and the test then waits for
        // the form the tab starts.
        Screens.main().findViewById(R.id.rb_publish).performClick();
        return Screens.next(PublishGoodsActivity.class);
    }

    /** Turns the picker's year wheel on by the years given and confirms the time. */
    static void pickYearsAhead(int years) throws Exception {
        // The latest dialog is searched depth-first, and the first NumberPicker found is taken as
        // the year wheel.
        NumberPicker year = firstWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The value a turn of the wheel leaves, told to the wheel's listener as a turn does.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, year.getValue() + years),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // Confirming after the turn lets the dialog hand the changed time to the form.
        Screens.tapInDialog("确定");
    }

    /**
     * Returns the view itself when it is a picker; otherwise it searches the children in order and
     * returns null when no picker is found.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a view that has no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Picks 天津市南开区 in the place picker that the tap opens. */
    static void pickNankai(View row) throws Exception {
        Screens.tap(row);
        SelectAddressActivity places = Screens.next(SelectAddressActivity.class);
        // the device's place (Beijing's Chaoyang district) is offered as the current location
        Await.until(() -> texts(places).contains("当前定位:北京市朝阳区"));
        // Province, city and area are tapped in that order in the picker's three lists.
        Screens.tap(places.findViewById(R.id.rvProvince), "天津市");
        Screens.tap(places.findViewById(R.id.rvCity), "天津市");
        Screens.tap(places.findViewById(R.id.rvArea), "南开区");
    }

    /** Picks the goods type of the server's list in the picker that the tap opens, with its weight in tons. */
    static void pickGoods(View row, String type, String tons) throws Exception {
        Screens.tap(row);
        GoodsTypeSelectActivity goods = Screens.next(GoodsTypeSelectActivity.class);
        // The type must be loaded before it is tapped in rvHot, or the tap would find no row with
        // its name.
        Await.until(() -> texts(goods).contains(type));
        Screens.tap(goods.findViewById(R.id.rvHot), type);
        ((EditText) goods.findViewById(R.id.et_goods_weight)).setText(tons);
        Screens.tap(goods.findViewById(R.id.btn_confirm));
    }

    /** Fills the form in as a user does: to 天津南开, 10 t of 普货, in a year, 1500 元 a trip, paid first. */
    public static void fill(PublishGoodsActivity form) throws Exception {
        // End place, goods, then the shipment time one year ahead and arrival two years ahead, so
        // that arrival follows shipment.
        pickNankai(form.findViewById(R.id.ll_end_area));
        pickGoods(form.findViewById(R.id.ll_goods_info), "普货", "10");
        Screens.tap(form.findViewById(R.id.ll_shipment_time));
        pickYearsAhead(1);
        Screens.tap(form.findViewById(R.id.ll_arrive_time));
        pickYearsAhead(2);
        // btn_next moves to the rows for freight, settlement and goods price, which are filled
        // next.
        Screens.tap(form.findViewById(R.id.btn_next));

        // The freight dialog takes 1500 with the per-trip option, which the publish test expects
        // to see stored as priceUnit 3.
        Screens.tap(form.findViewById(R.id.ll_freight));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etFreight)).setText("1500");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rbTrip));
        Screens.tapInDialog("确定");
        // The settlement dialog is confirmed with the choice it opens with.
        Screens.tap(form.findViewById(R.id.ll_settlement));
        Screens.tapInDialog("确定");
        ((EditText) form.findViewById(R.id.etGoodsPrice)).setText("50000");
    }

    @Test
    public void aSourceFilledInOnTheFormIsPublished() throws Exception {
        PublishGoodsActivity form = form();
        StringBuilder asks = new StringBuilder();
        // Before anything is filled in, each row's words are collected to check that the empty
        // form asks for every field.
        for (int row : new int[]{R.id.ll_end_area, R.id.ll_car_type, R.id.ll_shipment_time, R.id.ll_goods_info,
                R.id.ll_settlement, R.id.ll_freight, R.id.send_goods, R.id.appoint_cyz}) {
            asks.append(Words.of(form.findViewById(row))).append(' ');
        }
        assertEquals("请选择卸货地址 请选择车辆要求 请选择装货时间 请选择货物类型 请选择付费方式 请填写运费 发布货源 指定司机 ", asks.toString());
        fill(form);
        Screens.tap(form.findViewById(R.id.send_goods));

        Await.until(() -> sources(shipper).size() == 1);
        JsonObject source = sources(shipper).get(0).getAsJsonObject();
        StringBuilder sent = new StringBuilder();
        for (String field : new String[]{"startDistrict", "arriveDistrict", "goodsType", "goodsNumTon", "price", "priceUnit", "dist"}) {
            sent.append(source.get(field).getAsString()).append(' ');
        }
        // dist is sent from the chosen places; the values are space-joined, so a trailing space is
        // expected.
        assertEquals("朝阳区 南开区 普货 10 1500 3 136.76 ", sent.toString());
    }

    @Test
    public void aFollowedOrASearchedDriverIsAppointed() throws Exception {
        PublishGoodsActivity form = form();
        // A driver is followed by API before the form is filled, so the appoint page has a
        // followed driver to list.
        ModulesServer.ok(ModulesServer.post("fbz/follow/v1/attention", "{\"attentionId\":\"" + shipper.userId
                + "\",\"followed\":\"20001\",\"state\":1}"));
        fill(form);
        Screens.tap(form.findViewById(R.id.appoint_cyz));
        PublishGoodsAppointCyzActivity appoint = Screens.next(PublishGoodsAppointCyzActivity.class);
        // The followed driver is listed before the search; the search then finds a second driver
        // by phone number.
        Await.until(() -> texts(appoint).contains("张师傅"));
        ((EditText) appoint.findViewById(R.id.etSearch)).setText("13900000003");
        Screens.tap(appoint.findViewById(R.id.tvSearch));
        RecyclerView found = appoint.findViewById(R.id.search_list);
        Await.until(() -> texts(found).contains("王师傅"));
        // The primary button of search result 0 appoints that driver, and the dialog's comfir
        // confirms it.
        Screens.tap(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPrimary));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.comfir));
        Screens.returnTo(form, appoint);

        Await.until(() -> orders(shipper).size() == 1);
        // The order goes to 20003, the searched driver, not to 20001, the followed one, and its
        // source keeps the filled-in end place.
        assertEquals("20003", orders(shipper).get(0).getAsJsonObject().get("cyzId").getAsString());
        assertEquals("南开区", sources(shipper).get(0).getAsJsonObject().get("arriveDistrict").getAsString());
    }

    private static JsonArray orders(ModulesServer shipper) throws Exception {
        // Reads the shipper's freight orders, where an appointed carrier's cyzId is kept.
        return ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/fbzQueryFreightList?fbzId="
                + shipper.userId, null)).getAsJsonObject("data").getAsJsonArray("rows");
    }

    @Test
    public void twoTruckTypesAndTwoLengthsPickedShowOnTheForm() throws Exception {
        PublishGoodsActivity form = form();
        Screens.tap(form.findViewById(R.id.ll_car_type));
        SelectCarInfoActivity picker = Screens.next(SelectCarInfoActivity.class);
        RecyclerView types = picker.findViewById(R.id.rcv_car_type);
        RecyclerView lengths = picker.findViewById(R.id.rcv_car_length);
        // Two type rows and two length rows are picked; the form joins the types with commas and
        // shows the lengths as a range from the shorter to the longer.
        Screens.tapRow(types, 1);
        Screens.tapRow(types, 2);
        Screens.tapRow(lengths, 6);
        Screens.tapRow(lengths, 11);
        Screens.tap(picker.findViewById(R.id.tvOk));
        assertTrue(texts(form), texts(form).contains("平板车,高栏车,6.8米-9.6米"));
    }

    @Test
    public void anAddedGoodsTypeIsPickedWithItsWeight() throws Exception {
        PublishGoodsActivity form = form();
        Screens.tap(form.findViewById(R.id.ll_goods_info));
        GoodsTypeSelectActivity picker = Screens.next(GoodsTypeSelectActivity.class);
        RecyclerView own = picker.findViewById(R.id.rvHistory);
        // the types it loads on opening come first, as the user sees them
        Await.until(() -> texts(picker).contains("普货"));
        // Each type is added and waited for in the history list before the next one is added.
        for (String type : new String[]{"瓷砖", "木材"}) {
            ((EditText) picker.findViewById(R.id.etType)).setText(type);
            picker.findViewById(R.id.tvAdd).performClick();
            Await.until(() -> texts(own).contains(type));
        }
        texts(own);
        // Removing row 1 and confirming leaves one type, and row 0 is then 瓷砖, the type added
        // first.
        own.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDel).performClick();
        Screens.tapInDialog("确定");
        Await.until(() -> ((BaseQuickAdapter<?, ?>) own.getAdapter()).getData().size() == 1);
        Screens.tapRow(own, 0);
        ((EditText) picker.findViewById(R.id.et_goods_weight)).setText("12.5");
        Screens.tap(picker.findViewById(R.id.btn_confirm));
        assertTrue(texts(form), texts(form).contains("瓷砖、12.5吨"));
    }

    @Test
    public void aWeightOfOnlyAPointIsAskedForAgain() throws Exception {
        PublishGoodsActivity form = form();
        Screens.tap(form.findViewById(R.id.ll_goods_info));
        GoodsTypeSelectActivity picker = Screens.next(GoodsTypeSelectActivity.class);
        Await.until(() -> texts(picker).contains("普货"));
        Screens.tap(picker.findViewById(R.id.rvHot), "普货");
        ((EditText) picker.findViewById(R.id.et_goods_weight)).setText(".");
        Screens.tap(picker.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确货物重量或者体积数量", Screens.toast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void aFreightCollectorIsChosenForTheSource() throws Exception {
        PublishGoodsActivity form = form();
        // Two collectors are registered by API before the collector panel is opened.
        for (String cyzId : new String[]{"20001", "20003"}) {
            ModulesServer.ok(ModulesServer.post("user/fbz/collect/add", "{\"fbzId\":\"" + shipper.userId + "\",\"cyzId\":\"" + cyzId + "\"}"));
        }
        Screens.tap(form.findViewById(R.id.ll_daishou_panel));
        Screens.tap(form.findViewById(R.id.ll_daishou_content_panel));
        FreightCollectTakeOrderActivity collectors = Screens.next(FreightCollectTakeOrderActivity.class);
        RecyclerView list = collectors.findViewById(R.id.recyclerView);
        // Both collectors must be listed before row 0 is tapped.
        Await.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        Screens.tapRow(list, 0);
        collectors.findViewById(R.id.tvSet1).performClick();
        Screens.returnTo(form, collectors);
        assertTrue(texts(form), texts(form).contains("王师傅"));
        // Row 0 held 20003, the collector added second, and the form keeps its id as the fee
        // agent.
        assertEquals("20003", form.getFeeAgent());
    }

    @Test
    public void aModifiedSourceChangesInPlace() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        // The source is published by API so that the goods list holds exactly one source to
        // modify.
        String id = publish(shipper);
        PublishGoodsActivity form = modifyTheListedSource();
        // The title 修改货源 and the stored goods show that the form was filled from the existing
        // source.
        Await.until(() -> texts(form).contains("修改货源") && texts(form).contains("普货、10吨"));
        ((EditText) form.findViewById(R.id.mEtContractPerson)).setText("赵六");
        ((EditText) form.findViewById(R.id.etGoodsPrice)).setText("50000");
        Screens.tap(form.findViewById(R.id.send_goods));
        // The wait ends once the changed contact has reached the server.
        Await.until(() -> "赵六".equals(sources(shipper).get(0).getAsJsonObject().get("deliverUsername").getAsString()));
        JsonObject source = sources(shipper).get(0).getAsJsonObject();
        // Still one source with the same id and start place shows that the source was changed in
        // place and no second one was published.
        assertEquals(1, sources(shipper).size());
        assertEquals(id, source.get("id").getAsString());
        assertTrue(source.toString(), source.get("startDistrict").getAsString().equals("朝阳区"));
    }

    @Test
    public void aModifiedSourceSendsItsNewVolume() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        publish(shipper);
        PublishGoodsActivity form = modifyTheListedSource();
        Await.until(() -> texts(form).contains("普货、10吨"));
        Screens.tap(form.findViewById(R.id.ll_goods_info));
        GoodsTypeSelectActivity picker = Screens.next(GoodsTypeSelectActivity.class);
        Await.until(() -> texts(picker).contains("普货"));
        Screens.tap(picker.findViewById(R.id.rvHot), "普货");
        ((EditText) picker.findViewById(R.id.et_goods_volume)).setText("30");
        Screens.tap(picker.findViewById(R.id.btn_confirm));
        ((EditText) form.findViewById(R.id.etGoodsPrice)).setText("50000");
        Screens.tap(form.findViewById(R.id.send_goods));
        Await.until(() -> "30".equals(sources(shipper).get(0).getAsJsonObject().get("goodsNumCube").getAsString()));
    }

    /** The publish tab's goods list, holding one source, opens it in the form with 修改. */
    private static PublishGoodsActivity modifyTheListedSource() throws Exception {
        MainFragmentActivity main = Screens.main();
        main.findViewById(R.id.rb_publish).performClick();
        // The tab opens a new form first; the user goes back from it to the goods list.
        Screens.next(PublishGoodsActivity.class).finish();
        RecyclerView goods = main.findViewById(R.id.rc_listview);
        // The adapter is set only after the list loads, so it is checked before its data is read.
        Await.until(() -> goods.getAdapter() != null && ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 1);
        texts(goods);
        // The modify button of row 0 opens the same source in a new form, which the caller waits
        // for.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_modify_btn).performClick();
        return Screens.next(PublishGoodsActivity.class);
    }
}
