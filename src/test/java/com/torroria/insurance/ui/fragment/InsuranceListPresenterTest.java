package com.torroria.insurance.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.insurance.model.InsuranceListResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import config.FlavorConfig;

/**
 * The policy list: the presenter asks the server for the signed-in shipper's policies and gives the
 * view the answer; when the server can't be reached the user is told and the view gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceListPresenterTest {

    /** The list screen as the presenter sees it. */
    private static class View implements InsuranceListContract.V {
        final List<InsuranceListResult> results = new ArrayList<>();
        final List<Boolean> successes = new ArrayList<>();

        @Override
        public void getInsuranceListResult(boolean success, InsuranceListResult result) {
            successes.add(success);
            results.add(result);
        }

        @Override
        public Activity getHostActivity() {
            return null;
        }

        @Override
        public Context getHostContext() {
            return RuntimeEnvironment.getApplication();
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void showLoadingDialog(String msg) {
        }

        @Override
        public void hideLoadingDialog() {
        }
    }

    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        BackendServer.ensureStarted();
        baseUrl = FlavorConfig.BASE_URL;
        // Signed in as the login code leaves it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit()
                .putString("fbzId", "10001").putString("telephone", "13800000001").apply();
    }

    @After
    public void tearDown() {
        FlavorConfig.BASE_URL = baseUrl;
    }

    @Test
    public void theSignedInShippersPoliciesReachTheView() throws Exception {
        View view = new View();
        new InsuranceListPresenter(view).getInsuranceList(1, 10, 0);
        Await.until(() -> !view.results.isEmpty());

        assertEquals(Boolean.TRUE, view.successes.get(0));
        assertEquals("0", view.results.get(0).getState());
        assertNotNull(view.results.get(0).getData());
    }

    @Test
    public void anUnreachableServerIsToldAndTheViewGetsNothing() throws Exception {
        FlavorConfig.BASE_URL = "http://localhost:1/";
        View view = new View();
        new InsuranceListPresenter(view).getInsuranceList(1, 10, 0);
        Await.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
        assertTrue(view.results.isEmpty());
    }
}
