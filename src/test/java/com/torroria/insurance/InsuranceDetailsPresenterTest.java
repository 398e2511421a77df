package com.torroria.insurance;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.insurance.model.InsuranceDetailsResult;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsContract;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The policy details presenter through the insurance data controller, against the server
 * stand-in: a policy bought on an order is shown; an unknown one is refused, the server's message
 * is shown and the screen is told it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDetailsPresenterTest {

    private ModulesServer shipper;
    private final DetailsView view = new DetailsView();

    @Before
    public void signIn() throws Exception {
        shipper = ModulesServer.signedIn();
    }

    @Test
    public void aBoughtPolicyIsShown() throws Exception {
        shipper.certify();
        String freightNum = shipper.orderTo("20001", "2000");
        JsonObject policy = ModulesServer.ok(ModulesServer.post("ssd-comm/pay/wxpay/cargo/pay/orderLkInsurance",
                "{\"id\":\"" + freightNum + "\",\"isPurchaseInsurance\":\"1\"}")).getAsJsonObject("data");

        new InsuranceDetailsPresenter(view).getInsuranceDetails(policy.get("id").getAsString(), "3");
        until("the policy", () -> view.success != null);
        assertTrue(view.success);
        assertNotNull(view.result.getData());
        assertTrue(view.toasts.isEmpty());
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
