/*
 * Checks that FreightColletPresenter, asked to delete a payee id the server does not hold, reports
 * failure to its view and shows the server's message. The test hands the presenter a recording
 * view, waits until the view's delete callback has run, then checks both the false result and the
 * toast text collected by the recording base class.
 */
package com.torroria.modulecollectioncharges;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torroria.common.model.CollectPersonModel;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.modulecollectioncharges.ui.main.FreightColletContract;
import com.torroria.modulecollectioncharges.ui.main.FreightColletPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Freight-collect payees against the server stand-in: deleting a payee the server doesn't hold (one
 * already deleted elsewhere) is refused, shown and reported as failed, which no screen walk reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightCollectPayeesTest {

    /**
     * Shared by the presenter, which calls back into it, and by the assertions, which read what it
     * recorded.
     */
    private final ListView listView = new ListView();

    @Before
    public void signIn() throws Exception {
        ModulesServer.signedIn();
    }

    @Test
    public void deletingAnUnknownPayeeIsReportedAsFailed() {
        FreightColletPresenter list = new FreightColletPresenter(listView);
        list.delFreightCollet("no-such-payee");
        // The answer comes back through the view, so the test waits, labelled "the answer", until
        // deleted has left null.
        until("the answer", () -> listView.deleted != null);
        assertEquals(Boolean.FALSE, listView.deleted);
        // The toast list is passed as the message, so a failure shows what was actually shown.
        assertTrue(listView.toasts.toString(), listView.toasts.contains("代收人不存在"));
    }

    private static class ListView extends ModulesServer.RecordingView implements FreightColletContract.V {
        /**
         * Null until delFreightCollet is called back, which is why it is a Boolean and not a
         * boolean.
         */
        Boolean deleted;

        /**
         * List results are ignored, since this test only deletes.
         */
        @Override
        public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean isOk, String msg) {
        }

        @Override
        public void delFreightCollet(boolean isOk, String msg) {
            deleted = isOk;
        }
    }
}
