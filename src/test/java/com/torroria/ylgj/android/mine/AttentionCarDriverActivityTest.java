/*
 * One test makes the signed-in shipper follow two drivers through the follow endpoint, then opens
 * the favourite drivers from the Mine tab. It checks that those two are listed, that an unfollowed
 * driver is not, and that tapping a row opens the driver introduction screen.
 */
package com.torroria.ylgj.android.mine;

import static com.torroria.hzd.testing.Screens.texts;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourite drivers, from Mine → 收藏的司机 on a fresh install: the drivers the shipper
 * follows are listed, and a row opens the driver's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AttentionCarDriverActivityTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theFollowedDriversAreListedAndOpenTheirPage() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        // State 1 in each request makes the follow. Only these two driver ids are followed, so 王师傅
        // must be absent from the list.
        for (String cyzId : new String[]{"20001", "20002"}) {
            ModulesServer.ok(ModulesServer.post("fbz/follow/v1/attention", "{\"attentionId\":\"" + shipper.userId
                    + "\",\"followed\":\"" + cyzId + "\",\"state\":1}"));
        }
        Screens.tap(Screens.mine().findViewById(R.id.rv), "收藏的司机");
        AttentionCarDriverActivity page = Screens.next(AttentionCarDriverActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_atthion_list);
        Await.until(() -> texts(list).contains("张师傅") && texts(list).contains("李师傅"));
        assertFalse(texts(list).contains("王师傅"));
        // The row is found by its text, and the tap must start DriverIntroduceActivity, which
        // Screens.next then takes.
        Screens.tap(list, "李师傅");
        Screens.next(DriverIntroduceActivity.class);
    }
}
