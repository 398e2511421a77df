package com.torroria.shiporder.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torroria.hzd.R;

/**
 * Shows what an order's combined fee is made of: freight, tax, postage, insurance and, where
 * there is one, a deduction.
 */
public class OrderMoneyDetailDialog extends Dialog {

    private String[] mValues = new String[5];

    public OrderMoneyDetailDialog(Context context) {
        super(context, R.style.TorroRiaDialog);
    }

    /** The amounts in yuan, as text; an empty deduction is left out. */
    public void setNormalGoodsData(String freight, String tax, String postage, String insurance, String deduction) {
        mValues = new String[]{freight, tax, postage, insurance, deduction};
        if (isShowing()) {
            fill();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.so_dialog_order_money_detail);
        findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        fill();
    }

    private void fill() {
        int[] ids = {R.id.tvFreight, R.id.tvTax, R.id.tvPostage, R.id.tvInsurance, R.id.tvDeduction};
        String[] labels = {"运费", "税费", "油卡/邮费", "保险费", "扣款"};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = findViewById(ids[i]);
            String v = mValues[i];
            tv.setVisibility(v == null || v.isEmpty() ? View.GONE : View.VISIBLE);
            tv.setText(labels[i] + "：￥" + v);
        }
    }
}
