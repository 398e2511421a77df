/*
 * Serves both the host screen of a whole-truck source and each order tab inside it. A tab's
 * presenter borrows the host's loaded source through detail(). A tab fetches its orders by request
 * id and tab index. The selection the view reports drives cancelling, the batch freight total, its
 * detail dialog and the batch payment. The batch payment routes to the pay center with the chosen
 * ids joined by commas. An order's freight is its counted goods times the source's price. Changing
 * the truck count and sharing both use the request id the view holds.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.support.annotation.Nullable;

import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.MoneyUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ShareRoute;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.source.base.SDBasePImpl;
import com.torroria.shiporder.v.source.base.SDBasicInfoAdapter;
import com.torroria.shiporder.widget.dialog.OrderMoneyDetailDialog;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import java.util.ArrayList;
import java.util.List;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;

/**
 * Presenter of a whole-truck (bulk) source's detail and of each of its order tabs: the tab asks
 * for its orders (the tab index is the order state asked for), the host changes the number of
 * trucks sent, shares the source and pays the selected orders' freight in one go.
 */
public class SDDZGoodsPImpl extends SDBasePImpl<SDDZGoodsContract.TabV> implements SDDZGoodsContract.P {

    public SDDZGoodsPImpl(SDDZGoodsContract.TabV v) {
        super(v);
    }

    /** The source as the host loaded it (the tabs load only their orders). */
    private SourceDetailModel detail() {
        // A presenter that loaded the source itself returns its own model. A tab's presenter
        // borrows the host presenter's, and the check against this skips asking itself. With
        // neither, the result is null.
        if (getDetailModel() != null) {
            return getDetailModel();
        }
        if (getV() != null && getV().getHostPresenter() != null && getV().getHostPresenter() != this) {
            return getV().getHostPresenter().getDetailModel();
        }
        return null;
    }

    @Override
    protected List<SDBasicInfoAdapter.E> createSourceInfoData() {
        List<SDBasicInfoAdapter.E> list = new ArrayList<>();
        // Reads getDetailModel directly, not detail(), so it needs the model this presenter
        // loaded. A source with no request gives no rows.
        SourceDetailModel.ReqBeanX req = getDetailModel().getReq();
        if (req != null) {
            list.add(new SDBasicInfoAdapter.E("货源编号", req.getId()));
            // Each amount is rounded half-up to two places and followed by its unit; for example,
            // a price of 45.5 shows as 45.50元/吨.
            list.add(new SDBasicInfoAdapter.E("运价", MoneyUtil.formatToStringHalfUp(req.getPrice(), 2) + "元/吨"));
            list.add(new SDBasicInfoAdapter.E("货物价值", MoneyUtil.formatToStringHalfUp(req.getGoodsValue(), 2) + "元/吨"));
            list.add(new SDBasicInfoAdapter.E("合理途耗", MoneyUtil.formatToStringHalfUp(req.getLossCount(), 2) + "kg/车"));
        }
        return list;
    }

    @Override
    public void sourceDetailDZOrderListData() {
        // Only the tab fragment has a request id and tab index, so a host view asks for nothing.
        if (!(getV() instanceof SDDZGoodsFragment)) {
            return;
        }
        final SDDZGoodsFragment tab = (SDDZGoodsFragment) getV();
        // The captured tab receives the list, and the getV check stops delivery once the view has
        // detached.
        getShipOrderMImpl().sourceDetailDZOrderListData(tab.getReqId(), tab.getTabIndex())
                .subscribe(new SimpleNextObserver<List<WayBillDZOrderListModel.DzbidListBean>>() {
                    @Override
                    public void onNext(List<WayBillDZOrderListModel.DzbidListBean> list) {
                        if (getV() != null) {
                            tab.setDZOrderList(list);
                        }
                    }
                });
    }

