package com.torroria.modulecollectioncharges.ui.main;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.modulecollectioncharges.ui.person.CPersionListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The freight collectors, from Mine → 运费代收: a driver found by his phone number on the
 * search page is added once the agreement is ticked (a number of nobody finds nobody, the same
 * driver twice is refused), the list shows him when the page shows again, and he is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightCollectActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Taps the add button, searches the phone number and sets the driver found as the collector. */
    private static CPersionListActivity add(View button, String tel) throws Exception {
        Screens.tap(button);
        CPersionListActivity search = Screens.next(CPersionListActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText(tel);
        Screens.tap(search, "搜索");
        RecyclerView found = search.findViewById(R.id.recyclerView);
        Await.until(() -> texts(found).contains("李师傅"));
        Screens.tapRow(found, 0);
        Screens.tap(search, "设置代收人");
        assertEquals("请同意《运费代收协议》", Screens.toast());
        Screens.tap(search.findViewById(R.id.cbSaveOften));
        Screens.tap(search, "设置代收人");
        return search;
    }

    @Test
    public void aCollectorFoundByPhoneIsAddedAndDeleted() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        Screens.tap(Screens.mine().findViewById(R.id.rv), "运费代收");
        FreightCollectActivity page = Screens.next(FreightCollectActivity.class);
        Await.until(() -> page.findViewById(R.id.rlBtn).getVisibility() == View.VISIBLE);

        Screens.tap(page.findViewById(R.id.tvSet1));
        CPersionListActivity nobody = Screens.next(CPersionListActivity.class);
        ((EditText) nobody.findViewById(R.id.etSearch)).setText("13800000000");
        Screens.tap(nobody, "搜索");
        Await.until(() -> "你查找的用户不存在".equals(Screens.toast()));
        nobody.finish();

        Await.until(add(page.findViewById(R.id.tvSet1), "13900000002")::isFinishing);
        Screens.comeBackTo(page);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        Await.until(() -> texts(list).contains("李师傅 13900000002"));

        CPersionListActivity again = add(page.findViewById(R.id.tvSet), "13900000002");
        Await.until(() -> "该代收人已添加".equals(Screens.toast()));
        assertFalse(again.isFinishing());
        again.finish();

        Screens.tap(list.getChildAt(0).findViewById(R.id.tvDel));
        Screens.tapInDialog("删除");
        Await.until(() -> "删除成功".equals(Screens.toast()));
        Await.until(() -> page.findViewById(R.id.rlBtn).getVisibility() == View.VISIBLE);
        assertTrue(ModulesServer.ok(ModulesServer.call("GET", "user/fbz/collect/list?fbzId=" + shipper.userId, null))
                .getAsJsonObject("data").getAsJsonArray("rows").size() == 0);
    }
}
