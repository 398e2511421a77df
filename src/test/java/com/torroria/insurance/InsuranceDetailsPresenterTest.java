package com.torroria.insurance;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.hzd.testing.Screens;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsActivity;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsContract;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The policy details against the server stand-in: a policy bought on an order, opened by the
 * details screen's route (which nothing in the app opens), is shown; an unknown one is refused, the
 * server's message is shown and the screen is told it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDetailsPresenterTest {

    private ModulesServer shipper;
    private final DetailsView view = new DetailsView();

    @Before
    public void signIn() throws Exception {
        shipper = ModulesServer.signedIn();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void aBoughtPolicyOpenedByItsRouteIsShown() throws Exception {
        shipper.certify();
        String freightNum = shipper.orderTo("20001", "2000");
        JsonObject policy = ModulesServer.ok(ModulesServer.post("ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance",
                "{\"id\":\"" + freightNum + "\",\"isPurchaseInsurance\":\"1\"}")).getAsJsonObject("data");

        ARouter.getInstance().build("/insurance/insurance_details")
                .withString("id", policy.get("id").getAsString()).withString("type", "3").navigation();
        InsuranceDetailsActivity page = Screens.next(InsuranceDetailsActivity.class);
        View shown = page.getWindow().getDecorView();
        until("the policy", () -> Screens.find(shown, "2000.0") != null);
        assertNotNull(Screens.find(shown, "保险单号：未生成"));
        assertNotNull(Screens.find(shown, "未生效"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownPolicyIsRefused() {
        new InsuranceDetailsPresenter(view).getInsuranceDetails("no-such-policy", "3");
        until("the answer", () -> view.success != null);
        assertFalse(view.success);
        assertEquals("1", view.result.getState());
        assertTrue(view.toasts.toString(), view.toasts.contains("保单不存在"));
    }

    private static class DetailsView extends ModulesServer.RecordingView implements InsuranceDetailsContract.V {
        Boolean success;
        InsuranceDetailsResult result;

        @Override
        public void getInsuranceDetailsResult(boolean isSuccess, InsuranceDetailsResult mData) {
            result = mData;
            success = isSuccess;
        }
    }
}
