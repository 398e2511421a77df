package com.torroria.modulecollectioncharges.ui.main;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The freight collectors (J28), from Mine → 运费代收: the shipper's collectors are listed, and the
 * list reloads when the page shows again after one was added on the search page.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightCollectActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static void add(ModulesServer shipper, String cyzId) throws Exception {
        ModulesServer.ok(ModulesServer.post("user/fbz/collect/add", "{\"fbzId\":\"" + shipper.userId
                + "\",\"cyzId\":\"" + cyzId + "\"}"));
    }

    @Test
    public void j28TheCollectorsAreListedAndReloadWhenThePageShowsAgain() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        add(shipper, "20001");
        add(shipper, "20003");
        Screens.tap(Screens.mine().findViewById(R.id.rv), "运费代收");
        FreightCollectActivity page = Screens.next(FreightCollectActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        Await.until(() -> texts(list).contains("王师傅") && texts(list).contains("张师傅"));

        add(shipper, "20002");
        Screens.comeBackTo(page);
        Await.until(() -> texts(list).contains("李师傅"));
        assertTrue(texts(list), texts(list).contains("王师傅"));
    }
}
