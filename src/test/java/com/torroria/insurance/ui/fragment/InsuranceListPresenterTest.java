package com.torroria.insurance.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.torroria.hzd.server.BackendServer;
import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.insurance.model.InsuranceListResult;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import config.FlavorConfig;

/**
 * My policies: Mine → 我的保单 lists the shipper's policies from the server, and a policy opens its
 * electronic policy, a PDF the server writes from the stored policy, in the PDF viewer; when the
 * server can't be reached the user is told and the view gets nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceListPresenterTest {

    /** The list screen as the presenter sees it. */
    private static class View implements InsuranceListContract.V {
        final List<InsuranceListResult> results = new ArrayList<>();

        @Override
        public void getInsuranceListResult(boolean success, InsuranceListResult result) {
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
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        FlavorConfig.BASE_URL = baseUrl;
    }

    @Test
    public void myPoliciesAreListedAndOpenTheirElectronicPolicy() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        List<String> orders = new ArrayList<>();
        for (String price : new String[]{"2000", "3500"}) {
            String freightNum = shipper.orderTo("20001", price);
            orders.add(freightNum);
            // the order detail's insurance card buys it (the order's id is its freight number)
            ModulesServer.ok(ModulesServer.post("ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance",
                    "{\"id\":\"" + freightNum + "\",\"isPurchaseInsurance\":\"1\"}"));
        }
        MainFragmentActivity main = Screens.mine();
        Screens.tap(main, "我的保单");
        android.view.View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Await.until(() -> Screens.find(page, orders.get(1)) != null);
        assertTrue(Screens.find(page, orders.get(0)) != null);

        Screens.tap(page, orders.get(1));
        String policy = Screens.viewedPdf();
        assertTrue(policy, policy.contains("运单号：" + orders.get(1)));
        assertTrue(policy, policy.contains("保额：3500元"));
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
