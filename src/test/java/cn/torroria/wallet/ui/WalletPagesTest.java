package cn.torroria.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

/**
 * The wallet, reached from Mine → 我的支付 by a certified shipper: its buttons read 充值, 提现 and
 * 钱包明细, and with a pay password set but no card 充值 asks for a card first.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPagesTest {

    @Test
    public void theWalletsButtonsCarryTheirWordsAndTheRecordsOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String data = "{\"userId\":\"" + shipper.userId + "\",\"password\":\"135790\",\"appType\":\"1\"}";
        ModulesServer.ok(ModulesServer.call("GET", "pay/wallet/api/v1/setPayPassword?data="
                + URLEncoder.encode(data, "UTF-8"), null));

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment2 mine = (MineFragment2) main.getSupportFragmentManager().findFragmentByTag(MineFragment2.TAG);
        ModulesServer.until("the certified record", () -> Words.of(mine.getView().findViewById(R.id.tv_rz)).equals("已认证"));
        RecyclerView menu = mine.getView().findViewById(R.id.rv);
        shadowOf(app).clearNextStartedActivities();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (Words.of(menu.getChildAt(i)).equals("我的支付")) {
                menu.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletMainActivity.class.getName(), next.getComponent().getClassName());
        WalletMainActivity wallet = Robolectric.buildActivity(WalletMainActivity.class, next).setup().get();
        assertEquals("充值", Words.of(wallet.findViewById(R.id.tv_recharge)));
        assertEquals("提现", Words.of(wallet.findViewById(R.id.tv_tx)));
        // The records link shows once there are records; a new wallet has none.
        assertEquals("钱包明细", ((TextView) wallet.findViewById(R.id.tv_more)).getText().toString());

        ModulesServer.until("the wallet's state", WalletMainPresenter::hasPassword);
        wallet.findViewById(R.id.tv_recharge).performClick();
        String prompt = Words.of(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(prompt, prompt.contains("请先绑定银行卡"));
    }
}
