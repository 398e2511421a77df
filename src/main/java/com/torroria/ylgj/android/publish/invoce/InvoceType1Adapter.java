/*
 * Renders invoice-list rows in the route-detail form of the item layout, each with a checkbox. It
 * keeps a running total of the selected rows' amounts in a TextView supplied by the caller.
 * Selection lives in each row's select flag, not in the views: binding copies the flag into the
 * checkbox, a click writes it back, and countInvoceAmount sums getData() by that flag. The
 * caller's select-all checkbox is cleared whenever a row is unchecked, and setNewData recomputes
 * the total after rows are replaced.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.hzd.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InvoceType1Adapter extends BaseQuickAdapter<InvoceListResult.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Used only to timestamp the bind-timing log lines.
     */
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss:SSS'Z'");
    TextView countInvoceAmountText;
    CheckBox isCheckAll;
    DecimalFormat decimalFormat = new DecimalFormat("0.00#");

    public InvoceType1Adapter(@Nullable List<InvoceListResult.DataBean.RowsBean> data,
                              TextView countInvoceAmountText,
                              CheckBox isCheckAll) {
        super(R.layout.item_invoce_list, data);
        this.countInvoceAmountText = countInvoceAmountText;
        this.isCheckAll = isCheckAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoceListResult.DataBean.RowsBean item) {
        // Logs the position and time at several stages of each bind.
        Log.e("refreshData", "type1："+helper.getPosition()+"----"+sd.format(new Date())  );
        helper.getView(R.id.ll_type1).setVisibility(View.VISIBLE);
        helper.getView(R.id.ll_type2).setVisibility(View.GONE);
        helper.getView(R.id.cb_item_invoce).setVisibility(View.VISIBLE);
        final CheckBox box = helper.getView(R.id.cb_item_invoce);
        // Recycled boxes are reset from the model, so a reused view never shows another row's
        // state.
        box.setChecked(item.isSelect());
        Log.e("refreshData", " box.setChecked："+helper.getPosition()+"----"+sd.format(new Date())  );

        helper.setText(R.id.tv_invoce_start_address, item.getStartAddress());
        helper.setText(R.id.tv_invoce_end_address, item.getArriveAddress());
        helper.setText(R.id.tv_invoce_creat_time, "创建时间:" + item.getCreateTime());
        helper.setText(R.id.tv_invoce_pay_price, item.getPayTotal() + "元");
        helper.setText(R.id.tv_invoce_goods_type, "货物类型:" + item.getGoodsType());
        Log.e("refreshData", " fillDone"+helper.getPosition()+"----"+sd.format(new Date())  );


        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the box has already toggled itself. Setting it from
                // the inverse of the model flag keeps view and flag in step even if they had
                // diverged.
                box.setChecked(!item.isSelect());
                item.setSelect(box.isChecked());
                countInvoceAmount();
                if (!box.isChecked()) {
                    isCheckAll.setChecked(false);
                }
            }
        });
        Log.e("refreshData", " setOnClickListener"+helper.getPosition()+"----"+sd.format(new Date())  );
    }

    /**
     * Adds each selected row's payTotal as a BigDecimal, counting unparsable amounts as 0. For
     * selected totals "12.5" and "7.5" the text becomes "(合计开票金额：20.00元)". With nothing selected,
     * or a zero sum, the label is hidden.
     */
    public void countInvoceAmount() {
        List<InvoceListResult.DataBean.RowsBean> data = getData();
        BigDecimal result = new BigDecimal(0);
        for (InvoceListResult.DataBean.RowsBean datum : data) {
            if (datum.isSelect()) {
                result = result.add(new BigDecimal(stringToDouble(datum.getPayTotal())));
            }
        }
        if (result.doubleValue() == 0) {
            countInvoceAmountText.setVisibility(View.GONE);
        } else {
            String invoceAmount = decimalFormat.format(result);
            countInvoceAmountText.setVisibility(View.VISIBLE);
            countInvoceAmountText.setText("(合计开票金额：" + invoceAmount + "元)");
        }
    }


    @Override
    public void setNewData(@Nullable List<InvoceListResult.DataBean.RowsBean> data) {
        // The total is recomputed because the new rows carry their own select flags and the old
        // sum no longer applies.
        super.setNewData(data);
        countInvoceAmount();
    }

    /**
     * Null or non-numeric text yields 0 instead of throwing.
     */
    private double stringToDouble(String text) {
        double value;
        try {
            value = Double.parseDouble(text);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

}
