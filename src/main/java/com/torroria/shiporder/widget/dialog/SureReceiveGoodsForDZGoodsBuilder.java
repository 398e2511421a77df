/*
 * Builds a sign-for-receipt dialog for a DZ order. It shows the allowed transit loss, the actual
 * loss and the resulting deduction, then sends the confirmation to the server. Every figure is
 * read from one wrapped object, either a Bean or an OrderDetailModel; the getters branch on its
 * runtime type and fall back to 0 or "" for any other type. A single test, whether the deduction
 * exceeds 70% of the freight due, sets the first button's label, shows the reminder text and
 * decides whether that button dials a phone number. The checkbox shows or hides the loss rows and
 * chooses between the two kinds of submission.
 */
package com.torroria.shiporder.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.dialog.TorroRiaDialog;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.dialog.TorroRiaDialogBuilder;

import com.blankj.utilcode.util.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.net.ApiModel;
import com.scx.base.net.response.ApiResponse;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.MoneyUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;
import com.torroria.common.event.ConfirmToReceiveGoodsEvent;
import com.torroria.common.event.RefreshEvent;
import com.torroria.hzd.R;
import com.torroria.shiporder.api.ShipOrderMImpl;
import com.torroria.shiporder.model.OrderDetailModel;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;

/**
 * The builder listens both to the checkbox and to its own actions. Both buttons share one
 * listener, so onClick tells them apart only by index.
 */
public class SureReceiveGoodsForDZGoodsBuilder extends TorroRiaDialogBuilder<SureReceiveGoodsForDZGoodsBuilder> implements CompoundButton.OnCheckedChangeListener, TorroRiaDialogAction.ActionListener {
    //网络请求框架
    private ShipOrderMImpl shipOrderM;
    //Bean 或 OrderDetailModel 对象
    private Object object;

    private CheckBox cb;
    private TextView tvReminder;
    private TextView tvReasonableWeight;
    private TextView tvLossWeight;
    private TextView tvDeductionsMoney;
    /**
     * Created on the first confirmation and reused for later ones. It is built from the base
     * context cast to Activity.
     */
    private LoadingDialog loadingDialog;

    /**
     * object should be a Bean or an OrderDetailModel. Any other value makes every amount 0 and the
     * order id "".
     */
    public SureReceiveGoodsForDZGoodsBuilder(Context context, Object object) {
        super(context);
        this.object = object;
    }

