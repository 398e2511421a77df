package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.MineTab;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The certification forms, reached by a tap on the Mine header of a certified shipper: each
 * picture to upload carries its word, each field its hint, the submit button 提交.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationPagesTest {

    private ModulesServer shipper;

    @Before
    public void setUp() throws Exception {
        shipper = ModulesServer.signedIn();
    }

    /** Taps the Mine header once the shipper's record is in and opens the form it leads to. */
    private static <T extends Activity> T formFromMine(Class<T> form, String state) throws Exception {
        View header = MineTab.open().findViewById(R.id.li_individualinfo);
        ModulesServer.until("the shipper's record", () -> Words.of(header).contains(state));
        Intent next = MineTab.tap(header);
        assertEquals(form.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(form, next).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void thePersonalFormNamesItsPicturesAndSubmit() throws Exception {
        shipper.certify();
        PersonalAuthActivity form = formFromMine(PersonalAuthActivity.class, "已认证");
        String words = Words.of(form.getWindow().getDecorView());
        for (String word : new String[]{"身份证正面照", "身份证反面照", "个人头像"}) {
            assertTrue(words, words.contains(word));
        }
        assertEquals("提交", text(form, R.id._bt_submit));
        ModulesServer.until("the stored name", () -> "王五".equals(text(form, R.id.et_name)));
    }

    @Test
    public void theCompanyFormNamesItsPicturesFieldsAndSubmit() throws Exception {
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + shipper.userId
                + "\",\"fbzType\":\"0\",\"approveOrgRequestDTO\":{\"businessName\":\"示例物流\"}}"));
        CompanyAutoAuthActivity form = formFromMine(CompanyAutoAuthActivity.class, "企业货主");
        String words = Words.of(form.getWindow().getDecorView());
        for (String word : new String[]{"经办人头像", "营业执照", "经办人姓名", "请输入经办人的身份证号码"}) {
            assertTrue(words, words.contains(word));
        }
        assertEquals("提交", text(form, R.id.bt_company_submit));
        assertEquals("请选择你所在区域", ((TextView) form.findViewById(R.id.tv_check_place)).getHint().toString());
    }
}
