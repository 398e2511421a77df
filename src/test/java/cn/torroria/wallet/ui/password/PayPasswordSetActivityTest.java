package cn.torroria.wallet.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.torroria.wallet.WalletTestServer;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Words;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Setting the first pay password (J55), opened as the wallet's "请先设置钱包密码" prompt opens it:
 * the server takes the password typed twice and the result page says so, with 完成 to close it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordSetActivityTest {

    @Test
    public void theResultPageSaysThePasswordIsSet() throws Exception {
        WalletTestServer wallet = WalletTestServer.signedIn();
        Intent route = new Intent(RuntimeEnvironment.getApplication(), PayPasswordSetActivity.class)
                .putExtra("IS_MODIFY", false).putExtra("TYPE", 0);
        PayPasswordSetActivity page = Robolectric.buildActivity(PayPasswordSetActivity.class, route).setup().get();
        ((EditText) page.findViewById(R.id.et_pay_password_new)).setText("135790");
        ((EditText) page.findViewById(R.id.et_pay_password_again)).setText("135790");
        page.findViewById(R.id.tv_pay_password_sure).performClick();
        WalletTestServer.until("the password set", page::isFinishing);

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayPasswordSetOrModifyResultActivity.class.getName(), next.getComponent().getClassName());
        PayPasswordSetOrModifyResultActivity result = Robolectric.buildActivity(
                PayPasswordSetOrModifyResultActivity.class, next).setup().get();
        assertEquals("支付密码设置成功 完成", Words.of(result.findViewById(android.R.id.content)));
        result.findViewById(R.id.tv_next).performClick();
        assertTrue(result.isFinishing());
        assertEquals(1, WalletTestServer.post("wallet/checkPassword", "{\"userId\":\"" + wallet.userId
                + "\",\"password\":\"135790\"}").get("state").getAsInt());
    }
}
