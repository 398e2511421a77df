/*
 * Drives the settlement-application flow against the test server through real screens under
 * Robolectric. setUp signs a shipper in and saves its company record with type "0". openFromMine
 * walks the main screen's Mine tab to the ways list, and row and text read laid-out RecyclerView
 * rows. Each test waits on server answers with until and builds each started activity by hand from
 * its recorded intent. The first test also hands the introduction page's result back to the list
 * itself.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.publish.ui.veriy_id.FreightVeriyUserInfoActivity;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

/**
 * Applying for periodic settlement: a certified company taps Mine → 结算申请 and the ways are listed
 * from the server as not applied for; it applies for one through its introduction page (the page's
 * button calls the app), the server takes the application and the list then shows it as being
 * reviewed. A company whose type the certification left to its record ("0") first gives its legal
 * person, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyBalanceActivityTest {

    @Before
    public void setUp() throws Exception {
        // Written with commit before any activity is built, so every screen reads the value as
        // true from its first start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SHOW_AGREE_NOTICE", true).commit();
        ModulesServer shipper = ModulesServer.signedIn();
        // The record's type "0" is what the second test falls back on once it removes the stored
        // userType.
        ModulesServer.ok(ModulesServer.post("fbz/fbzInfo/v1/modifyBaseInfo", "{\"fbzId\":\"" + shipper.userId
                + "\",\"fbzType\":\"0\",\"approveOrgRequestDTO\":{\"businessName\":\"张三物流\"}}"));
    }

    /** The main screen's Mine tab, once it shows the user certified; 结算申请 tapped there. */
    private static ApplyBalanceActivity openFromMine() {
        // setup() runs create, start and resume, so the tab bar exists before the click.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // Runs the posted fragment work, so the Mine tab's fragment is added and has a view before
        // the loop looks for it.
        ShadowLooper.idleMainLooper();
        View page = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment2) {
                page = tab.getView();
            }
        }
        // A final copy for the lambda below, because page is reassigned in the loop; if no
        // MineFragment2 was found it is null and the next line fails.
        View mine = page;
        until("the certified user", () -> "已认证".equals(text(mine, R.id.tv_rz)));
        RecyclerView tiles = mine.findViewById(R.id.rv);
        // There is no end bound: if no tile has the label, the loop runs past the last child,
        // where row gives null and text throws.
        for (int i = 0; ; i++) {
            View tile = row(tiles, i);
            if ("结算申请".equals(text(tile, R.id.tv))) {
                tile.performClick();
                break;
            }
        }
        // The intent the tile click recorded; building ApplyBalanceActivity from it passes on
        // whatever extras the tile set.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyBalanceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ApplyBalanceActivity.class, next).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates row views only when laid out, so each call first measures and lays
        // the list out at 1080×1920. getChildAt then matches the adapter position only while every
        // row fits on screen and the list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aCompanyAppliesForAWayAndItIsThenUnderReview() throws Exception {
        ApplyBalanceActivity ways = openFromMine();
        RecyclerView list = ways.findViewById(R.id.rvContent_act_apply_balance);
        // The server lists two ways, neither applied for, so both rows offer 点击申请 at first.
        until("the ways", () -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("定期结算(预付部分运费)", text(first, R.id.tvTitle_item_apply_balance));
        assertEquals("点击申请", text(first, R.id.tvApply_item_apply_balance));

        first.findViewById(R.id.tvApply_item_apply_balance).performClick();
        // The apply tap starts the introduction page for a result; IntentForResult keeps the start
        // intent so the result can be returned to the list below.
        ShadowActivity.IntentForResult page = shadowOf(ways).getNextStartedActivityForResult();
        assertEquals(ApplyH5Activity.class.getName(), page.intent.getComponent().getClassName());
        ApplyH5Activity intro = Robolectric.buildActivity(ApplyH5Activity.class, page.intent).setup().get();
        // The server's introduction page: its apply button calls the app's "decoObject".
        String url = shadowOf((WebView) intro.findViewById(R.id.webView_act_apply_h5)).getLastLoadedUrl();
        // Fetches the page the WebView was told to load; the \A delimiter makes Scanner return the
        // whole stream as one token.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<title>结算协议</title>") && html.contains("decoObject.showToast()"));
        Object app = shadowOf((WebView) intro.findViewById(R.id.webView_act_apply_h5)).getJavascriptInterface("decoObject");
        // Called by reflection, as the page's button would call it, because the bridge object's
        // class is not a type the test names.
        app.getClass().getMethod("showToast").invoke(app);
        until("the application", intro::isFinishing);
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());

        // Robolectric does not pass one activity's result to another, so this gives the list's
        // onActivityResult RESULT_OK with the start intent. The list is then expected to reload
        // from the server.
        shadowOf(ways).receiveResult(page.intent, Activity.RESULT_OK, new Intent());
        // Row 0 is the way applied for, now 申请中, with its status shown and its apply word hidden.
        // Row 1 still offers 点击申请.
        until("the list again", () -> list.getAdapter().getItemCount() == 2
                && "申请中".equals(text(row(list, 0), R.id.tvStatus_item_apply_balance)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tvStatus_item_apply_balance).getVisibility());
        assertEquals("点击申请", text(row(list, 1), R.id.tvApply_item_apply_balance));
        assertTrue(row(list, 0).findViewById(R.id.tvApply_item_apply_balance).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aCompanyGivesItsLegalPersonBeforeItApplies() throws Exception {
        // The company certification forgets the signed-in type (CompanyAutoAuthActivity), so the record's "0" counts.
        RuntimeEnvironment.getApplication().getSharedPreferences("Decoration", 0).edit().remove("userType").commit();
        ApplyBalanceActivity ways = openFromMine();
        RecyclerView list = ways.findViewById(R.id.rvContent_act_apply_balance);
        until("the ways", () -> list.getAdapter().getItemCount() == 2);
        // With userType gone, tapping the second way's apply opens the legal-person form instead
        // of the introduction page.
        row(list, 1).findViewById(R.id.tvApply_item_apply_balance).performClick();
        FreightVeriyUserInfoActivity legal = Screens.next(FreightVeriyUserInfoActivity.class);
        ((EditText) legal.findViewById(com.torroria.publish.R.id.etLegalName)).setText("张三");
        ((EditText) legal.findViewById(com.torroria.publish.R.id.etLegalIdNo)).setText("110101198001010011");
        legal.findViewById(com.torroria.publish.R.id.btnSubmit).performClick();
        // The form finishes once the legal person is saved, so the next tap on the same row goes
        // on to the introduction page.
        until("the legal person saved", legal::isFinishing);

        // Drops the start intents recorded so far, so the poll below sees only what the second tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row(list, 1).findViewById(R.id.tvApply_item_apply_balance).performClick();
        // A one-slot array lets the lambda store the intent it finds.
        // getNextStartedActivityForResult gives null until the start happens, so it is polled.
        ShadowActivity.IntentForResult[] page = new ShadowActivity.IntentForResult[1];
        until("the introduction page", () -> (page[0] = shadowOf(ways).getNextStartedActivityForResult()) != null);
        assertEquals(ApplyH5Activity.class.getName(), page[0].intent.getComponent().getClassName());
        // The second way's page is asked for with settleType=2.
        assertTrue(page[0].intent.getStringExtra("url").endsWith("page/settleContract.html?settleType=2"));
    }
}
