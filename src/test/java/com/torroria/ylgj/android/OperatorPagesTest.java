package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;
import com.torroria.new_ylgj.main.MineFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J68 from Mine → 操作员: the operator page's two panels carry their words; 我是操作员 shows the card
 * of the shipper this user works for, with 解绑 and 管理货源, and after 解绑 the card is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorPagesTest {

    @Test
    public void theShippersCardHidesAfterUnbinding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        ModulesServer shipper = ModulesServer.signedIn();
        ModulesServer operator = ModulesServer.signedIn();
        ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzOperator/insertOperator?fbzId=" + shipper.userId
                + "&optUserId=" + operator.userId, null));
        JsonObject boss = ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzOperator/findOptFbzInfo?optUserId="
                + operator.userId, null)).getAsJsonObject("data");

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = main.getSupportFragmentManager().findFragmentByTag(MineFragment2.TAG).getView()
                .findViewById(R.id.rv);
        // 操作员 is the menu's last tile.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Words.of(menu.getChildAt(i)).equals("操作员")) {
                menu.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OperatorActivity.class.getName(), next.getComponent().getClassName());
        OperatorActivity panels = Robolectric.buildActivity(OperatorActivity.class, next).setup().get();
        assertEquals("操作员管理", Words.of(panels.findViewById(R.id.manage_panel)));
        assertEquals("我是操作员", Words.of(panels.findViewById(R.id.opreater_panel)));

        panels.findViewById(R.id.opreater_panel).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(MyoperatorActivity.class.getName(), next.getComponent().getClassName());
        MyoperatorActivity mine = Robolectric.buildActivity(MyoperatorActivity.class, next).setup().get();
        View card = mine.findViewById(R.id.ll_content);
        String tel = boss.get("fbzTel").getAsString();
        ModulesServer.until("the shipper's card", () -> Words.of(card).contains(tel));
        assertTrue(Words.of(card), Words.of(card).contains("解绑"));
        assertTrue(Words.of(card).contains("管理货源"));

        mine.findViewById(R.id.tv_unbinding).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        ModulesServer.until("the card to hide", () -> !card.isShown());
        assertFalse(mine.findViewById(R.id.tv_unbinding).isShown());
        assertFalse(Words.of(mine.getWindow().getDecorView()).contains(tel));
    }
}
