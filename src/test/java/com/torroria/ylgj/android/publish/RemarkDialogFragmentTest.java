package com.torroria.ylgj.android.publish;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.hzd.R;
import com.torroria.hzd.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The remark page of a goods source, opened through its builder with the caller's event tag: what
 * is typed (a remark and a deposit, at most two decimals) comes back to the caller under that tag
 * when saved, marked as set.
 */
@RunWith(RobolectricTestRunner.class)
public class RemarkDialogFragmentTest {

    /** The publishing page's side: hears the remark under its own tag. */
    public static class Caller {
        RemarkDialogFragment.Result result;

        @Receive("PUBLISH_REMARK")
        public void onRemark(RemarkDialogFragment.Result result) {
            this.result = result;
        }
    }

    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        BackendServer.ensureStarted();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theRemarkComesBackUnderTheCallersTag() {
        Caller caller = new Caller();
        Apollo.bind(caller);
        RemarkDialogFragment page = RemarkDialogFragmentBuilder.newRemarkDialogFragment(false, "PUBLISH_REMARK");
        page.show(host.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        ((EditText) page.getView().findViewById(R.id.et_content)).setText("轻拿轻放");
        EditText deposit = page.getView().findViewById(R.id.et_securityDeposit);
        for (char c : "200.555".toCharArray()) {
            deposit.getText().append(c);
        }
        page.getView().findViewById(R.id.bt_save).performClick();
        until("the remark", () -> caller.result != null);

        assertEquals("轻拿轻放", caller.result.remark);
        assertEquals("200.55", caller.result.securityDeposit);
        assertTrue(caller.result.checkWhether);
    }
}
