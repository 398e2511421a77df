/*
 * Opens a bulk source's tabbed detail through its route and drives the top-bar menu. Before each
 * test, a signed-in, certified shipper publishes one bulk source set to 10 trucks and keeps its
 * id. openAndPick follows the route through the detail's entry screen to the tabbed screen. It
 * then taps one menu item, and each test checks what that item does. One test checks the new truck
 * count on the server; the other checks the share card's text, the share sheet and the error toast
 * when the share fails.
 */
package com.torroria.shiporder.v.source.dz_goods;

import static com.torroria.hzd.testing.ModulesServer.call;
import static com.torroria.hzd.testing.ModulesServer.ok;
import static com.torroria.hzd.testing.ModulesServer.until;
import static com.torroria.hzd.testing.Screens.next;
import static com.torroria.hzd.testing.Screens.tap;
import static com.torroria.hzd.testing.Screens.texts;
import static com.torroria.hzd.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.TestRouter;
import com.torroria.new_ylgj.share.ShareMainActivity;
import com.torroria.shiporder.v.source.SourceDetailMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A bulk (whole-truck) source's detail, which only its route opens: the dispatcher opens the
 * tabbed detail for the server's bulk source, whose menu changes the number of trucks sent and
 * shares the source on WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class SDDZGoodsTabActivityTest {

    /**
     * Id of the source made in setUp; both the route extra and the server lookups use it.
     */
    private String reqId;

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestRouter.init(RuntimeEnvironment.getApplication());
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        // dzType "1" marks the source as bulk, and departureNums "10" is the truck count that the
        // first test changes to 12.
        reqId = shipper.source("\"goodsType\":\"煤\",\"goodsNumTon\":\"300\",\"price\":\"50\",\"priceUnit\":\"1\","
                + "\"dzType\":\"1\",\"goodsValue\":\"200\",\"lossCount\":\"50\",\"departureNums\":\"10\"");
    }

    /** The detail as its route opens it, and its menu of the given item tapped. */
    private SDDZGoodsTabActivity openAndPick(String item) throws Exception {
        // The route carries only the source id; the screens load the rest from the server.
        ARouter.getInstance().build("/shiporder/source_detail_path").withString("REQ_ID", reqId).navigation();
        // The route opens this entry screen first, and it then forwards to the tabbed detail, so
        // both are expected in this order.
        next(SourceDetailMainActivity.class);
        SDDZGoodsTabActivity detail = next(SDDZGoodsTabActivity.class);
        assertTrue(texts(detail).contains("全部 待装货 运输中 待确认收货 待支付 已完成"));
        View more = detail.findViewById(com.scx.base.R.id.topbar_right_id_1);
        // Each poll taps the menu button again and succeeds only once a dialog is showing that
        // contains the item. This covers the menu not having its items until the source has
        // loaded.
        until("the source", () -> {
            more.performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item) != null;
        });
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
        return detail;
    }

    @Test
    public void theNumberOfTrucksIsChanged() throws Exception {
        openAndPick("修改发车数量");
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.getCurrentFocus()).setText("12");
        // The focused field in the dialog is the truck count, which has just been set to 12.
        tap(find(ask.getWindow().getDecorView(), "确定"));
        // The server updates asynchronously, so the test polls the source until its truck count
        // reads 12 instead of the 10 it was created with.
        Await.until(() -> "12".equals(ok(call("GET", "requirement/fbz/getReq?reqId=" + reqId, null))
                .getAsJsonObject("data").get("departureNums").getAsString()));
    }

    @Test
    public void theSourceIsShared() throws Exception {
        openAndPick("分享货源");
        ShareMainActivity share = next(ShareMainActivity.class);
        // what the share card reads: 从"北京市" 到 "天津市" ，煤 300吨
        assertEquals("北京市 天津市 煤 300吨", share.getStartAddress() + " " + share.getArriveAddress() + " "
                + share.getGoodsName() + " " + share.getGoodsWeight());
        // The share sheet is recognised by its WeChat entry, since a plain dialog check could
        // match an earlier menu dialog.
        until("the share sheet", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("微信"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("分享 微信好友 微信朋友圈 取消", texts(sheet));
        // the WeChat app is not on this device: the share platform answers so
        tap((View) find(sheet, "微信好友").getParent());
        // String.valueOf turns a missing toast into "null", so polling before any toast appears
        // does not throw.
        until("the answer", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享出错"));
    }
}
