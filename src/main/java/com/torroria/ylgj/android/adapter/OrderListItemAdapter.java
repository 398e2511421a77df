/*
 * Binds order rows to the item_wait_pay layout and, for wait-to-pay lists, lets the user tick
 * orders. convert fills each row from one BidsBean: the route, a goods/amount/car summary with
 * fallbacks for empty fields, the total, delivery date, invoice mode, settlement date, an action
 * button and a state icon chosen by setState. Ticked order numbers are kept in selectedData as a
 * comma-terminated string. isOrderSelected reads that string, and the checkbox listener edits it
 * and then reports the whole string to OnSelectedChangeListener.
 */
package com.torroria.ylgj.android.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.MoneyUtil;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.NewOrderListItemResult;
import com.torroria.ylgj.utils.DateUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

public class OrderListItemAdapter extends BaseQuickAdapter<NewOrderListItemResult.BidsBean, BaseViewHolder> {

    /**
     * When true the checkbox column shows and the plain icon is hidden; otherwise the reverse.
     */
    private boolean isWaitPayOrder;
    /**
     * Order numbers, each followed by a comma, for example "A1,B2,"; empty means nothing is
     * selected. It lives in the adapter, so ticks follow the order and not the recycled view.
     */
    String selectedData = "";
    private OnSelectedChangeListener mOnSelectedChangeListener;

    public OrderListItemAdapter(List<NewOrderListItemResult.BidsBean> data, boolean isWaitPayOrder) {
        // 是否为"待付款订单"
        super(R.layout.item_wait_pay, data);
        this.isWaitPayOrder = isWaitPayOrder;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void convert(BaseViewHolder helper, final NewOrderListItemResult.BidsBean item) {
        CheckBox cb_tc_balanceInfo = helper.getView(R.id.cb_address);
        TextView tv = helper.getView(R.id.item_orders_repair_invoice);

        // setGone with true shows the view, and with false sets it to GONE.
        if (isWaitPayOrder) {
            helper.setGone(R.id.cb_address, true);
            helper.setGone(R.id.iv_address, false);
        } else {
            helper.setGone(R.id.cb_address, false);
            helper.setGone(R.id.iv_address, true);


        }
        // Settle types "1" and "2" show the settlement date row; any other value, including null,
        // hides it.
        if (("1").equals(item.getSettleType()) ||
                ("2").equals(item.getSettleType())) {
            helper.setGone(R.id.llBalanceDateItemWaitPay, true);
        } else {
            helper.setGone(R.id.llBalanceDateItemWaitPay, false);
        }
        // The button label depends on canSupplementInvoice, and values other than 1, 2 or 3 hide
        // the button. Its clicks go to the adapter's child click listener, as do clicks on
        // ll_item.
        if (("1").equals(item.getCanSupplementInvoice())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("补开发票");
        } else if (("2").equals(item.getCanSupplementInvoice())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("联系司机");
        } else if (("3").equals(item.getCanSupplementInvoice())) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("补缴税金");
        } else {
            tv.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.item_orders_repair_invoice);
        helper.addOnClickListener(R.id.ll_item);
        helper.setText(R.id.tv_address, item.getStartAndArriveAddr());
        String goodsNameText;
        String goodsName = item.getGoodsName();
        if (TextUtils.isEmpty(goodsName)) {
            goodsNameText = "货物未知";
        } else {
            goodsNameText = goodsName;
        }
        String carTypeText;
        String carType = item.getCarType();
        if (TextUtils.isEmpty(carType)) {
            carTypeText = "车型不限";
        } else {
            carTypeText = carType;
        }
        String carLicenseText;
        String carLicense = item.getCarLicense();
        if (TextUtils.isEmpty(carLicense)) {
            carLicenseText = "车牌不限";
        } else {
            carLicenseText = carLicense;
        }
        String carLenText = item.getCarLen() + "米";

        if (("1").equals(item.getPassDate())) {
            helper.setGone(R.id.tvOrderStatesItemWaitPay, true);
        } else {
            helper.setGone(R.id.tvOrderStatesItemWaitPay, false);
        }

        // getDelayDate must hold epoch milliseconds written as digits. An empty value leaves just
        // the label, and non-digits make Long.parseLong throw NumberFormatException.
        helper.setText(R.id.tvBalanceDateItemWaitPay, "结算日期: " + (TextUtils.isEmpty(item.getDelayDate()) ? "" :
                new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(item.getDelayDate()))));


