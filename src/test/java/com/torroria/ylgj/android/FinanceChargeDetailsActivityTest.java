package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Words;
import com.torroria.ylgj.model.SearchUserFromPhoneResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The top-up form for another account (J73, which nothing in the app opens; started as the
 * account search hands it the account found): its fields and 充值 carry their words, and 充值
 * asks for confirmation in a popup that shows the account and the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceChargeDetailsActivityTest {

    @Test
    public void chargeShowsTheAmountToConfirm() {
        SearchUserFromPhoneResult.DataBean account = new SearchUserFromPhoneResult.DataBean();
        account.userId = "30001";
        account.userName = "李四";
        account.userTel = "13800000041";
        account.userType = "1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinanceChargeDetailsActivity.class)
                .putExtra("data", account);
        FinanceChargeDetailsActivity page = Robolectric.buildActivity(FinanceChargeDetailsActivity.class, intent)
                .setup().get();
        assertEquals("请输入金额", Words.of(page.findViewById(R.id.amount)));
        assertEquals("请输入流水号", Words.of(page.findViewById(R.id.no)));

        ((EditText) page.findViewById(R.id.amount)).setText("100");
        ((EditText) page.findViewById(R.id.pwd)).setText("pw");
        ((EditText) page.findViewById(R.id.no)).setText("SN-1");
        assertEquals("充值", Words.of(page.findViewById(R.id.charge)));
        page.findViewById(R.id.charge).performClick();

        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        String words = Words.of(confirm.getContentView());
        assertTrue(words, words.contains("用户姓名：李四") && words.contains("充值金额：100.00"));
    }
}