    @Override
    public void cancelOrder(String remarks) {
        List<WayBillDZOrderListModel.DzbidListBean> list = selected();
        // An empty selection gets a prompt and no request is sent.
        if (CheckUtil.checkListIsEmpty(list)) {
            showToast("请选择需要取消的订单");
            return;
        }
        // One request goes out per selected order, and each shows and hides its own loading dialog
        // and gives its own toast. A refresh event is posted for each order cancelled
        // successfully.
        for (WayBillDZOrderListModel.DzbidListBean order : list) {
            showLoadingDialog();
            getShipOrderMImpl().cancelOrder(order.getId()).subscribe(new ApiResponse<ApiModel>() {
                @Override
                public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object extra, @Nullable Throwable error) {
                    hideLoadingDialog();
                    if (!success) {
                        showToast(error.getMessage());
                    } else {
                        showToast("取消成功");
                        EventBusUtil.post(new RefreshEvent(SDDZGoodsPImpl.class.getSimpleName()));
                    }
                }
            });
        }
    }

    private List<WayBillDZOrderListModel.DzbidListBean> selected() {
        // Only a view of the host contract has a selection. Any other view yields null, which
        // selectedMoney counts as zero.
        return getV() instanceof SDDZGoodsContract.V ? ((SDDZGoodsContract.V) getV()).getSelectedListData() : null;
    }

    /** What the order's freight comes to: its counted goods times the source's price. */
    private double freightOf(WayBillDZOrderListModel.DzbidListBean order) {
        // An order without order info, or with no loaded source or request, counts as 0, so it
        // adds nothing to a batch total.
        SourceDetailModel detail = detail();
        if (order.getOrderInfo() == null || detail == null || detail.getReq() == null) {
            return 0;
        }
        // Orders settled by origin use getOriginCount, and the others use getTruthCount. For
        // example, a count of 30.5 at a price of 100 gives 3050.
        double count = order.isDZGoodsSettleTypeByOrgin() ? order.getOrderInfo().getOriginCount() : order.getOrderInfo().getTruthCount();
        return count * detail.getReq().getPrice();
    }

    private double selectedMoney() {
        // Sums freightOf over the selection as it stands at call time, so the total follows the
        // view's latest selection. No selection gives 0.
        double money = 0;
        List<WayBillDZOrderListModel.DzbidListBean> list = selected();
        if (list != null) {
            for (WayBillDZOrderListModel.DzbidListBean order : list) {
                money += freightOf(order);
            }
        }
        return money;
    }

    @Override
    public void calculateBatchPayAllMoney(boolean isAllSelect) {
        if (getV() == null) {
            return;
        }
        // The total is formatted to two places; for example, orders of 3050 and 1200.25 show
        // 4250.25. The first flag is passed as true on every call, with the caller's all-selected
        // state second.
        getV().setBottomBatchPayAllMoney(MoneyUtil.formatToStringHalfUp(selectedMoney(), 2));
        getV().setBottomBatchPayAllSelectCheckedStatus(true, isAllSelect);
    }

    @Override
    public void showDZBatchPayDetailDialog() {
        if (getV() == null) {
            return;
        }
        OrderMoneyDetailDialog dialog = new OrderMoneyDetailDialog(getV().getHostActivity());
        // Only the freight figure is filled in; the three other amounts are fixed at 0 and the
        // last text is left empty.
        dialog.setNormalGoodsData(MoneyUtil.formatToStringHalfUp(selectedMoney(), 2), "0", "0", "0", "");
        dialog.show();
    }

    @Override
    public void dzGoodsConfirmReceiveGoods(WayBillDZOrderListModel.DzbidListBean orderInfo) {
        if (getV() == null || orderInfo == null) {
            return;
        }
        // The dialog gets both the source, through detail() so that a tab can use the host's, and
        // the chosen order.
        SureReceiveGoodsForDZGoodsBuilder.Bean bean = new SureReceiveGoodsForDZGoodsBuilder.Bean();
        bean.setDetailBean(detail());
        bean.setDzBean(orderInfo);
        new SureReceiveGoodsForDZGoodsBuilder(getV().getHostActivity(), bean).create().show();
    }

    @Override
    public void dzBatchPayFreight() {
        List<WayBillDZOrderListModel.DzbidListBean> list = selected();
        if (CheckUtil.checkListIsEmpty(list)) {
            showToast("请选择需要支付的订单");
            return;
        }
        // Ids are joined by commas with no spaces (a, b and c become a,b,c). The amount passed is
        // the same selectedMoney total the bottom bar shows.
        StringBuilder ids = new StringBuilder();
        for (WayBillDZOrderListModel.DzbidListBean order : list) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(order.getId());
        }
        // Opens the pay center with the chosen ids, the batch total, a fixed description and a pay
        // type string. The Alipay, WeChat and bank card options are switched off.
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setOrderId(ids.toString())
                .setMoney(selectedMoney())
                .setGoodsDescription("批量支付运费")
                .setPayTypeStr("YLGJ_PAY_BATCH_YUN_FEI_FOR_DZ_GOODS")
                .setPayFrom(PayFrom.APP)
                .setSupportAliPay(false)
                .setSupportWeChatPay(false)
                .setSupportBankCardPay(false)));
    }

    @Override
    public void dzGoodsModifySendCarNumber(String sendCarNumber) {
        if (getV() == null) {
            return;
        }
        // The view is told the outcome through dzGoodsModifySendCarNumberResult on both paths,
        // after the toast, provided it is still attached.
        showLoadingDialog();
        getShipOrderMImpl().dzGoodsModifySendCarNumber(getV().getReqId(), sendCarNumber).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object extra, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!success) {
                    showToast(error.getMessage());
                } else {
                    showToast(data.getMessage());
                }
                if (getV() != null) {
                    getV().dzGoodsModifySendCarNumberResult(success);
                }
            }
        });
    }

    @Override
    public void shareGoods() {
        SourceDetailModel detail = detail();
        // Sharing needs a view, its request id and a loaded source with a request; without any one
        // of these it does nothing.
        if (getV() == null || getV().getReqId() == null || detail == null || detail.getReq() == null) {
            return;
        }
        SourceDetailModel.ReqBeanX req = detail.getReq();
        // The weight text is the description and unit joined with no space. The two share-way
        // constants are passed as the ways offered.
        SRouter.navFadeAni(getV().getHostActivity(), ShareRoute.shareSourceGoods(new ShareRoute.Param(
                "SHARE_MODE_SOURCE_GOODS", getV().getReqId(), req.getGoodsName(), req.getStartAddress(),
                req.getArriveAddress(), req.getGoodsWeightDes() + req.getGoodsWeightUnit(),
                "SHARE_WAY_WE_CHAT_FRIENDS", "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE")));
    }
}
