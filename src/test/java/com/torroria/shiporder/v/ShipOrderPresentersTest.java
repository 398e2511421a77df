package com.torroria.shiporder.v;

import static com.torroria.hzd.testing.ModulesServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.scx.base.net.ApiModel;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.hzd.testing.ModulesServer;
import com.torroria.shiporder.model.EvaluteItemBean;
import com.torroria.shiporder.model.FreightResultBean;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.comment.CommentContract;
import com.torroria.shiporder.v.comment.CommentPresent;
import com.torroria.shiporder.v.main_orderBill.OrderBillListContract;
import com.torroria.shiporder.v.main_orderBill.OrderBillListPImpl;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsContract;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsPImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.torroria.constants.event.BaseEvent;

/**
 * The ship-order presenters against the server stand-in: an order's detail is shown (a missing one
 * shows the error page) and is cancelled (the lists hear of it, the screen closes, the order moves to the
 * cancelled tab); a comment on the driver is refused until the goods are received, then taken once.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipOrderPresentersTest {

    private Activity activity;
    private ModulesServer shipper;
    private final List<BaseEvent> events = new ArrayList<>();
    private final EventBusUtil.Subscriber subscriber = events::add;

    @Before
    public void setUp() throws Exception {
        // built before anything starts utilcode, whose activity callbacks this host can't run
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shipper = ModulesServer.signedIn();
        shipper.certify();
        EventBusUtil.register(subscriber);
    }

    @After
    public void tearDown() {
        EventBusUtil.unregister(subscriber);
    }

    @Test
    public void anOrderIsShownAndCancelled() throws Exception {
        String freightNum = shipper.orderTo("20001", "1200");
        DetailView view = new DetailView(freightNum);
        ODNormalGoodsPImpl presenter = new ODNormalGoodsPImpl(view);

        presenter.getData();
        until("the order", () -> view.addressInfo != null);
        assertEquals("订单号", view.basicInfo.get(0).getItemTitle());
        assertEquals(freightNum, view.basicInfo.get(0).getItemValue());
        assertEquals(2, view.addressInfo.size());
        assertEquals(1200, presenter.getFreightMoney(), 0.001);

        presenter.cancelOrder();
        until("the screen closed", activity::isFinishing);
        assertTrue(view.toasts.contains("取消成功"));
        assertTrue(events.stream().anyMatch(e -> e instanceof RefreshEvent
                && ODNormalGoodsPImpl.class.getName().equals(e.getType())));

        ListView cancelled = new ListView();
        new OrderBillListPImpl(cancelled).getData(1, "3", 0);
        until("the cancelled orders", () -> cancelled.result != null);
        assertEquals(1, cancelled.result.getData().getRows().size());
        assertEquals(freightNum, cancelled.result.getData().getRows().get(0).getFreightNum());
    }

    @Test
    public void aMissingOrderShowsTheErrorPage() {
        DetailView view = new DetailView("no-such-order");
        new ODNormalGoodsPImpl(view).getData();
        until("the error page", () -> view.error != null);
        assertEquals("订单不存在", view.error);
        assertNull(view.basicInfo);
        assertNull(view.tags);
    }

    @Test
    public void theDriverIsCommentedOnOnceTheGoodsAreReceived() throws Exception {
        String freightNum = shipper.orderTo("20002", "800");
        CommentView view = new CommentView();
        CommentPresent presenter = new CommentPresent(view);

        presenter.getEvaluteItem();
        until("the labels", () -> view.labels != null);
        assertTrue(view.labels.data.goodComment.contains("准时到达"));

        presenter.startComment(freightNum, "20002", "很好", "5.0", Collections.singletonList("准时到达"), "0");
        until("the refusal", () -> view.toasts.contains("订单未完成，不能评价"));
        assertNull(view.commented);

        // the driver loads, the shipper confirms receipt: the order is done
        ModulesServer.ok(ModulesServer.call("GET", "order/orderFreight/fbzConfirmGoods?freightNum=" + freightNum, null));
        presenter.startComment(freightNum, "20002", "很好", "5.0", Collections.singletonList("准时到达"), "0");
        until("the comment", () -> view.commented != null);
        assertTrue(view.commented.isSuccess());

        view.commented = null;
        presenter.startComment(freightNum, "20002", "再评一次", "4.0", Collections.<String>emptyList(), "1");
        until("the second refusal", () -> view.toasts.contains("该订单已评价"));
        assertNull(view.commented);
    }

    private class DetailView extends ModulesServer.RecordingView implements ODNormalGoodsContract.V {
        final String bid;
        String[] texts;
        Integer[] tags;
        boolean contentShown;
        String error;
        List<ODBaseBasicInfoAdapter.E> basicInfo;
        List<ODBaseBasicInfoAdapter.E> addressInfo;

        DetailView(String bid) {
            this.bid = bid;
        }

        @Override
        public Activity getHostActivity() {
            return activity;
        }

        @Override
        public void getData(boolean loadingIsShow) {
        }

        @Override
        public void getDataResult(boolean success, @Nullable OrderDetailModel model, @Nullable Object extra, @Nullable Throwable error) {
        }

        @Override
        public String getBid() {
            return bid;
        }

        @Override
        public void showError(String msg) {
            error = msg;
        }

        @Override
        public void showContent() {
            contentShown = true;
        }

        @Override
        public void setAddressInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> items) {
            addressInfo = items;
        }

        @Override
        public void setBasicInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> items) {
            basicInfo = items;
        }

        @Override
        public void setCyzInfoListData(@NonNull List<ODNormalGoodsCyzInfoAdapter.E> items) {
        }

        @Override
        public void showBottomButton(String[] texts, Integer[] bgColors, Integer[] textColors, Integer[] btnTags) {
            this.texts = texts;
            this.tags = btnTags;
        }

        @Override
        public void showNoProtectGoodsDialog(String title, List<String> list) {
        }

        @Override
        public ODNormalGoodsCyzInfoAdapter getCyzInfoAdapter() {
            return null;
        }

        @Override
        public void getResultData(OrderDetailModel result) {
        }
    }

    private static class ListView extends ModulesServer.RecordingView implements OrderBillListContract.V {
        FreightResultBean result;

        @Override
        public void onResult(FreightResultBean result) {
            this.result = result;
        }
    }

    private static class CommentView extends ModulesServer.RecordingView implements CommentContract.V {
        ApiModel commented;
        EvaluteItemBean labels;

        @Override
        public void commentResult(ApiModel model) {
            commented = model;
        }

        @Override
        public void getEvaluteResurl(EvaluteItemBean rs) {
            labels = rs;
        }
    }
}
