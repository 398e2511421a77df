package com.torroria.ylgj.android;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.torroria.hzd.R;
import com.torroria.hzd.testing.ModulesServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The freight records page, which no tile opens (its manifest entry does), makes its requests
 * through the app's Volley queue: it opens on this month and the month's answer comes back to it
 * from the server (its records, or the error sheet while the server stand-in lacks the statement).
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @Test
    public void opensOnThisMonthAndHearsTheServer() throws Exception {
        ModulesServer.signedIn();
        MyAccountActivity page = Robolectric.buildActivity(MyAccountActivity.class).setup().get();

        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(month, ((TextView) page.findViewById(R.id._tv_date)).getText().toString());
        ListView records = page.findViewById(R.id._lv);
        ModulesServer.until("the month's answer",
                () -> records.getAdapter() != null || ShadowDialog.getLatestDialog() != null);
    }
}
