/*
 * Binds search results to the same item_wait_pay layout used by the order list adapter. From one
 * BidsBean it fills the route, a goods/amount/car summary, the total, delivery date, invoice mode,
 * an action button and a state icon. Unlike that adapter, it keeps no selection and does not touch
 * the settlement-date row or the tvOrderStatesItemWaitPay label. It also prints the accepted
 * amount as returned instead of rounding it.
 */
package com.torroria.ylgj.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.OrderListSearchResult;
import com.torroria.ylgj.utils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class OrderListSearchAdapter extends BaseQuickAdapter<OrderListSearchResult.BidsBean, BaseViewHolder> {

    private List<OrderListSearchResult.BidsBean> data;
    private boolean isWaitPayOrder;

    public OrderListSearchAdapter(List<OrderListSearchResult.BidsBean> data , boolean isWaitPayOrder) {
        // 是否为"待付款订单"
        super(R.layout.item_wait_pay , data);
        this.data = data;
        this.isWaitPayOrder = isWaitPayOrder;
    }

    @Override
    protected void convert(BaseViewHolder helper , final OrderListSearchResult.BidsBean item) {
        TextView tv = helper.getView(R.id.item_orders_repair_invoice);


        // For wait-to-pay results the checkbox shows instead of the icon, but no listener is
        // attached here, so ticking it records nothing.
        if (isWaitPayOrder) {
            helper.setGone(R.id.cb_address , true);
            helper.setGone(R.id.iv_address , false);
        } else {
            helper.setGone(R.id.cb_address , false);
            helper.setGone(R.id.iv_address , true);
        }
        // Values 1, 2 and 3 pick the button text, and anything else hides the button. In this
        // adapter only this button is registered for child clicks.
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
        helper.setText(R.id.tv_address , item.getStartAndArriveAddr());
        // Empty goods name, car type or plate fall back to placeholder text, so the
        // slash-separated summary always has five parts.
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


        helper.setText(R.id.tv_order_info_item_wait_pay ,
                goodsNameText + "/"
                        + item.getAccept() + item.getUnit() + "/"
                        + carLenText + "/"
                        + carTypeText + "/"
                        + carLicenseText);
        // Rounds half up to two places, and doubleValue then drops trailing zeros, so 100 shows as
        // "100.0元".
        helper.setText(R.id.tv_money , new BigDecimal(item.getTotalAddTax()).setScale(2 , BigDecimal.ROUND_HALF_UP).doubleValue() + "元");
        helper.setText(R.id.tv_time , DateUtil.timeStamp2date(item.getDeliverTime() , "yyyy-MM-dd"));
        // Invoice type 0 means no invoice; any other type shows the tax rate times 100 followed by
        // 代开.
        if (item.getInvoiceType() == 0) {
            helper.setText(R.id.tv_make_invoice , "不开票");
        } else {
            helper.setText(R.id.tv_make_invoice , (item.getTaxRate() * 100) + "%代开");
        }

        setState(helper , item);

    }


    /**
     * Uses the same mapping as the order list adapter: only 待支付, 待输回执码, 待货主确认, 运输结束 and 已取消 show
     * an icon, and every other value, null included, hides it.
     */
    private void setState(BaseViewHolder helper , OrderListSearchResult.BidsBean item) {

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
