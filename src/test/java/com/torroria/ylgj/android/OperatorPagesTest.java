package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.MineTab;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J68 from Mine → 操作员: the operator page's two panels carry their words; 我是操作员 shows the card
 * of the shipper this user works for, with 解绑 and 管理货源, and after 解绑 the card is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class OperatorPagesTest {

    @Test
    public void theShippersCardHidesAfterUnbinding() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        ModulesServer operator = ModulesServer.signedIn();
        ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzOperator/insertOperator?fbzId=" + shipper.userId
                + "&optUserId=" + operator.userId, null));
        JsonObject boss = ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzOperator/findOptFbzInfo?optUserId="
                + operator.userId, null)).getAsJsonObject("data");

        Intent next = MineTab.tapTile(MineTab.open(), "操作员");
        assertEquals(OperatorActivity.class.getName(), next.getComponent().getClassName());
        OperatorActivity panels = Robolectric.buildActivity(OperatorActivity.class, next).setup().get();
        assertEquals("操作员管理", Words.of(panels.findViewById(R.id.manage_panel)));
        assertEquals("我是操作员", Words.of(panels.findViewById(R.id.opreater_panel)));

        next = MineTab.tap(panels.findViewById(R.id.opreater_panel));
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
