/*
 * Drives the certification flows under Robolectric for a signed-in shipper from ModulesServer: the
 * Mine header's path to AuthMainPage, and the start-up reminder's path through the type dialog to
 * the personal or company form. Picture slots are filled through APicSelect. pick answers its
 * gallery request with a small PNG and waits for the form's private URL field, read by reflection,
 * to hold an uploaded address. After a form is filled and sent, queryApproveInfo is read back from
 * the server to check the state and the values stored. setUp makes Robolectric refuse undeclared
 * activities; pick turns that check off for the gallery.
 */
package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.hzd.testing.Words;
import com.torroria.ylgj.android.advert.CertificationNotPassedDialog;
import com.torroria.ylgj.widget.picselect.APicSelect;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Certification. From the Mine header: a shipper not yet certified (立即认证) gets the page that
 * holds both forms under their tabs' words, company first, personal a tap away, each naming what it
 * asks for. From the start-up reminder's type choice, the personal or company
 * form: its photos are uploaded to the server, which can't read them (the user types the fields),
 * its region row lists the provinces of the app's region data (assets/regions.txt), and the form
 * sent certifies the shipper.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    private Application app;

    @Before
    public void setUp() {
        // Each test starts with consent given, so no consent dialog covers the screens.
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SHOW_AGREE_NOTICE", true).commit();
        // Android refuses a screen the manifest doesn't declare.
        shadowOf(app).checkActivities(true);
    }

    /** Opens the Mine tab once the header shows the given state, taps the header, returns the screen started. */
    private Intent tapMineHeaderShowing(String state) {
        // Each call builds a new main screen and switches to the Mine tab.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // ModulesServer.until waits, labelled with the expected state, until tv_rz shows it, so
        // the header reflects the server's answer before it is tapped.
        ModulesServer.until(state, () -> state.equals(((TextView) main.findViewById(R.id.tv_rz)).getText().toString()));
        main.findViewById(R.id.li_individualinfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent the header tap started, or null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void anUncertifiedShipperGetsBothForms() throws Exception {
        ModulesServer.signedIn();
        Intent next = tapMineHeaderShowing("立即认证");
        assertEquals(AuthMainPage.class.getName(), next.getComponent().getClassName());

        // The page is built from the intent the header started, so the extras it carries are the
        // ones the app sent.
        AuthMainPage page = Robolectric.buildActivity(AuthMainPage.class, next).setup().get();
        assertEquals("企业认证", Words.of(page.findViewById(R.id.rb_company_auth)));
        assertEquals("个人认证", Words.of(page.findViewById(R.id.rb_personal_auth)));
        ViewGroup content = page.findViewById(R.id.ll_main_content);
        // A single child: only one form is embedded at a time, and the company form comes first.
        assertEquals(1, content.getChildCount());
        assertNotNull("the company form", form(content).findViewById(R.id.et_company_name));
        // Each form names the pictures it asks for, its fields and its submit.
        assertTrue(Words.of(form(content)).matches(".*经办人头像.*营业执照.*提交.*请输入公司名称.*"));

        page.findViewById(R.id.rb_personal_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, content.getChildCount());
        assertNotNull("the personal form", form(content).findViewById(R.id.et_idcard_num));
        assertTrue(Words.of(form(content)).matches(".*身份证正面照.*身份证反面照.*请输入身份证号码.*提交.*个人头像.*"));
        // Switching replaces the company form rather than adding to it, so its name field is gone.
        assertNull(form(content).findViewById(R.id.et_company_name));
    }

    /** The embedded form's window, which a look-up from the page doesn't enter. */
    private static View form(ViewGroup content) {
        // Takes the first child, which holds the only form, as the child count checks above show.
        return content.getChildAt(0);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField only looks at the object's own class, not its superclasses, and throws
        // NoSuchFieldException when the name is absent.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** The start-up reminder's 去认证, then the type dialog's choice. */
    private static void chooseType(int choice) throws Exception {
        MainFragmentActivity main = Screens.main();
        // The reminder arrives asynchronously after the main screen opens, so the test waits until
        // one is among the fragments.
        Await.until(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CertificationNotPassedDialog));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CertificationNotPassedDialog) {
                ((DialogFragment) f).getDialog().findViewById(R.id.bt_go_to_certification).performClick();
            }
        }
        // Lets the type dialog that 去认证 opens appear before its choice is clicked.
        Screens.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectiveTypeDialogFragment) {
                ((DialogFragment) f).getDialog().findViewById(choice).performClick();
            }
        }
        // Lets the chosen form start so Screens.next can pick it up.
        Screens.idle();
    }

    /** Taps the picture slot and picks a picture from the gallery; it is uploaded to the server. */
    private static void pick(Activity form, int slot, String field) throws Exception {
        form.findViewById(slot).performClick();
        APicSelect picker = Screens.next(APicSelect.class);
        // The picker is only ready to upload once its ossService field is set.
        Await.until(() -> field(picker, "ossService") != null);
        // the host has no gallery app: the test answers for it
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        picker.findViewById(R.id._bt_galllery).performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), field + ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery request with an 8×8 PNG named after the field, as the picked
        // picture.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload succeeded once the form's field holds an address starting with "http".
        Await.until(() -> ((String) field(form, field)).startsWith("http"));
    }

    private static JsonObject approval(ModulesServer shipper) throws Exception {
        // Returns the "data" of the shipper's approval record as the server now holds it.
        return ModulesServer.ok(ModulesServer.call("GET", "fbz/fbzInfo/v1/queryApproveInfo?fbzId=" + shipper.userId,
                null)).getAsJsonObject("data");
    }

    @Test
    public void aPersonTypesWhatThePhotosCantTellAndIsCertified() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        chooseType(R.id.ll_personage);
        PersonalAuthActivity form = Screens.next(PersonalAuthActivity.class);
        pick(form, R.id.id_private_head_photo, "priUserHead");
        pick(form, R.id.id_card_z, "frontImag");
        pick(form, R.id.id_card_f, "backImage");
        // The name field stays empty after the photos upload, and no toast appears.
        assertEquals("the photo is not read", "", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        assertNull("and the server says so in its envelope", Screens.toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_idcard_num)).setText("120101198805054321");
        form.findViewById(R.id.tv_check_place).performClick();
        Screens.idle();
        String regions = Screens.texts(Screens.dialog(form));
        // The region dialog opens on its provinces, starting with 北京市 and 天津市.
        assertTrue("the region row lists the provinces: " + regions, regions.startsWith("请选择省份 北京市 天津市"));
        // Province, city and district are tapped in turn; this city has the same name as its
        // province.
        for (String place : new String[]{"天津市", "天津市", "河西区"}) {
            Screens.tap(Screens.dialog(form), place);
        }
        form.findViewById(R.id._bt_submit).performClick();
        // the success message stays until it is closed, and closes the form
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // The success dialog keeps the form open until its "Ok" is tapped.
        assertFalse(form.isFinishing());
        Screens.tap(Screens.dialog(form), "Ok");
        Await.until(form::isFinishing);

        JsonObject sent = approval(shipper);
        // State "2" is what a sent form leaves on the server, and the person's name and district
        // come back as typed and chosen.
        assertEquals("2", sent.get("state").getAsString());
        JsonObject person = sent.getAsJsonObject("approvePerRequestVO");
        assertEquals("赵六", person.get("name").getAsString());
        assertEquals("河西区", person.get("district").getAsString());
        // The ID-card picture is stored as the uploaded address.
        assertTrue(person.get("idcardImageUrl").getAsString().startsWith("http"));
    }

    @Test
    public void aCompanyTypesWhatTheLicenceCantTellAndIsCertified() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        chooseType(R.id.ll_company);
        CompanyAutoAuthActivity form = Screens.next(CompanyAutoAuthActivity.class);
        pick(form, R.id.iv_operator_head, "userHeadUrl");
        pick(form, R.id.id_card_z, "companyUrl");
        // The company name field stays empty after the licence upload, and no toast appears.
        assertEquals("the licence is not read", "", ((EditText) form.findViewById(R.id.et_company_name)).getText().toString());
        assertNull(Screens.toast());
        ((EditText) form.findViewById(R.id.et_company_name)).setText("天津顺达物流有限公司");
        ((EditText) form.findViewById(R.id.et_company_idcard_num)).setText("91120000MA05X1234K");
        ((EditText) form.findViewById(R.id.et_company_owner_name)).setText("钱七");
        ((EditText) form.findViewById(R.id.et_company_owner_idcard_num)).setText("120101197707074321");
        form.findViewById(R.id.tv_check_place).performClick();
        Screens.idle();
        for (String place : new String[]{"天津市", "天津市", "滨海新区"}) {
            Screens.tap(Screens.dialog(form), place);
        }
        form.findViewById(R.id.bt_company_submit).performClick();
        // Unlike the personal form, this one closes without an "Ok" to tap.
        Await.until(form::isFinishing);

        JsonObject sent = approval(shipper);
        assertEquals("2", sent.get("state").getAsString());
        // The company form records fbzType "0", with the company's name and district as typed and
        // chosen.
        assertEquals("0", sent.get("fbzType").getAsString());
        JsonObject company = sent.getAsJsonObject("approveOrgRequestVO");
        assertEquals("天津顺达物流有限公司", company.get("businessName").getAsString());
        assertEquals("滨海新区", company.get("businessAddressDistrict").getAsString());
    }
}
