/*
 * Fills the whole-truck order detail once the base presenter has loaded and stored the order. The
 * basic rows come from the normal-goods presenter's static builder, the address and driver rows
 * from the base, and the freight-collect rows from here. The bottom bar depends on the order
 * state: state 3 gets three tagged receipt buttons, and any other state gets the base bar.
 * Rejecting or refusing is a server call that then posts a refresh event and reloads the view.
 * Confirming opens a dialog built from the loaded order. The actions return early until a load has
 * stored an order with a bid detail.
 */
package com.torroria.shiporder.v.orderDetail.dz_goods;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.MoneyUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.v.orderDetail.base.ODBaseBasicInfoAdapter;
import com.torroria.shiporder.v.orderDetail.base.ODBasePImpl;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsPImpl;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the whole-truck order detail. While the goods wait for receipt (order state 3) the
 * shipper may reject them, refuse them or confirm receipt with the loss deduction; otherwise the
 * buttons are the base order's.
 */
public class ODDZGoodsPImpl extends ODBasePImpl<ODDZGoodsContract.V> implements ODDZGoodsContract.P {

    public ODDZGoodsPImpl(ODDZGoodsContract.V v) {
        super(v);
    }

    @Override
    protected void getDataAfter(boolean success, @Nullable OrderDetailModel model, @Nullable Object extra, @Nullable Throwable error) {
        // Nothing is drawn on failure, on a null model, or once the view is gone. A loaded order
        // with no bid detail is shown as an error, because every builder below reads that detail
        // without a check.
        if (getV() == null || !success || model == null) {
            return;
        }
        if (model.getBidDetail() == null) {
            getV().showError("订单不存在");
            return;
        }
        // showContent comes last, after every list and the bottom bar are set, so the page is
        // revealed already filled. createCyzInfoListData is called for its effect; no result is
        // passed on here.
        getV().setBasicInfoListData(createBasicInfoListData());
        getV().setAddressInfoListData(createAddressInfoListData());
        createCyzInfoListData();
        getV().setDaiShouInfoListData(createDaiShouInfoListData());
        showBottomBtn();
        getV().getResultData(model);
        getV().showContent();
    }

    @Override
    protected List<ODBaseBasicInfoAdapter.E> createBasicInfoListData() {
        // Returns the same rows as the normal-goods detail, built from the stored order, which
        // getDataAfter has already checked for a bid detail.
        return ODNormalGoodsPImpl.basicInfo(getOrderDetailModel());
    }

    @Override
    protected void showBottomBtn() {
        // Only state 3 gets the receipt buttons; any other state falls back to the base bar. The
        // bid detail is read without a null check, so this relies on running after getDataAfter's
        // checks.
        if (getOrderDetailModel().getBidDetail().getOrderState() != 3) {
            super.showBottomBtn();
            return;
        }
        int white = ContextCompat.getColor(getContext(), R.color.white);
        // The four arrays are parallel, with one entry per button: label, one colour, another
        // colour, then tag. The tags map in order to reject, refuse and confirm receipt, so
        // reordering one array without the others mislabels an action.
        getV().showBottomButton(new String[]{"拒绝", "拒收", "确认收货"},
                new Integer[]{white, white, ContextCompat.getColor(getContext(), R.color.colorPrimary)},
                new Integer[]{Color.parseColor("#999999"), Color.parseColor("#ab452f"), white},
                new Integer[]{BTN_TAG_DZ_GOODS_REJECT, BTN_TAG_DZ_GOODS_REFUSE_RECEIVE, BTN_TAG_DZ_GOODS_CONFIRM_RECEIVE});
    }

    @Override
    public void dzGoodsConfirmReceiveGoods() {
        if (getV() == null || getOrderDetailModel() == null || getOrderDetailModel().getBidDetail() == null) {
            return;
        }
        // The dialog receives the whole stored order. Nothing here reloads after it closes.
        new SureReceiveGoodsForDZGoodsBuilder(getV().getHostActivity(), getOrderDetailModel()).create().show();
    }

    @Override
    public void dzGoodsRejectOrRefuseReceiveGoods(String reason) {
        if (getOrderDetailModel() == null || getOrderDetailModel().getBidDetail() == null) {
            return;
        }
        // The loading dialog is hidden in the single result callback, on success and on failure
        // alike.
        showLoadingDialog();
        getShipOrderMImpl().dzGoodsRejectOrRefuseReceiveGoods(getOrderDetailModel().getBidDetail().getBidId(), reason)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object extra, @Nullable Throwable error) {
                        hideLoadingDialog();
                        if (!success) {
                            showToast(error.getMessage());
                            return;
                        }
                        showToast(data.getMessage());
                        // On success, the RefreshEvent tagged with this class's simple name goes
                        // to EventBus subscribers. getData(true) then reloads this detail, so the
                        // bottom bar follows the order's new state.
                        EventBusUtil.post(new RefreshEvent(ODDZGoodsPImpl.class.getSimpleName()));
                        if (getV() != null) {
                            getV().getData(true);
                        }
                    }
                });
    }

    /** The freight-collect rows: who collects the freight and how much; none without a payee. */
    private List<ODBaseBasicInfoAdapter.E> createDaiShouInfoListData() {
        // Rows are added only for a payee order, so any other order gives an empty list, which the
        // view contract accepts.
        List<ODBaseBasicInfoAdapter.E> list = new ArrayList<>();
        if (isDaiShouOrder()) {
            OrderDetailModel.BidDetailBean bid = getOrderDetailModel().getBidDetail();
            list.add(new ODBaseBasicInfoAdapter.E("代收人", bid.getFeeAgentName()));
            // The amount is the bid's pay total rounded half-up to two places with 元 appended; for
            // example, 850 shows as 850.00元.
            list.add(new ODBaseBasicInfoAdapter.E("代收运费", MoneyUtil.formatToStringHalfUp(bid.getPayTotal(), 2) + "元", 3));
        }
        return list;
    }

    @Override
    public boolean isDaiShouOrder() {
        // A payee order is one whose bid detail names a fee agent. A null or empty agent, a
        // missing bid detail or no loaded order all count as not.
        return getOrderDetailModel() != null && getOrderDetailModel().getBidDetail() != null
                && !TextUtils.isEmpty(getOrderDetailModel().getBidDetail().getFeeAgent());
    }
}
