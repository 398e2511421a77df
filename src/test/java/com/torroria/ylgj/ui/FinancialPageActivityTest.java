/*
 * Tests the finance screens against a signed-in modules server. One test taps through from Home:
 * the tax-loan web page, then the loan product list, then the application form. After the form is
 * saved and the list refreshed, the applied product is expected to show its progress label. The
 * other test builds the transport loan page directly and calls its AndroidJS bridge the way its
 * page script would. Row helpers measure and lay out lists so their rows can be read.
 */
package com.torroria.ylgj.ui;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.android.AWebView;
import com.torroria.ylgj.android.ActivityFinancialCreditList;
import com.torroria.ylgj.android.ActivityFinancialCreditResult;
import com.torroria.ylgj.android.ActivityFinancialCreitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

/**
 * Finance and loans: Home's finance tile opens the finance page; its tax loan entry opens the
 * server's tax-loan page, its transport loan entry lists the loan products, where the shipper applies
 * for one with the form (prefilled with his phone) and the list then shows the application. The
 * transport loan's own page hands its apply button to the app (AndroidJS), which opens the form.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialPageActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every screen here loads from the server as the signed-in shipper; the form's phone field
        // is prefilled from this session.
        ModulesServer.signedIn();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Fetches the HTML at the web view's last loaded URL; the \A delimiter makes the whole stream
     * one token.
     */
    private static String page(WebView web) throws Exception {
        return new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
    }

    /**
     * Measures and lays out the list before taking a child, since rows exist only after layout;
     * the child index equals the adapter position only while all rows fit in 1920 pixels.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aShipperAppliesForALoanProductFromHome() throws Exception {
        // The finance tile on the main screen opens the finance page.
        Screens.tap(Screens.main(), "金融");
        FinancialPageActivity finance = Screens.next(FinancialPageActivity.class);

        Screens.tap(finance, "税金贷");
        AWebView tax = Screens.next(AWebView.class);
        String html = page(tax.findViewById(R.id.web_view));
        // The tax-loan page must carry its title and post to the loan-application endpoint.
        assertTrue(html, html.contains("<title>税金贷</title>") && html.contains("fbz/loan/saveLoanApplicationInfo"));

        Screens.tap(finance, "运输贷");
        ActivityFinancialCreditList products = Screens.next(ActivityFinancialCreditList.class);
        RecyclerView list = products.findViewById(R.id.recyclerview);
        // The products load asynchronously; two are expected.
        until("the products", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("货运金融服务社-运费贷", text(row(list, 0), R.id.item_financial_credit_list_financeProductsName));
        assertEquals("城市商业银行-税金贷", text(row(list, 1), R.id.item_financial_credit_list_financeProductsName));
        // Applies for the second product, the tax loan.
        row(list, 1).findViewById(R.id.item_financial_credit_list_commit).performClick();

        ActivityFinancialCreitMessage form = Screens.next(ActivityFinancialCreitMessage.class);
        EditText phone = form.findViewById(R.id.activity_financial_creit_message_commit_phone);
        // Input waits for the 11-digit phone to be prefilled, so a late prefill cannot overwrite
        // the form.
        until("the shipper's phone", () -> phone.length() == 11);
        ((EditText) form.findViewById(R.id.activity_financial_creit_message_commit_username)).setText("张三物流");
        ((EditText) form.findViewById(R.id.activity_financial_creit_message_commit_idCard)).setText("6222020200112233");
        ((EditText) form.findViewById(R.id.activity_financial_creit_message_commit_address)).setText("北京市朝阳区");
        ((EditText) form.findViewById(R.id.activity_financial_creit_message_commit_emergency_contact_person)).setText("李四");
        ((EditText) form.findViewById(R.id.activity_financial_creit_message_commit_emergency_contact_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.activity_financial_creit_message_commit_relation)).setText("同事");
        // The agreement is accepted before saving.
        Screens.tap(form, "同意");
        Screens.tap(form, "保存");
        // The result screen is opened with type 4 after the save.
        assertEquals(4, Screens.next(ActivityFinancialCreditResult.class).getIntent().getIntExtra("type", 0));

        ((SmartRefreshLayout) products.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh, only the applied product switches to the progress label.
        until("the application listed", () -> list.getAdapter().getItemCount() == 2 && "贷款进度".equals(
                text(row(list, 1), R.id.item_financial_credit_list_commit)));
        // The product not applied for keeps its apply label.
        assertEquals("立即申请", text(row(list, 0), R.id.item_financial_credit_list_commit));
    }

    @Test
    public void theTransportLoanPageOpensTheApplicationForm() throws Exception {
        // The transport page is built directly.
        TransportActivity transport = Robolectric.buildActivity(TransportActivity.class).setup().get();
        WebView web = transport.findViewById(R.id._wv_main);
        // The page script must call the bridge's applyFromJs.
        assertTrue(page(web).contains("AndroidJS.applyFromJs("));
        Object app = shadowOf(web).getJavascriptInterface("AndroidJS");
        // The bridge object is called by reflection, as its page script would call it, with a JSON
        // argument.
        app.getClass().getMethod("applyFromJs", String.class).invoke(app, "{\"loan\":\"transport\"}");
        // The application form must be the next screen started.
        Screens.next(ActivityFinancialCreitMessage.class);
    }
}
