package com.torroria.insurance;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsActivity;
import com.torroria.ylgj.android.bx.AApplyDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The policy details against the server stand-in: the policy of an order made from a source
 * published with insurance, opened by the details screen's route (which nothing in the app opens),
 * shows its insured value and premium, and no policy number while its premium is unpaid; so does
 * the legacy details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDetailsPresenterTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aBoughtPolicyOpenedByItsRouteIsShown() throws Exception {
        ModulesServer shipper = ModulesServer.signedIn();
        shipper.certify();
        String freightNum = ModulesServer.orderOf(shipper.source("\"goodsType\":\"普货\",\"goodsNumTon\":\"10\",\"price\":\"2000\","
                + "\"insurance\":\"1\",\"goodsValue\":\"120000\",\"insurancePrice\":\"24.00\",\"cyzId\":\"20001\""));

        ARouter.getInstance().build("/insurance/insurance_details").withString("id", freightNum).withString("type", "3").navigation();
        InsuranceDetailsActivity page = Screens.next(InsuranceDetailsActivity.class);
        View shown = page.getWindow().getDecorView();
        until("the policy", () -> Screens.find(shown, "12.0万") != null);
        assertNotNull("the premium the form worked out", Screens.find(shown, "¥24.00"));
        assertNotNull(Screens.find(shown, "保险单号：未生成"));
        assertNotNull(Screens.find(shown, "未生效"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // the legacy details screen, by its manifest entry (nothing opens it either)
        AApplyDetails legacy = Screens.open(AApplyDetails.class, new Intent().putExtra("id", freightNum).putExtra("type", "3"));
        View old = legacy.getWindow().getDecorView();
        until("the legacy policy", () -> Screens.find(old, "120000元") != null);
        assertNotNull(Screens.find(old, "¥24.00"));
        assertNotNull(Screens.find(old, "未生成"));
    }
}
