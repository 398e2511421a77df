/*
 * Lists payment methods as checkboxes and mirrors each item's click flag onto its box. Only items
 * whose must value is "0" get the orange checkbox drawable and a listener that writes the box
 * state back with setClick. Other items get no drawable and no listener, so a tap on them is not
 * stored and the next bind restores isClick().
 */
package com.torroria.ylgj.android.adapter;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.PaymentDiversityInfoCustom;
import com.torroria.ylgj.utils.AppContext;

import java.util.ArrayList;

/**
 * 付款方式的adapter
 */

public class PaymentDiversityAdapter extends BaseQuickAdapter<PaymentDiversityInfoCustom, BaseViewHolder> {

    public PaymentDiversityAdapter(ArrayList<PaymentDiversityInfoCustom> data) {
        super(R.layout.item_security_deposit, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, final PaymentDiversityInfoCustom item) {

        holder.setText(R.id.cb_defray_style, item.getName());
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_defray_style);
        final String must = item.getMust();
        // Cleared before setChecked so that a recycled view's old listener cannot write this
        // bind's state into the previous item.
        checkBox.setOnCheckedChangeListener(null);
        if (item.isClick()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        if ("0".equals(must)) {
            Drawable drawable = AppContext.get().getResources().getDrawable(R.drawable.sl_orange_checkbox);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkBox.setCompoundDrawables(null, null, drawable, null);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    item.setClick(b);
                }
            });

        } else {
            checkBox.setCompoundDrawables(null, null, null, null);

        }


    }
}
