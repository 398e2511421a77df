/*
 * Backs a list of car-length checkboxes in which at most one entry is checked, with index 0 being
 * 不限. getView reuses rows through Holder, which binds each CheckBox's text, checked state and a
 * string tag holding its index, and sends clicks to this adapter's onClick. onClick rewrites the
 * shared carLenCheckAry and calls notifyDataSetChanged so every visible row is rebound from it,
 * and getChecked reads the selection for the caller.
 */
package com.torroria.ylgj.adapter.filterCar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.torroria.hzd.R;

/**
 * @see 车长
 */

public class FilterCarLenAdapter extends BaseAdapter implements View.OnClickListener {

    private String[] carLenAry = {"不限", "4.2", "4.5", "5", "5.2", " 6.2", "6.8", "7.2", "7.6", "8.2", "8.6", "9.6", "11.7", "12.5", "13", "13.5", "14", "15", "16", "17", "17.5", "18", "其他"
    };

    /**
     * Parallel to carLenAry by index; onClick and resetCarLenCheckAry swap in a new array instead
     * of clearing this one in place.
     */
    private boolean[] carLenCheckAry = new boolean[carLenAry.length];

    private Context context;

    public FilterCarLenAdapter(Context context) {
        carLenCheckAry[0] = true;//初始化设置不限为超选中
        this.context = context;
    }

    @Override
    public int getCount() {
        return carLenAry.length;
    }

    @Override
    public Object getItem(int i) {
        return carLenAry[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_car_filter, null);
            holder = new Holder(view);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.bindData(i);
        return view;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkbox = (CheckBox) view;
        // The tag is the row index written as a string by Holder.bindData; the CheckBox has
        // already toggled itself when onClick runs, so isChecked below gives the new state.
        int tag = Integer.valueOf(checkbox.getTag().toString()).intValue();
        if (tag == 0) {//不限
            carLenCheckAry[0] = true;
            //第一项超选中后其他项取消勾选
            for (int i = 1; i < carLenCheckAry.length; i++) {
                // Sets every entry after index 0 to false.
                carLenCheckAry[i] = carLenCheckAry[i] ? false : carLenCheckAry[i];
            }
            notifyDataSetChanged();
        } else {
            if (checkbox.isChecked()) {//给单独勾选赋值
                // A fresh array leaves only the clicked length true, which keeps the selection
                // single.
                carLenCheckAry = new boolean[carLenAry.length];//数组刷新
                carLenCheckAry[tag] = checkbox.isChecked();
            } else {
                // Unchecking the selected length leaves every entry false, 不限 included, so
                // getChecked then returns an empty string.
                resetCarLenCheckAry();
            }
            notifyDataSetChanged();
        }
    }

    public void resetCheckAry() {
        resetCarLenCheckAry();
        notifyDataSetChanged();
    }

    private void resetCarLenCheckAry() {
        carLenCheckAry = new boolean[carLenAry.length];
        carLenCheckAry[0] = false;
    }

    /**
     * Returns the first checked length, e.g. "8.2"; 不限 or no checked entry both give an empty
     * string.
     */
    public String getChecked() {
        for (int i = 0; i < carLenCheckAry.length; i++) {
            if (carLenCheckAry[i]) {
                return "不限".equals(carLenAry[i]) ? "" : carLenAry[i];
            }
        }
        return "";
    }

    private class Holder {

        private CheckBox checkBox;

        public Holder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setOnClickListener(FilterCarLenAdapter.this);
            view.setTag(this);
        }

        private void bindData(int i) {
            checkBox.setText(carLenAry[i]);
            checkBox.setTag(i + "");
            if (carLenCheckAry[i]) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }
}
