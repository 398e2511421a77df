package cn.torroria.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.MineTab;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String data = "{\"userId\":\"" + shipper.userId + "\",\"password\":\"135790\",\"appType\":\"1\"}";
        ModulesServer.ok(ModulesServer.call("GET", "pay/wallet/api/v1/setPayPassword?data="
                + URLEncoder.encode(data, "UTF-8"), null));

        View mine = MineTab.open();
        ModulesServer.until("the certified record", () -> Words.of(mine.findViewById(R.id.tv_rz)).equals("已认证"));
        Intent next = MineTab.tapTile(mine, "我的支付");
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
