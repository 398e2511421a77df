package com.torroria.new_ylgj.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.torroria.common.router.ShareRoute;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The share sheet (J37), opened by its route with what a waybill row's share button sends: it is
 * titled 分享, lists the ways offered, and its 取消 closes it and the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {

    @Test
    public void theSheetIsTitledAndItsCancelClosesIt() {
        ShareRoute.Param goods = new ShareRoute.Param("SHARE_MODE_SOURCE_GOODS", "1", "钢材", "北京市", "天津市", "10吨",
                "SHARE_WAY_WE_CHAT_FRIENDS", "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE");
        Intent route = new Intent(RuntimeEnvironment.getApplication(), ShareMainActivity.class).putExtra("DATA", goods);
        ShareMainActivity screen = Robolectric.buildActivity(ShareMainActivity.class, route).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("分享", Words.of(sheet.findViewById(R.id.tvTitle)));
        String ways = Words.of(sheet.findViewById(R.id.rv));
        assertTrue(ways, ways.contains("微信好友") && ways.contains("微信朋友圈"));

        assertEquals("取消", Words.of(sheet.findViewById(R.id.btnCancel)));
        sheet.findViewById(R.id.btnCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isShowing());
        assertTrue(screen.isFinishing());
    }
}
