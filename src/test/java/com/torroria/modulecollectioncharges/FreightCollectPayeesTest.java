package com.torroria.modulecollectioncharges;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torroria.common.model.CollectPersonModel;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.modulecollectioncharges.model.CollectSearchModel;
import com.torroria.modulecollectioncharges.ui.main.FreightColletContract;
import com.torroria.modulecollectioncharges.ui.main.FreightColletPresenter;
import com.torroria.modulecollectioncharges.ui.person.SearchFreightColletContract;
import com.torroria.modulecollectioncharges.ui.person.SearchFreightColletPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Freight-collect payees against the server stand-in: the search screen's presenter finds a driver
 * by phone and adds him (a second add is refused by the server and shown, not reported), the list
 * presenter then shows him with his orders, and deletes him.
 */
@RunWith(RobolectricTestRunner.class)
public class FreightCollectPayeesTest {

    private static final String DRIVER_TEL = "13900000002";

    private ModulesServer shipper;
    private final SearchView searchView = new SearchView();
    private final ListView listView = new ListView();

    @Before
    public void signIn() throws Exception {
        shipper = ModulesServer.signedIn();
    }

    @Test
    public void searchAddListAndDeleteAPayee() throws Exception {
        SearchFreightColletPresenter search = new SearchFreightColletPresenter(searchView);
        search.search();
        until("the search result", () -> searchView.found != null);
        assertEquals(1, searchView.found.size());
        String cyzId = searchView.found.get(0).getCyzId();
        assertEquals(DRIVER_TEL, searchView.found.get(0).getTel());

        search.addCollet(cyzId);
        until("the payee added", () -> searchView.added != null);
        assertTrue(searchView.added);

        // the same driver again: the server refuses, the user is told why, the screen is not told it worked
        searchView.added = null;
        search.addCollet(cyzId);
        until("the refusal shown", () -> searchView.toasts.contains("该代收人已添加"));
        assertNull(searchView.added);

        FreightColletPresenter list = new FreightColletPresenter(listView);
        list.getDateList();
        until("the payees", () -> listView.rows != null);
        assertTrue(listView.ok);
        assertEquals(1, listView.rows.size());
        CollectPersonModel.DataBean.RowsBean payee = listView.rows.get(0);
        assertEquals(cyzId, payee.getCyzId());
        assertEquals("李师傅", payee.getName());

        list.delFreightCollet(payee.id);
        until("the deletion", () -> listView.deleted != null);
        assertTrue(listView.deleted);
        listView.rows = null;
        list.getDateList();
        until("the payees after the deletion", () -> listView.rows != null);
        assertTrue(listView.rows.isEmpty());
    }

    @Test
    public void deletingAnUnknownPayeeIsReportedAsFailed() {
        FreightColletPresenter list = new FreightColletPresenter(listView);
        list.delFreightCollet("no-such-payee");
        until("the answer", () -> listView.deleted != null);
        assertEquals(Boolean.FALSE, listView.deleted);
        assertTrue(listView.toasts.toString(), listView.toasts.contains("代收人不存在"));
    }

    @Test
    public void aPhoneNumberOfNoDriverFindsNobody() {
        searchView.text = "13800000000";
        new SearchFreightColletPresenter(searchView).search();
        until("the search result", () -> searchView.found != null);
        assertTrue(searchView.found.isEmpty());
    }

    private static class SearchView extends ModulesServer.RecordingView implements SearchFreightColletContract.V {
        String text = DRIVER_TEL;
        List<CollectSearchModel.DataBean.RowsBean> found;
        Boolean added;

        @Override
        public String getEditString() {
            return text;
        }

        @Override
        public void searchResult(List<CollectSearchModel.DataBean.RowsBean> list, boolean isResult, String msg) {
            found = list;
        }

        @Override
        public void addColletResult(boolean isResult) {
            added = isResult;
        }
    }

    private static class ListView extends ModulesServer.RecordingView implements FreightColletContract.V {
        List<CollectPersonModel.DataBean.RowsBean> rows;
        boolean ok;
        Boolean deleted;

        @Override
        public void getDateListResult(List<CollectPersonModel.DataBean.RowsBean> data, boolean isOk, String msg) {
            ok = isOk;
            rows = data;
        }

        @Override
        public void delFreightCollet(boolean isOk, String msg) {
            deleted = isOk;
        }
    }
}