    /**
     * The layout is inflated without a parent and then added by hand. The views bound here must
     * exist before onAfter, onCheckedChanged or confirmReceiveGoods touch them.
     */
    @Override
    protected void onCreateContent(TorroRiaDialog dialog, ViewGroup parent, Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        View view = from.inflate(R.layout.so_dialog_sure_to_receive_goods_for_dz_goods, null, false);
        cb = view.findViewById(R.id.cb);
        tvReminder = view.findViewById(R.id.tvReminder);
        tvReasonableWeight = view.findViewById(R.id.tvReasonableWeight);
        tvLossWeight = view.findViewById(R.id.tvLossWeight);
        tvDeductionsMoney = view.findViewById(R.id.tvDeductionsMoney);
        // The listener fires only on later toggles, so the rows' starting visibility comes from
        // the layout, not from onCheckedChanged.
        cb.setOnCheckedChangeListener(this);
        parent.addView(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onAfter(TorroRiaDialog dialog, LinearLayout rootView, Context context) {
        // The three rows are filled once, with the data as it stands when the dialog is built. The
        // amounts are formatted to 2 decimals with MoneyUtil's half-up helper.
        super.onAfter(dialog, rootView, context);
        //合理途耗
        tvReasonableWeight.setText("合理途耗   " + MoneyUtil.formatToStringHalfUp(getSetLossCountKG(), 2) + " kg/车");
        //途耗量
        tvLossWeight.setText("途耗量    " + MoneyUtil.formatToStringHalfUp(getLossCountOfKG(), 2) + " kg");
        //扣款金额
        tvDeductionsMoney.setText("扣款金额    " + MoneyUtil.formatToStringHalfUp(getDeductionsMoney(), 2) + " 元");
        //如果扣款金额大于应付运费70%，展示提示文字
        if (checkDeductionMoneyMoreThan70PercentOfFreightMoney()) {
            // The reminder is only ever made visible here and never hidden again, so its hidden
            // default must come from the layout.
            tvReminder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TorroRiaDialog create() {
        // The action order sets the indexes onClick relies on: index 0 is "contract service" or
        // "cancel", and index 1 is always the receipt confirmation.
        setTitle("货已收到，是否确认签收？");
        //如果扣款金额大于应付运费70%，底部文字为 合同服务
        if (checkDeductionMoneyMoreThan70PercentOfFreightMoney()) {
            // Over the 70% limit, the first button becomes a contract-service button that dials a
            // number in onClick instead of a plain cancel.
            addAction(R.string.contract_service, this);
            addAction(R.string.sure_to_receive_goods, SureReceiveGoodsForDZGoodsBuilder.this);
        } else {
            addAction(com.scx.base.R.string.cancel, this);
            addAction(R.string.sure_to_receive_goods, SureReceiveGoodsForDZGoodsBuilder.this);
        }
        return super.create();
    }

    @Override
    public TorroRiaDialog show() {
        return super.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All three loss rows follow the checkbox together, matching whether the deduction is sent
        // in confirmReceiveGoods.
        ViewUtil.setVisibility(tvReasonableWeight, isChecked);
        ViewUtil.setVisibility(tvLossWeight, isChecked);
        ViewUtil.setVisibility(tvDeductionsMoney, isChecked);
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        // The first button always closes the dialog. It dials only when the deduction is still
        // above 70% of freight, which is the case where it was labelled contract service.
        if (index == 0) {
            dialog.dismiss();
            if (checkDeductionMoneyMoreThan70PercentOfFreightMoney()) {
                //拨打电话
                PhoneUtils.dial("400-0000-000");
            }
        } else {
            // Every other index, here only the confirm button, submits the receipt.
            confirmReceiveGoods();
        }
    }

    /**
     * Built lazily so the network helper exists only once a confirmation is actually sent.
     */
    private ShipOrderMImpl getShipOrderM() {
        if (shipOrderM == null) {
            shipOrderM = new ShipOrderMImpl();
        }
        return shipOrderM;
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            // The cast fails with ClassCastException unless the builder was given an Activity
            // context.
            loadingDialog = new SimpleLoadingDialog((Activity) getBaseContext());
        }
        loadingDialog.showLoading(null);
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    private void confirmReceiveGoods() {
        // The loading dialog is hidden in the callback on both success and failure. The request
        // sends the order id and a mode flag, 1 when the checkbox is ticked and 2 when not. When
        // ticked it also sends the deduction (2 digits) and the kg loss (3 digits); when not, both
        // are sent as 0.
        showLoadingDialog();
        //签收确认提交给服务器
        getShipOrderM().dzGoodsConfirmReceiveGoods(getOrderId(),
                cb.isChecked() ? 1 : 2,
                cb.isChecked() ? MoneyUtil.formatToDoubleHalfDown(getDeductionsMoney(), 2) : 0,
                cb.isChecked() ? MoneyUtil.formatToDoubleHalfDown(getLossCountOfKG(), 3) : 0)
                .subscribe(new ApiResponse<ApiModel>() {
                    @Override
                    public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object summary,
                                         @Nullable Throwable t) {
                        hideLoadingDialog();
                        // On failure the throwable's message is toasted and the dialog stays open,
                        // so the user can retry.
                        if (!success) {
                            ToastUtils.show(t.getMessage());
                        } else {
                            // On success the dialog closes and the server's message is shown.
                            // RefreshEvent carries this class's simple name so that receivers can
                            // tell which screen asked for the refresh.
                            mDialog.dismiss();
                            ToastUtils.show(data.getMessage());
                            //通知刷新数据
                            EventBusUtil.post(new RefreshEvent(SureReceiveGoodsForDZGoodsBuilder.class.getSimpleName()));
                        }
                    }
                });

    }

    private ApiResponse<ApiModel> apiResponse = new ApiResponse<ApiModel>() {
        @Override
        public void onResult(boolean success, @Nullable ApiModel data, @Nullable Object summary, @Nullable Throwable t) {
            hideLoadingDialog();
            if (!success) {
                ToastUtils.show(t.getMessage());
            } else {
                Apollo.emit("confirm_the_buckle_loss", getOrderId());
                //发送确认收货事件
                EventBusUtil.post(new ConfirmToReceiveGoodsEvent());
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        }
    };

    /**
     * Pairs the two models the Bean branches read. detailBean supplies the allowance, price and
     * goods value through getReq(). dzBean supplies the order info, id and settle type.
     */
    public static class Bean {
        private SourceDetailModel detailBean;
        private WayBillDZOrderListModel.DzbidListBean dzBean;

        public SourceDetailModel getDetailBean() {
            return detailBean;
        }

        public void setDetailBean(SourceDetailModel detailBean) {
            this.detailBean = detailBean;
        }

        public WayBillDZOrderListModel.DzbidListBean getDzBean() {
            return dzBean;
        }

        public void setDzBean(WayBillDZOrderListModel.DzbidListBean dzBean) {
            this.dzBean = dzBean;
        }
    }

    /**
     * Allowed loss per truck in kg, taken from the source request (Bean) or the bid detail
     * (OrderDetailModel). It is only displayed.
     */
    private double getSetLossCountKG() {
        if (object instanceof Bean) {
            return ((Bean) object).getDetailBean().getReq().getLossCount();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getLossCount();
        }
        return 0;
    }

    /**
     * The allowance in tonnes. It is used only by getDeductionsMoney, so the deduction is worked
     * out in tonnes even though the rows show kg.
     */
    private double getSetLossCountT() {
        if (object instanceof Bean) {
            return ((Bean) object).getDetailBean().getReq().getLossCountT();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getLossCountT();
        }
        return 0;
    }

    /**
     * The actual loss in kg, shown in the loss row and sent with a ticked confirmation.
     */
    private double getLossCountOfKG() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getOrderInfo().getLossCountOfKG();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getOrderInfo().getLossCountOfKG();
        }
        return 0;
    }

    /**
     * The actual loss in tonnes. getDeductionsMoney returns 0 unless this is above 0.
     */
    private double getLossCountOfT() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getOrderInfo().getLossCountOfT();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getOrderInfo().getLossCountOfT();
        }
        return 0;
    }

