package com.torroria.ylgj.android;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.PopupWindow;

import com.chuanglan.shanyan_sdk.AuthPageActivity;
import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Sim;
import com.torroria.hzd.testing.Words;

import cn.torroria.wallet.WalletTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The top-up of another account (nothing in the app opens the account search, started by its
 * manifest entry): a phone number finds the driver's account on the server, the form for it takes
 * the amount, password and transfer number, 充值 asks for confirmation in a popup that shows the
 * account and the amount, and 确定 runs the one-key check of this phone, whose number is the
 * signed-in shipper's: its page's 使用该号码进行操作 sends the top-up, and the driver's wallet holds it.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceChargeDetailsActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
        Sim.reset();
    }

    @Test
    public void aDriverFoundByPhoneIsChargedAfterTheOneKeyCheckOfThisPhone() throws Exception {
        ModulesServer staff = ModulesServer.signedIn();
        WalletTestServer.of(staff.userId).setPayPassword("123456");
        Sim.insert(ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/getBaseInfo?fbzId=" + staff.userId, null))
                .getAsJsonObject("data").get("tel").getAsString());
        FinanceChargeActivity search = Robolectric.buildActivity(FinanceChargeActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.phone_number)).setText("13900000003");
        Screens.tap(search, "搜索");
        until("the account", () -> Screens.find(search.getWindow().getDecorView(), "王师傅") != null);
        assertEquals("司机 王师傅 13900000003", Words.of(search.findViewById(R.id.list)));
        Screens.tap(search, "王师傅");

        FinanceChargeDetailsActivity form = Screens.next(FinanceChargeDetailsActivity.class);
        assertEquals("请输入金额", Words.of(form.findViewById(R.id.amount)));
        assertEquals("请输入流水号", Words.of(form.findViewById(R.id.no)));
        ((EditText) form.findViewById(R.id.amount)).setText("100");
        ((EditText) form.findViewById(R.id.pwd)).setText("123456");
        ((EditText) form.findViewById(R.id.no)).setText("SN20261217001");
        Screens.tap(form, "充值");
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String words = Words.of(confirm.getContentView());
        assertTrue(words, words.contains("用户姓名：王师傅") && words.contains("充值金额：100.00"));
        Screens.tap(confirm.getContentView(), "确定");
        Screens.tap(Screens.next(AuthPageActivity.class), "使用该号码进行操作");
        until("the top-up", form::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        JsonObject last = ModulesServer.ok(ModulesServer.call("GET", "pay/walletDetail/api/v1/queryWalletTradeInfo?userId=20003",
                null)).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("充值 +100.00", last.get("tradeType").getAsString() + " " + last.get("tradeMoney").getAsString());
    }
}
