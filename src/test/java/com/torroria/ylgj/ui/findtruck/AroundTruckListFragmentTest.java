package com.torroria.ylgj.ui.findtruck;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.lsxiao.capa.CapaLayout;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The nearby-trucks list (J21, which nothing in the app opens, so the test hosts it as a page
 * would): it opens, and its empty state says 没有相关的车源信息 through the view the code looks up.
 */
@RunWith(RobolectricTestRunner.class)
public class AroundTruckListFragmentTest {

    @Test
    public void theListOpensWithItsEmptyStateWord() throws Exception {
        BackendServer.ensureStarted();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AroundTruckListFragment list = AroundTruckListFragment.newInstance();
        // Read as the page is set up, before the server's trucks arrive.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

        CapaLayout state = list.getView().findViewById(R.id.state_layout);
        TextView empty = state.getEmptyView().findViewById(R.id.capa_tv_empty);
        assertEquals("没有相关的车源信息", empty.getText().toString());
    }
}
