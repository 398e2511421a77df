/*
 * Drives the join-request screen under Robolectric as a signed-in shipper, whose id goes in as the
 * "fbzId" extra. After each tap the test waits until the adapter's row count changes, and then
 * reads the shipper's fleet back from the server. The helpers split the work: rows counts adapter
 * data, tapInRow presses a row's button and confirms the dialog, shown waits for a fragment, and
 * fleet fetches the member rows. Screens are closed after each test.
 */
package com.torroria.ylgj.android;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The fleet's join requests and adding a driver, a screen nothing in the app opens, started
 * by its manifest entry with the shipper it is for: one request agreed, one refused, then a
 * driver found by his phone number and added.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverToApplyActivityTest {

    @After
    public void tearDown() {
        // Runs after every test, so that no screen opened here stays open into the next test.
        Screens.closeAll();
    }

    @Test
    public void requestsAreAnsweredAndADriverFoundByPhoneIsAdded() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        DriverToApplyActivity page = Screens.open(DriverToApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverToApplyActivity.class)
                        .putExtra("fbzId", shipper.userId));
        RecyclerView requests = page.findViewById(R.id.recyclerview);
        // The list fills from the server asynchronously, so the test polls until the adapter holds
        // both requests before it reads any row text.
        Await.until(() -> rows(requests) == 2);
        assertTrue(texts(requests), texts(requests).contains("李师傅 平板/ 已认证 6年 车长13米/ 载重32吨 天津市--北京市 "));

        // Agreeing removes that row, so the count drops from 2 to 1 and the remaining request
        // moves to position 0. That is why the refusal also taps position 0.
        tapInRow(requests, 0, R.id.btn_agree);
        Await.until(() -> rows(requests) == 1);
        tapInRow(requests, 0, R.id.btn_refused);
        Await.until(() -> rows(requests) == 0);
        // After one agreement and one refusal, the fleet's first member is the driver the server
        // reports with cyzId "20002".
        assertEquals("20002", fleet(shipper).get(0).getAsJsonObject().get("cyzId").getAsString());

        ((SimpleToolBar) page.findViewById(R.id.toolbar)).getTvRight().performClick();
        Fragment search = shown(page, SearchDriverFragment.class);
        // The unfiltered list it loads on opening comes first, as the user sees it.
        SmartRefreshLayout opening = search.getView().findViewById(R.id.refreshLayout);
        // RefreshState.None means the layout is idle again, so the opening load has answered
        // before the phone number is typed and searched.
        Await.until(() -> opening.getState() == RefreshState.None);
        ((EditText) search.getView().findViewById(R.id.edt_phonenum)).setText("13900000001");
        search.getView().findViewById(R.id.bt_serach).performClick();
        RecyclerView found = search.getView().findViewById(R.id.recyclerview);
        // The phone-number search narrows the list to the one matching driver.
        Await.until(() -> rows(found) == 1);
        tapInRow(found, 0, R.id.bt_add);
        // Adding reports success only through a toast, so the test polls Robolectric's latest
        // toast text.
        Await.until(() -> "已加入车队".equals(ShadowToast.getTextOfLatestToast()));
        // Two members now: the driver agreed earlier plus the one just added.
        assertEquals(2, fleet(shipper).size());
    }

    /**
     * Polls the fragment manager until a fragment of the wanted type is attached, then returns the
     * first such one, so the final get() has a match to return.
     */
    private static Fragment shown(DriverToApplyActivity page, Class<? extends Fragment> type) throws Exception {
        Await.until(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return page.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than the RecyclerView's laid-out children; the
        // cast assumes the list uses a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void tapInRow(RecyclerView list, int position, int button) throws Exception {
        // The returned text is discarded. findViewHolderForAdapterPosition gives a holder only for
        // a row that has been laid out.
        texts(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
        // Each row button asks for confirmation first; answering "是" lets the action reach the
        // server.
        Screens.tapInDialog("是");
    }

    private static JsonArray fleet(ModulesServer shipper) throws Exception {
        // ModulesServer.ok unwraps the myFleet response for this shipper's id, and the member list
        // sits under data.rows.
        return ModulesServer.ok(ModulesServer.call("GET", "fleet/fbz/myFleet?fbzId=" + shipper.userId, null))
                .getAsJsonObject("data").getAsJsonArray("rows");
    }
}
