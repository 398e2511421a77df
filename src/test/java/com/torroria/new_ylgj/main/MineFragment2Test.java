package com.torroria.new_ylgj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Mine tab: the signed-in shipper's name, kind and certification from the server, the red
 * dot of his unread messages and the tiles of what he can do.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragment2Test {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theMineTabShowsTheShipperTheServerKnowsAndHisTiles() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        MainFragmentActivity main = Screens.main();
        Fragment mine = Screens.tab(main, R.id.rb_mine, MineFragment2.TAG);

        Await.until(() -> Screens.texts(mine.getView()).contains("王五"));
        String shown = Screens.texts(mine.getView());
        assertTrue(shown, shown.contains("个人货主"));
        assertTrue(shown, shown.contains("已认证"));
        assertTrue(shown, shown.contains("我的支付 发票管理 商品订单 我的保单 收藏的司机 结算申请 评价管理 运费代收 "
                + "我的积分 我的分享 操作员"));
        // the welcome message of the sign-up is still unread
        Await.until(() -> mine.getView().findViewById(R.id.iv_red_dot).getVisibility() == View.VISIBLE);
    }
}
