/*
 * Presenter base for the order-detail screen. It loads the order through one lazily bound
 * ShipOrderMImpl, caches the model and four money amounts, and passes the result to the view and
 * then to the getDataAfter hook that subclasses extend. The bottom buttons come from three values
 * on the order: settleType, settlePayState and orderState. Paying starts with
 * notBuyInsuranceAndToPay, which sends the insurance choice; when that succeeds, the same
 * settlement pair selects one of four pay routines, each opening the pay center with an amount.
 * Most methods use the cached model without checking it, so they must run after getData has
 * succeeded and before destroy.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.scx.base.R;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.p.BasePImpl;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.event.RefreshEvent;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.CPCNorInsuranceIsModel;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.SafetyInsuranceBody;
import com.torroria.shiporder.v.comment.RsCommentActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsCyzInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class ODBasePImpl<V extends ODBaseContract.V>
        extends BasePImpl<V>
        implements ODBaseContract,
        ODBaseContract.P {
    /**
     * The order from the last successful load; it is null before the first load and after destroy.
     */
    private OrderDetailModel model;
    private CPCNorInsuranceIsModel cpcnModel;
    /**
     * These four amounts are refreshed only when the loaded order has a bidDetail; otherwise they
     * keep their earlier values, which start at 0.
     */
    private double postage;
    private double insuranceMoney;
    private double taxMoney;
    private double freightMoney;

    public ODBasePImpl(V v) {
        super(v);
    }

    //子类可以调用实现的方法
    protected ShipOrderMImpl getShipOrderMImpl() {
        if (getBindMImpl() == null) {
            putBindMImpl(new ShipOrderMImpl());
        }
        return (ShipOrderMImpl) getBindMImpl();
    }

    @Override
    public void getData() {
        // thisTemp lets the callback reach the presenter's fields, because inside onResult the
        // name model refers to the callback parameter.
        ODBasePImpl<V> thisTemp = this;
        // Without a view there is no bid id to request, so the method returns quietly.
        if (getV() == null) {
            return;
        }
        getShipOrderMImpl()
                .orderDetail(getV().getBid())
                .subscribe(new ApiResponse<OrderDetailModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable OrderDetailModel model, @Nullable Object extra, @Nullable Throwable error) {
                        // The view sees the result before the model is stored, so
                        // getOrderDetailModel still returns the earlier order at this point.
                        getV().getDataResult(success, model, extra, error);
                        hideLoadingDialog();
                        if (!success) {
                            // A failed load closes the host screen instead of showing an empty
                            // page.
                            showToast(error.getMessage());
                            getV().getHostActivity().finish();
                        } else {
                            thisTemp.model = model;
                            if (thisTemp.model.getBidDetail() != null) {
                                thisTemp.postage = thisTemp.model.getBidDetail().getPostage();
                                thisTemp.insuranceMoney = thisTemp.model.getInsurance_money();
                                thisTemp.taxMoney = thisTemp.model.getBidDetail().getFbzTax();
                                thisTemp.freightMoney = thisTemp.model.getBidDetail().getPayTotal();
                            }
                            // This private step runs after every successful load and has an empty
                            // body here.
                            getCpcnOrInsuranceIsShow();
                        }
                        // The hook runs on both success and failure, after the model has been
                        // stored.
                        getDataAfter(success, model, extra, error);
                    }
                });
    }

    @Override
    public void cancelOrder() {
        // Uses the loaded model's bid id, so it needs an earlier successful getData.
        showLoadingDialog();
        getShipOrderMImpl()
                .cancelOrder(getOrderDetailModel().getBidDetail().getBidId())
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable ApiModel apiModel, @Nullable Object extra, @Nullable Throwable error) {
                        hideLoadingDialog();
                        if (!success) {
                            showToast(error.getMessage());
                        } else {
                            showToast("取消成功");
                            // Posts a RefreshEvent tagged with the runtime class name so that
                            // listeners can reload, then closes this screen.
                            EventBusUtil.post(new RefreshEvent(ODBasePImpl.this.getClass().getName()));
                            getV().getHostActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void contractCyzDriver() {
        // Nothing happens until an order with bid details has been loaded.
        if (getOrderDetailModel() == null || getOrderDetailModel().getBidDetail() == null) {
            return;
        }
        // An empty phone number gives a message instead of opening the dialer.
        if (StringUtil.isEmpty(getOrderDetailModel().getBidDetail().getCyzTel())) {
            showToast("暂无该司机联系方式");
        } else {
            PhoneUtils.dial(getOrderDetailModel().getBidDetail().getCyzTel());
        }
    }

    @Override
    public void toCommentPage() {
        if (getOrderDetailModel() == null || getOrderDetailModel().getBidDetail() == null) {
            return;
        }
        // The comment screen gets the bid id under "reqid" and the driver id under "cyzid".
        Intent intent = new Intent(getV().getHostActivity(), RsCommentActivity.class);
        intent.putExtra("reqid", getOrderDetailModel().getBidDetail().getBidId());
        intent.putExtra("cyzid", getOrderDetailModel().getBidDetail().getCyzId());
        getV().getHostActivity().startActivity(intent);
    }

    protected List<ODBaseBasicInfoAdapter.E> createBasicInfoListData() {
        // The base returns no rows; subclasses that show basic info override this.
        return null;
    }

    protected List<ODBaseBasicInfoAdapter.E> createAddressInfoListData() {
        // Builds the loading row and the unloading row, each joining the address and its detail
        // with a space; without a bidDetail the list is empty.
        List<ODBaseBasicInfoAdapter.E> list = new ArrayList<>();
        if (model.getBidDetail() != null) {
            list.add(new ODBaseBasicInfoAdapter.E("装货地", model.getBidDetail().getStartAddress() + " " + model.getBidDetail().getStartAddressDetail()));
            list.add(new ODBaseBasicInfoAdapter.E("卸货地", model.getBidDetail().getArriveAddress() + " " + model.getBidDetail().getArriveAddressDetail()));
        }
        return list;
    }

    protected void createCyzInfoListData() {
        List<ODNormalGoodsCyzInfoAdapter.E> list = new ArrayList<>();
        // One row carrying the whole model and a total of payTotal + postage + fbzTax + insurance
        // money, for example 1000 + 20 + 60 + 5 = 1085. It reads the model directly, so values
        // changed through the setters do not change it.
        list.add(new ODNormalGoodsCyzInfoAdapter.E(getOrderDetailModel(),
                getOrderDetailModel().getBidDetail().getPayTotal()
                        + getOrderDetailModel().getBidDetail().getPostage()
                        + getOrderDetailModel().getBidDetail().getFbzTax()
                        + getOrderDetailModel().getInsurance_money()));
        getV().setCyzInfoListData(list);
    }

    protected void showBottomBtn() {
        // The four lists grow together, one entry per button at the same index. The order is an
        // optional cancel button, then the state button, then a fallback pay button.
        List<String> titles = new ArrayList<>();
        List<Integer> bgColors = new ArrayList<>();
        List<Integer> textColors = new ArrayList<>();
        List<Integer> actionTags = new ArrayList<>();
        String settleType = model.getBidDetail().getSettleType();//预付方式
        // 0,未付款，1已付款
        String settlePayState = model.getBidDetail().getSettlePayState();//付款状态
        int orderState = model.getBidDetail().getOrderState();
        // Settlement types "1" and "2" show cancel only when settlePayState is "0"; any other type
        // shows it when orderState is 1 or 7.
        if ("1".equals(settleType)) {
            if ("0".equals(settlePayState)) {
                //这种状态下会出现  取消订单
                titles.add("取消订单");
                bgColors.add(ColorUtils.getColor(R.color.white));
                textColors.add(ColorUtils.getColor(R.color.c_999999));
                actionTags.add(BTN_TAG_CANCEL);
            }

        } else if ("2".equals(settleType)) { //先到付
            if ("0".equals(settlePayState)) {
                //这种状态下会出现  取消订单
                titles.add("取消订单");
                bgColors.add(ColorUtils.getColor(R.color.white));
                textColors.add(ColorUtils.getColor(R.color.c_999999));
                actionTags.add(BTN_TAG_CANCEL);
            }
        } else {
            if (1 == orderState || 7 == orderState) {
                //这种状态下会出现  取消订单
                titles.add("取消订单");
                bgColors.add(ColorUtils.getColor(R.color.white));
                textColors.add(ColorUtils.getColor(R.color.c_999999));
                actionTags.add(BTN_TAG_CANCEL);
            }
        }
        // Order state 1 or 7 gives pay, 3 gives confirm receipt, and 4 gives a comment button
        // (only while fbzComment is 0) followed by contact driver; any other state adds nothing
        // here.
        switch (orderState) {
            case 1:
            case 7:
                titles.add("去支付");
                bgColors.add(ColorUtils.getColor(R.color.colorPrimary));
                textColors.add(ColorUtils.getColor(R.color.white));
                actionTags.add(BTN_TAG_PAY);
                break;
            case 3:
                titles.add("确认签收");
                bgColors.add(Color.parseColor("#ab452f"));
                textColors.add(ColorUtils.getColor(R.color.white));
                actionTags.add(BTN_TAG_SURE_RECEIVE);
                break;
            case 4:
                //判断是否评论过
                if (0 == model.getBidDetail().getFbzComment()) {
                    titles.add("评论");
                    bgColors.add(Color.parseColor("#ff965a"));
                    textColors.add(ColorUtils.getColor(R.color.white));
                    actionTags.add(BTN_TAG_COMMENT);
                }
                titles.add("联系司机");
                bgColors.add(ColorUtils.getColor(R.color.colorPrimary));
                textColors.add(ColorUtils.getColor(R.color.white));
                actionTags.add(BTN_TAG_CONTRACT);
                break;
        }
        // 按结算方式和付款状态补充支付按钮
        if (!titles.contains("去支付")) {
            if ("1".equals(settleType) && "0".equals(settlePayState)) {
                titles.add("去支付");
                bgColors.add(ColorUtils.getColor(R.color.colorPrimary));
                textColors.add(ColorUtils.getColor(R.color.white));
                actionTags.add(BTN_TAG_PAY);
            } else if ("1".equals(settleType) && "1".equals(settlePayState)) {
                titles.add("去支付");
                bgColors.add(ColorUtils.getColor(R.color.colorPrimary));
                textColors.add(ColorUtils.getColor(R.color.white));
                actionTags.add(BTN_TAG_PAY);
            } else if ("2".equals(settleType) && "0".equals(settlePayState)) {//先到付
                titles.add("去支付");
                bgColors.add(ColorUtils.getColor(R.color.colorPrimary));
                textColors.add(ColorUtils.getColor(R.color.white));
                actionTags.add(BTN_TAG_PAY);
            }
        }
        getV().showBottomButton(titles.toArray(new String[0]), bgColors.toArray(new Integer[0]), textColors.toArray(new Integer[0]), actionTags.toArray(new Integer[0]));
    }

    @Override
    public void notBuyInsuranceAndToPay() {
        // "0" marks the insurance as not bought; the request uses the bidDetail id, not the bid
        // id.
        SafetyInsuranceBody body = new SafetyInsuranceBody();
        body.setIsPurchaseInsurance("0");
        body.setId(getOrderDetailModel().getBidDetail().getId());
        buyInsurance(body);
    }

    protected void buyInsurance(SafetyInsuranceBody body) {
        showLoadingDialog();
        getShipOrderMImpl().buyInsurance(body).subscribe(new ApiResponse<ApiModel>() {
            @Override
            public void onResult(boolean success, @Nullable ApiModel apiModel, @Nullable Object extra, @Nullable Throwable error) {
                hideLoadingDialog();
                if (!success) {
                    showToast(error.getMessage());
                } else {
                    // The settlement pairs match the fallback pay button: "1"/"0" pays the first
                    // part, "1"/"1" the remaining part, "2"/"0" the pay-later route, and any other
                    // pair the full order.
                    if ("1".equals(getOrderDetailModel().getBidDetail().getSettleType()) && "0".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {
                        payFirstPart();
                    } else if ("1".equals(getOrderDetailModel().getBidDetail().getSettleType()) && "1".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {//支付剩下的
                        payLeftPart();
                    } else if ("2".equals(getOrderDetailModel().getBidDetail().getSettleType()) && "0".equals(getOrderDetailModel().getBidDetail().getSettlePayState())) {
                        payOrderLater();
                    } else {
                        payOrder();
                    }
                }
            }
        });
    }

    /**
     * Empty in the base, so for the "1"/"0" pair nothing opens unless a subclass overrides it.
     */
    protected void payFirstPart() {
    }//子类需要时重写

    protected void payLeftPart() {
        // Charges what is left after the first part, with WeChat and Alipay switched off.
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setMoney(getPayLeftPart())
                .setGoodsDescription("支付运费").setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                .setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_3)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)));
    }

    protected void payOrderLater() {//先到付
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setMoney(getPostage() + getInsuranceMoney() + getTaxMoney() + getFreightMoney())
                .setGoodsDescription("支付运费")
                .setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                .setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_4)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)
                .setSupportBankCardPay(false)
        ));
    }

    protected void payOrder() {
        SRouter.navBottomAni(getContext(), new PayCenterMainRoute(new PayModel()
                .setMoney(getPostage() + getInsuranceMoney() + getTaxMoney() + getFreightMoney())
                .setGoodsDescription("支付运费")
                .setOrderId(getOrderDetailModel().getBidDetail().getBidId())
                .setPayFrom(PayFrom.APP).setPayTypeStr("PAY_YUN_FEI").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_0)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)
        ));
    }

    //支付第一部分的钱
    protected double getPayFirstPart() {
        try {
            // Multiplies payTotal by percent, which is turned into text and parsed; for example,
            // 1000 × 0.3 gives 300. Any failure, such as an unparseable percent or a missing
            // bidDetail, gives 0.
            return model.getBidDetail().getPayTotal() * Double.parseDouble(model.getBidDetail().getPercent() + "");
        } catch (Exception e) {
            return 0;
        }
    }

    //支付剩余部分的钱
    protected double getPayLeftPart() {
        try {
            // Subtracts the first part from payTotal, so 1000 − 300 = 700. If the first part falls
            // back to 0, the whole payTotal remains; a missing bidDetail gives 0.
            return model.getBidDetail().getPayTotal() - getPayFirstPart();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public OrderDetailModel getOrderDetailModel() {
        return model;
    }

    @Override
    public CPCNorInsuranceIsModel getCpcnInsuranceModel() {
        return cpcnModel;
    }

    private void getCpcnOrInsuranceIsShow() {
    }

    /**
     * Subclasses override this to build their lists and buttons once a load has finished.
     */
    protected void getDataAfter(boolean success, @Nullable OrderDetailModel model, @Nullable Object extra, @Nullable Throwable error) {
    }

    @Override
    public void setPostage(double postage) {
        this.postage = postage;
    }

    @Override
    public double getPostage() {
        return postage;
    }

    @Override
    public void setInsuranceMoney(double insuranceMoney) {
        this.insuranceMoney = insuranceMoney;
    }

    @Override
    public double getInsuranceMoney() {
        return insuranceMoney;
    }

    @Override
    public void setTaxMoney(double taxMoney) {
        this.taxMoney = taxMoney;
    }

    @Override
    public double getTaxMoney() {
        return taxMoney;
    }

    @Override
    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    @Override
    public double getFreightMoney() {
        return freightMoney;
    }

    @Override
    public void destroy() {
        // Clears both cached models, so methods that use the order must not run afterwards.
        super.destroy();
        model = null;
        cpcnModel = null;
    }
}
