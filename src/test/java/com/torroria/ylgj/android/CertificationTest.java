package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Words;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Certification from the Mine header: a shipper not yet certified (立即认证) gets the page that
 * holds both forms under their tabs' words, company first, personal a tap away, each naming what it
 * asks for; a certified private shipper gets his form,
 * whose region row lists the provinces of the app's region data (assets/regions.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        // Android refuses a screen the manifest doesn't declare.
        shadowOf(app).checkActivities(true);
    }

    /** Opens the Mine tab once the header shows the given state, taps the header, returns the screen started. */
    private Intent tapMineHeaderShowing(String state) {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        ModulesServer.until(state, () -> state.equals(((TextView) main.findViewById(R.id.tv_rz)).getText().toString()));
        main.findViewById(R.id.li_individualinfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anUncertifiedShipperGetsBothForms() throws Exception {
        ModulesServer.signedIn();
        Intent next = tapMineHeaderShowing("立即认证");
        assertEquals(AuthMainPage.class.getName(), next.getComponent().getClassName());

        AuthMainPage page = Robolectric.buildActivity(AuthMainPage.class, next).setup().get();
        assertEquals("企业认证", Words.of(page.findViewById(R.id.rb_company_auth)));
        assertEquals("个人认证", Words.of(page.findViewById(R.id.rb_personal_auth)));
        ViewGroup content = page.findViewById(R.id.ll_main_content);
        assertEquals(1, content.getChildCount());
        assertNotNull("the company form", form(content).findViewById(R.id.et_company_name));
        // Each form names the pictures it asks for, its fields and its submit.
        assertTrue(Words.of(form(content)).matches(".*经办人头像.*营业执照.*提交.*请输入公司名称.*"));

        page.findViewById(R.id.rb_personal_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, content.getChildCount());
        assertNotNull("the personal form", form(content).findViewById(R.id.et_idcard_num));
        assertTrue(Words.of(form(content)).matches(".*身份证正面照.*身份证反面照.*请输入身份证号码.*提交.*个人头像.*"));
        assertNull(form(content).findViewById(R.id.et_company_name));
    }

    /** The embedded form's window, which a look-up from the page doesn't enter. */
    private static View form(ViewGroup content) {
        return content.getChildAt(0);
    }

    @Test
    public void theRegionRowListsTheProvinces() throws Exception {
        ModulesServer.signedIn().certify();
        Intent next = tapMineHeaderShowing("已认证");
        assertEquals(PersonalAuthActivity.class.getName(), next.getComponent().getClassName());

        PersonalAuthActivity form = Robolectric.buildActivity(PersonalAuthActivity.class, next).setup().get();
        form.findViewById(R.id.tv_check_place).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), rows);
        assertEquals("请选择省份", rows.get(0));
        assertEquals("北京市", rows.get(1));
        assertEquals("天津市", rows.get(2));
    }

    private static void texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