        helper.setText(R.id.tv_order_info_item_wait_pay,
                goodsNameText + "/"
                        + MoneyUtil.formatToStringHalfUp(item.getAccept(), 2) + item.getUnit() + "/"
                        + carLenText + "/"
                        + carTypeText + "/"
                        + carLicenseText);
        // Rounds half up to two places, and doubleValue then drops trailing zeros, so 12.3 shows
        // as "12.3元" rather than "12.30元".
        helper.setText(R.id.tv_money, new BigDecimal(item.getTotalAddTax()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
        helper.setText(R.id.tv_time, DateUtil.timeStamp2date(item.getDeliverTime(), "yyyy-MM-dd"));
        if (item.getInvoiceType() == 0) {
            helper.setText(R.id.tv_make_invoice, "不开票");
        } else {
            helper.setText(R.id.tv_make_invoice, (item.getTaxRate() * 100) + "%代开");
        }


        // The listener is cleared first because this view may be recycled from another row.
        // Without that, setChecked would fire the old row's listener and change selectedData for
        // the wrong order.
        cb_tc_balanceInfo.setOnCheckedChangeListener(null);
        cb_tc_balanceInfo.setChecked(isOrderSelected(item.getOrderNo()));
        cb_tc_balanceInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The isOrderSelected checks make repeated events harmless. Example of removing B2
                // from "A1,B2,": the leading comma gives ",A1,B2,", replacing ",B2," with ","
                // gives ",A1,", and substring(1) leaves "A1,".
                if (b && !isOrderSelected(item.getOrderNo())) {
                    selectedData += item.getOrderNo() + ",";
                } else if (!b && isOrderSelected(item.getOrderNo())) {
                    String replace = item.getOrderNo() + ",";
                    selectedData = ("," + selectedData).replace("," + replace, ",").substring(1);
                }

                if (mOnSelectedChangeListener != null) {
                    mOnSelectedChangeListener.onSelectedChangeListener(selectedData);
                }
            }
        });

        setState(helper, item);

    }

    /**
     * Wrapping both sides in commas matches whole entries only, so "1" is not found in "11,"
     * because ",11," does not contain ",1,".
     */
    private boolean isOrderSelected(String orderNo) {
        return ("," + selectedData).contains("," + orderNo + ",");
    }

    public interface OnSelectedChangeListener {
        void onSelectedChangeListener(String orderNos);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        mOnSelectedChangeListener = onSelectedChangeListener;
    }

    /**
     * Maps the state text to an icon. States without an icon, including 待中选, 未中选, 未知, null and any
     * unrecognised text, hide it.
     */
    private void setState(BaseViewHolder helper, NewOrderListItemResult.BidsBean item) {

        String data = item.getOrderStateShow();
        View view = helper.getView(R.id.state_icon);
        if ("待支付".equals(data)) {
            view.setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.to_be_paid);
        } else if ("待输回执码".equals(data)) {
            view.setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.dsrhzm);
        } else if ("待货主确认".equals(data)) {
            view.setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.sign_to_confirm);
        } else if ("待中选".equals(data)) {
            view.setVisibility(View.GONE);
        } else if ("运输结束".equals(data)) {
            view.setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.has_been_completed);
        } else if ("未中选".equals(data)) {
            view.setVisibility(View.GONE);
        } else if ("已取消".equals(data)) {
            view.setVisibility(View.VISIBLE);
            ((ImageView) view).setImageResource(R.drawable.has_been_cancelled);
        } else if ("未知".equals(data)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

}
