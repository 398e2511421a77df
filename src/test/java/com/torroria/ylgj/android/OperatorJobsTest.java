/*
 * Two tests share two helpers: tel reads a user's phone through getBaseInfo, and operators goes
 * from the main screen's Mine tab through 操作员 to the operator page. Each test signs users in
 * through ModulesServer.signedIn and then works the screens as the user signed in last, so the
 * order of those calls decides who is the shipper and who is the operator.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.new_ylgj.main.MineFragment2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Operators, from the Mine tab's 操作员: a shipper adds users by phone as his operators and
 * removes one; an operator sees the shipper he works for and that shipper's sources, and
 * unbinds himself.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorJobsTest {

    /**
     * Asks the server for the user's base info and returns its tel field.
     */
    private static String tel(ModulesServer user) throws Exception {
        return ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + user.userId, null))
                .getAsJsonObject("data").get("tel").getAsString();
    }

    /**
     * Opens the main screen, switches to the Mine tab by its fragment tag, and taps 操作员 to reach
     * the operator page.
     */
    private static OperatorActivity operators() throws Exception {
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);
        Screens.tap(mine.getView(), "操作员");
        return Screens.next(OperatorActivity.class);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aShipperAddsOperatorsByPhoneAndRemovesOne() throws Exception {
        // The first two sign-ins only create users whose phone numbers will be added. The third
        // one, signed in last, is the shipper who adds them.
        String first = tel(ModulesServer.signedIn());
        String second = tel(ModulesServer.signedIn());
        ModulesServer.signedIn();
        OperatorActivity operators = operators();
        // Each round goes back through 操作员管理 and 去添加, so every phone number is added from a fresh
        // add page.
        for (String tel : new String[]{first, second}) {
            Screens.tap(operators, "操作员管理");
            ManageOpreatorActivity manage = Screens.next(ManageOpreatorActivity.class);
            Screens.tap(manage, "去添加");
            AddOpteratorActivity add = Screens.next(AddOpteratorActivity.class);
            ((EditText) add.findViewById(R.id.phone_number)).setText(tel);
            Screens.tap(add, "搜索");
            // The search answers asynchronously; contentEquals compares the field's CharSequence
            // with the searched number.
            Await.until(() -> tel.contentEquals(((TextView) add.findViewById(R.id.tel)).getText()));
            Screens.tap(add, "添加");
            // The confirmation dialog must name the exact phone number being added.
            assertTrue(Screens.texts(Screens.dialog(add)).contains("是否添加" + tel + "为操作员？"));
            Screens.tap(Screens.dialog(add), "确认");
            // Confirming finishes the add page once the server accepts the operator.
            Await.until(add::isFinishing);
        }

        Screens.tap(operators, "操作员管理");
        ManageOpreatorActivity manage = Screens.next(ManageOpreatorActivity.class);
        // newest first
        Await.until(() -> Screens.texts(manage).matches(".*" + second + " .*" + first + " .*"));
        ListView list = manage.findViewById(R.id._lv);
        // Row 0 is the newest operator, the second one added. Its holder click opens a
        // confirmation, which Screens.idle lets appear.
        list.getChildAt(0).findViewById(R.id.holder).performClick();
        Screens.idle();
        Screens.tap(Screens.dialog(manage), "确认");
        // Only the removed operator disappears; the first one stays listed.
        Await.until(() -> !Screens.texts(manage).contains(second));
        assertTrue(Screens.texts(manage).contains(first));
    }

    @Test
    public void anOperatorSeesHisShippersSourcesAndUnbindsHimself() throws Exception {
        // The boss is certified and gets two orders, so his sources list has two entries. The
        // operator is signed in after him, so the screens act as the operator.
        ModulesServer boss = ModulesServer.signedIn();
        boss.certify();
        boss.orderTo("20002", "1200");
        boss.orderTo("20003", "800");
        ModulesServer operator = ModulesServer.signedIn();
        // The binding is made directly through the server, without going through the boss's add
        // screens.
        ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzOperator/insertOperator?fbzId=" + boss.userId
                + "&optUserId=" + operator.userId, null));

        Screens.tap(operators(), "我是操作员");
        MyoperatorActivity mine = Screens.next(MyoperatorActivity.class);
        // The page shows the bound shipper's name followed by his phone number.
        Await.until(() -> Screens.texts(mine).contains("王五 " + tel(boss)));
        Screens.tap(mine, "管理货源");
        OperatorManageSourceActivity sources = Screens.next(OperatorManageSourceActivity.class);
        Await.until(() -> Screens.texts(sources).contains("北京市"));
        String shown = Screens.texts(sources);
        // Each source shows its per-trip price, quote count, chosen-driver count, publish time and
        // route.
        assertTrue(shown, shown.contains("800元/趟 |  已报价司机:0   已选司机:1 发布时间:刚刚 北京市 天津市"));
        assertTrue(shown, shown.contains("1200元/趟 |  已报价司机:0   已选司机:1 发布时间:刚刚"));

        Screens.tap(mine, "解绑");
        Screens.tap(Screens.dialog(mine), "确认");
        Await.until(() -> !Screens.texts(mine).contains(tel(boss)));
        // After unbinding, looking up the operator's shipper returns a non-zero state.
        assertTrue("unbound", ModulesServer.call("GET", "fbz/fbzOperator/findOptFbzInfo?optUserId=" + operator.userId,
                null).get("state").getAsInt() != 0);
    }
}
