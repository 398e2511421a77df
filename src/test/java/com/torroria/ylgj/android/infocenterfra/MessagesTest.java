/*
 * Two tests check the message centre and push handling against the test backend, using the unread
 * count from the server's message-count endpoint as the measure of what was read. The first places
 * two orders, so the centre holds two publish messages. It opens the centre from the Mine tab and
 * compares the unread count before and after opening the first row. The second takes the first
 * message on the shipper's first page of system messages and sends the broadcast JPush would
 * deliver naming it. It then checks that the detail screen opens with that message's text and that
 * the count drops to zero.
 */
package com.torroria.ylgj.android.infocenterfra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.ylgj.android.AMesssagedelat;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/**
 * The shipper's messages: the message centre lists them by kind with their titles, texts and times
 * and opens one to read it; a push notification opens the message it names.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Reads the data field of the message-count answer as the shipper's number of unread messages.
     */
    private static int unread(ModulesServer shipper) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "message/fbz/getMessageCount?userId=" + shipper.userId, null))
                .get("data").getAsInt();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theMessageCentreListsTheGoodsMessagesAndOpensOne() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        shipper.orderTo("20002", "1200");
        shipper.orderTo("20003", "900");
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        mine.getView().findViewById(R.id.mineMessage).performClick();
        MessageCenterActivity centre = Screens.next(MessageCenterActivity.class);

        Await.until(() -> Screens.texts(centre).contains("货源发布成功 北京市 → 天津市 的货源已发布"));
        String shown = Screens.texts(centre);
        // This confirms both publish messages are listed: the first and last positions of the
        // title differ only when it appears at least twice.
        assertTrue(shown, shown.indexOf("货源发布成功") != shown.lastIndexOf("货源发布成功"));
        // Each message's time is shown to the second, in the yyyy-MM-dd HH:mm:ss form.
        assertTrue(shown, shown.matches(".*的货源已发布 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"));
        int before = unread(shipper);

        ListView list = centre.findViewById(R.id._lv);
        // A click on the first row, at position 0, opens that message's detail screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AMesssagedelat message = Screens.next(AMesssagedelat.class);
        Await.until(() -> Screens.texts(message).contains("货源发布成功"));
        // Opening a message marks it read on the server, so the count falls by exactly one.
        assertEquals("read once opened", before - 1, unread(shipper));
    }

    @Test
    public void aPushNotificationOpensTheMessageItNames() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        JsonObject welcome = ModulesServer.ok(ModulesServer.call("GET", "fbz/sysMessage/getMessages?id=" + shipper.userId
                + "&fromUserId=0&pageNum=1&pageSize=10", null)).getAsJsonObject("data").getAsJsonArray("rows")
                .get(0).getAsJsonObject();
        Screens.main();

        // what JPush hands the app's receiver when a notification arrives
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .addCategory("com.torroria.hzd").setPackage("com.torroria.hzd")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\",\"id\":\"" + welcome.get("id").getAsString()
                        + "\",\"title\":\"注册成功\",\"voiceContent\":\"您有一条新消息\"}"));
        // idle lets the receiver handle the broadcast and start the detail activity before
        // Screens.next looks for it.
        Screens.idle();

        AMesssagedelat message = Screens.next(AMesssagedelat.class);
        Await.until(() -> Screens.texts(message).contains("注册成功"));
        assertTrue(Screens.texts(message).contains("欢迎使用，请完成实名认证后发布货源。"));
        // Reading the pushed message leaves the shipper with no unread messages.
        assertEquals(0, unread(shipper));
    }
}
