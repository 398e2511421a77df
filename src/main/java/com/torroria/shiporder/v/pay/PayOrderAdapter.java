/*
 * Renders each freight row of the batch-payment list: freight number, start and end places, goods
 * and vehicle summary, fee, creation date, status, driver, and a check icon. Tapping a row flips
 * its select flag on the bean, redraws the list and tells the SelectChangeListener, which
 * PayMoreOrderActivity uses to sum the total again. Private helpers turn codes and numeric strings
 * into display text.
 */
package com.torroria.shiporder.v.pay;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.FreightResultBean;

import java.text.DecimalFormat;
import java.util.List;

public class PayOrderAdapter extends BaseQuickAdapter<FreightResultBean.DataBean.RowsBean, BaseViewHolder> {
    Activity mActivity;
    /**
     * Called on every row tap with that row's new select flag.
     */
    private SelectChangeListener mSelectChangeListener;

    public PayOrderAdapter(Activity activity, @Nullable List<FreightResultBean.DataBean.RowsBean> data, SelectChangeListener selectChangeListener) {
        super(R.layout.item_pay_order, data);
        mActivity = activity;
        mSelectChangeListener = selectChangeListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, FreightResultBean.DataBean.RowsBean data) {
        // A null row is left unfilled.
        if (data == null) {
            return;
        }
        helper.setText(R.id.tvFreightNum, "运单号:  " + data.getFreightNum());
        // Start place is the province, then the address unless it equals the province (a space is
        // shown instead), then the district when present.
        helper.setText(R.id.tvStartCity, new SpanUtils()
                .append(data.getStartProvince())
                .append(data.getStartProvince().equals(data.getStartAddress()) ? " " : data.getStartAddress())
                .append(TextUtils.isEmpty(data.getStartDistrict()) ? "" : data.getStartDistrict()).create());
        helper.setText(R.id.tvEndCity, new SpanUtils()
                .append(data.getArriveProvince())
                .append(data.getArriveProvince().equals(data.getArriveAddress()) ? " " : data.getArriveAddress()).create());

        helper.setText(R.id.tvDescription, new SpanUtils()
                .append(data.getGoodsType())
                .append("  |  ")
                .append(getGoodClue(data.getGoodsNumTon(), data.getGoodsNumCube()) + " | ")
                .append((TextUtils.isEmpty(data.getReqCarType()) ? "车型不限" : data.getReqCarType()) + " | ")
                .append(getCarType(data.getCarLength(), data.getCarLengthMax())).create());

        helper.setText(R.id.tvMoney, "运费:  " + data.getPayTotal() + "元");
        // Keeps at most the first 10 characters of the creation time; shorter values are shown
        // whole.
        helper.setText(R.id.tvSettlementTime, data.getCreateTime().length() > 10 ? data.getCreateTime().substring(0, 10) : data.getCreateTime());

        // The icon follows the bean's flag, so the select-all loop in the activity only needs a
        // redraw.
        helper.setImageResource(R.id.iv_check, data.isSelect() ? R.drawable.icon_checked : R.drawable.ic_uncheck);
        helper.setText(R.id.tvStatus, getPayStatus(data.getFreightState()));
        helper.setText(R.id.tvCyzInfo, "承运司机:  " + (TextUtils.isEmpty(data.getCyzName()) ? "" : data.getCyzName())
                + "|" + (TextUtils.isEmpty(data.getLicense()) ? "" : data.getLicense()));

        // A new listener is set on each bind, so it always captures the bean now shown in this
        // row.
        helper.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before onChanged so the activity's total already counts the
                // new state.
                data.setSelect(!data.isSelect());
                notifyDataSetChanged();
                mSelectChangeListener.onChanged(data.isSelect());
            }
        });
    }


    /**
     * 货物方量，重量描述
     */
    private String getGoodClue(String goodsNumTon, String goodsNumCube) {
        // Empty values count as "0". The "#.0" pattern gives one decimal and no leading zero, so
        // zero prints as ".0", which the checks below catch; e.g. ton 5 and cube 3 give
        // "5.0吨/3.0方", and ton 5 with cube 0 gives "5.0吨".
        String goodsNumCubeStr = TextUtils.isEmpty(goodsNumCube) ? "0" : goodsNumCube;
        String goodsNumTonStr = TextUtils.isEmpty(goodsNumTon) ? "0" : goodsNumTon;
        String pattern = "#.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        String goodsNumTonValue = decimalFormat.format(Double.parseDouble(goodsNumTonStr));
        String goodsNumCubeValue = decimalFormat.format(Double.parseDouble(goodsNumCubeStr));
        if (TextUtils.isEmpty(goodsNumTonValue) || "0".equals(goodsNumTonValue) || "0.0".equals(goodsNumTonValue) || ".0".equals(goodsNumTonValue)) {
            if (TextUtils.isEmpty(goodsNumCubeValue) || "0".equals(goodsNumCubeValue) || "0.0".equals(goodsNumCubeValue) || ".0".equals(goodsNumCubeValue)) {
                return "";
            } else {
                return goodsNumCubeValue + "方";
            }
        } else {
            if (TextUtils.isEmpty(goodsNumCubeValue) || "0".equals(goodsNumCubeValue) || "0.0".equals(goodsNumCubeValue) || ".0".equals(goodsNumCubeValue)) {
                return goodsNumTonValue + "吨";
            } else {
                return goodsNumTonValue + "吨" + "/" + goodsNumCubeValue + "方";
            }
        }
    }


    /**
     * 车辆类型描述
     */
    private String getCarType(String carLength, String carLengthMax) {
        // Empty lengths count as 0. A minimum of 0 with a maximum of 20 means any length; a
        // maximum of 0 or one equal to the minimum shows one length. Otherwise a range is shown,
        // e.g. 4.2 and 9.6 give "4.2米-9.6米".
        String carLengthStr = TextUtils.isEmpty(carLength) ? "0" : carLength;
        String carLengthMaxStr = TextUtils.isEmpty(carLengthMax) ? "0" : carLengthMax;
        double carLengthValue = Double.parseDouble(carLengthStr);
        double carLengthMaxValue = Double.parseDouble(carLengthMaxStr);

        if (carLengthValue == 0.0 && carLengthMaxValue == 20.0) {
            return "车长不限";
        } else if (carLengthMaxValue == 0.0) {
            return String.format("%s米", String.valueOf((float) carLengthValue));
        } else if (carLengthMaxValue == carLengthValue) {
            return String.format("%s米", String.valueOf((float) carLengthValue));
        } else {
            return String.format("%s米", String.valueOf((float) carLengthValue)) + "-"
                    + String.format("%s米", String.valueOf(carLengthMaxValue));
        }
    }

    /**
     * 获取计价方式
     *
     * @param priceType     1:吨, 2:方 3:趟 4:面议
     * @param orderPrice    订单价格
     */
    private String getCountPriceType(String priceType, String priceTypeName, String orderPrice) {
        // Empty codes and prices become "" so the checks below compare safely; codes outside "1"
        // to "4" give "".
        priceType = TextUtils.isEmpty(priceType) ? "" : priceType;
        orderPrice = TextUtils.isEmpty(orderPrice) ? "" : orderPrice;
        String text = "";
        if ("4".equals(priceType)) {
            text = "面议";
        } else if ("3".equals(priceType)) {
            text = orderPrice + "元/趟";
        } else if ("2".equals(priceType)) {
            text = orderPrice + "元/方";
        } else if ("1".equals(priceType)) {
            text = orderPrice + "元/吨";
        }
        return text;
    }

    /**
     * 支付方式
     *
     * @param paymentMethod 0:先付费;1:预付费;2.后付费
     */
    private String getPayMethod(String paymentMethod) {
        // Maps codes "0" to "2" to their labels; any other or empty code gives "".
        paymentMethod = TextUtils.isEmpty(paymentMethod) ? "" : paymentMethod;
        String text = "";
        if ("0".equals(paymentMethod)) {
            text = "先付费";
        } else if ("1".equals(paymentMethod)) {
            text = "预付费";
        } else if ("2".equals(paymentMethod)) {
            text = "后付费";
        }
        return text;
    }

    /**
     * Maps freight-state codes "0" to "3" to status labels; any other or empty code shows blank.
     */
    private String getPayStatus(String freightState) {
        freightState = TextUtils.isEmpty(freightState) ? "" : freightState;
        String text = "";
        if ("0".equals(freightState)) {
            text = "待装货";
        } else if ("1".equals(freightState)) {
            text = "运输中";
        } else if ("2".equals(freightState)) {
            text = "已完成";
        } else if ("3".equals(freightState)) {
            text = "已取消";
        }
        return text;
    }

    /**
     * Implemented by PayMoreOrderActivity to clear select-all on untick and to sum the total
     * again.
     */
    public interface SelectChangeListener {
        void onChanged(boolean isSelect);
    }
}
