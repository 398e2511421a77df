package com.torroria.insurance.ui.fragment;

import static org.junit.Assert.assertTrue;

import com.torroria.hzd.testing.Await;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.ylgj.android.MainFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * My policies: Mine → 我的保单 lists the policies of the shipper's orders made from sources
 * published with insurance, and a policy opens its electronic policy, a PDF the server writes from
 * the stored policy, in the PDF viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceListPresenterTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void myPoliciesAreListedAndOpenTheirElectronicPolicy() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        List<String> orders = new ArrayList<>();
        for (String[] insured : new String[][]{{"100000", "20.00"}, {"350000", "70.00"}}) {
            // the publish form sends the goods' value and its premium with insurance ticked
            orders.add(ModulesServer.orderOf(shipper.source("\"goodsType\":\"普货\",\"goodsNumTon\":\"10\",\"price\":\"2000\","
                    + "\"insurance\":\"1\",\"goodsValue\":\"" + insured[0] + "\",\"insurancePrice\":\"" + insured[1]
                    + "\",\"cyzId\":\"20001\"")));
        }
        MainFragmentActivity main = Screens.mine();
        Screens.tap(main, "我的保单");
        android.view.View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Await.until(() -> Screens.find(page, orders.get(1)) != null);
        assertTrue(Screens.find(page, orders.get(0)) != null);

        Screens.tap(page, orders.get(1));
        String policy = Screens.viewedPdf();
        assertTrue(policy, policy.contains("运单号：" + orders.get(1)));
        assertTrue(policy, policy.contains("保额：350000元 保费：70.00元"));
    }
}
