package com.torroria.publish.ui.select_cyz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.publish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing the driver to appoint (J26): the screen's refresh layout loads the drivers from the
 * server stand-in as it opens and ends its refresh; each row shows the driver, and its 指定 button
 * reaches the screen's child-click listener, which asks to confirm the appointment.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCyzActivityTest {

    @Test
    public void driversLoadOnOpenAndARowsButtonAsksToAppointThatDriver() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        ModulesServer.signedIn();
        SelectCyzActivity activity = Robolectric.buildActivity(SelectCyzActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        ModulesServer.until("the drivers", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 3);
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshLayout);
        assertEquals(RefreshState.None, refresh.getState());

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("李师傅", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("津B23456", ((TextView) row.findViewById(R.id.tvLicencePlate)).getText().toString());

        row.findViewById(R.id.btnPrimary).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("the appointment is to be confirmed", confirm != null && confirm.isShowing());
    }
}