    //计算扣款金额
    private double getDeductionsMoney() {
        // A deduction applies only when the actual loss in tonnes is positive. It is (actual loss
        // t − allowed loss t) × goods value, e.g. (1.5 − 0.5) × 200 = 200. It is 0 when the loss
        // is under the allowance.
        if (getLossCountOfT() > 0) {
            double money = 0;
            if (object instanceof Bean) {
                money = (getLossCountOfT() - getSetLossCountT()) * ((Bean) object).getDetailBean().getReq().getGoodsValue();
            } else if (object instanceof OrderDetailModel) {
                money = (getLossCountOfT() - getSetLossCountT()) * ((OrderDetailModel) object).getBidDetail().getGoodsValue();
            }
            return Math.max(money, 0);
        }
        return 0;
    }

    //判断扣款金额是否大于应付运费70%
    private boolean checkDeductionMoneyMoreThan70PercentOfFreightMoney() {
        // The comparison is strict. With freight 1000, a deduction of exactly 700 gives false and
        // 700.01 gives true. When freight comes back 0, any positive deduction gives true.
        double shouldPay = getShouldPayFreightMoney();
        double deductionsMoney = getDeductionsMoney();
        double k = 0.7;
        if (deductionsMoney > shouldPay * k) {
            return true;
        }
        return false;
    }

    //获取应付运费
    private double getShouldPayFreightMoney() {
        if (object instanceof Bean) {
            Bean bean = (Bean) object;
            // Any missing part makes the freight 0 rather than throwing. Because of this, the 70%
            // test then passes for any positive deduction.
            if (bean.detailBean == null || bean.dzBean == null || bean.dzBean.getOrderInfo() == null || bean.detailBean.getReq() == null) {
                return 0;
            }
            // The settle type picks the quantity billed: origin count or actual (truth) count,
            // times the unit price. For example, an origin count of 30 at a price of 50 gives
            // 1500.
            if (bean.dzBean.isDZGoodsSettleTypeByOrgin()) {
                return bean.dzBean.getOrderInfo().getOriginCount() * bean.detailBean.getReq().getPrice();
            } else {
                return bean.dzBean.getOrderInfo().getTruthCount() * bean.detailBean.getReq().getPrice();
            }
        } else if (object instanceof OrderDetailModel) {
            OrderDetailModel orderDetailModel = (OrderDetailModel) object;
            if (orderDetailModel.getBidDetail() == null || orderDetailModel.getOrderInfo() == null) {
                return 0;
            }
            // Only the string "1" selects the origin count; any other value, null included, uses
            // the actual count. Calling "1".equals avoids a null dereference on the type.
            if ("1".equals(orderDetailModel.getBidDetail().getPayTotalType())) {
                return orderDetailModel.getOrderInfo().getOriginCount() * orderDetailModel.getBidDetail().getPrice();
            } else {
                return orderDetailModel.getOrderInfo().getTruthCount() * orderDetailModel.getBidDetail().getPrice();
            }
        }
        return 0;
    }

    /**
     * The Bean branch uses the DZ item's id and the other branch uses the bid id. Either one is
     * sent as the order id when the receipt is confirmed.
     */
    private String getOrderId() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getId();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getBidId();
        }
        return "";
    }

    private String getCyzId() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getCyzId();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getCyzId();
        }
        return "";
    }

    private String getCyzName() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getCyzName();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getCyzName();
        }
        return "";
    }

    private String getCarLicense() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getCyzLicense();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getCyzLicense();
        }
        return "";
    }

    private String getDeliverTime() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getDeliverTime();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getDeliverTime();
        }
        return "";
    }

    private String getGoodsName() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getGoodsName();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getGoodsName();
        }
        return "";
    }

    private String getStartAndArriveAddr() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getStartAddressShowAll() + ((Bean) object).getDzBean().getArriveAddressShowAll();
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getStartAddressDetail();
        }
        return "";
    }

    private String getAcceptWeightDes() {
        if (object instanceof Bean) {
            return ((Bean) object).getDzBean().getReqWeight() + "";
        } else if (object instanceof OrderDetailModel) {
            return ((OrderDetailModel) object).getBidDetail().getBidWeight() + "";
        }
        return "";
    }
}
