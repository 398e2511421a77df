/*
 * Backs a multi-select list of car-type checkboxes in which 不限 at index 0 excludes every other
 * choice. Holder binds each row's CheckBox text, checked state and index tag, and sends clicks to
 * onClick, which edits the shared carTypeCheckAry and refreshes all rows with
 * notifyDataSetChanged. reset runs from the constructor and whenever the last specific type is
 * unchecked, so the array never ends up all false. getChecked depends on that when it builds its
 * comma-separated result.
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
 * @see 车型
 */

public class FilterCarTypeAdapter extends BaseAdapter implements View.OnClickListener {

    private String[] carTypeAry = {"不限", "平板车", "低栏车", "高栏车", "半封闭", "厢式车", "集装箱", "冷藏车", "危货车", "自卸车", "特种车", "面包车", "保温车", "仓栏车", "工程车", "罐式车", "飞翼车", "其他"
    };

    private boolean[] carTypeCheckAry = new boolean[carTypeAry.length];

    private Context context;

    public FilterCarTypeAdapter(Context context) {
        this.context = context;
        reset();
    }

    @Override
    public int getCount() {
        return carTypeAry.length;
    }

    @Override
    public Object getItem(int i) {
        return carTypeAry[i];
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
        // The tag is the row index written by bindData; the CheckBox has already toggled, so
        // isChecked gives its new state.
        int tag = Integer.valueOf(checkbox.getTag().toString()).intValue();
        if (tag == 0) {//不限
            carTypeCheckAry[0] = true;
            //第一项超选中后其他项取消勾选
            for (int i = 1; i < carTypeCheckAry.length; i++) {
                // Clears every specific type when 不限 is clicked.
                carTypeCheckAry[i] = carTypeCheckAry[i] ? false : carTypeCheckAry[i];
            }
        } else {//给单独勾选赋值
            // False here means the user just unchecked this specific type.
            if (!checkbox.isChecked()) {
                carTypeCheckAry[tag] = checkbox.isChecked();
                //判断是否还有勾选的项
                int isAllNot = 0;
                for (boolean b : carTypeCheckAry) {
                    if (b) {//有勾选
                        isAllNot = 1;
                        break;//跳出循环
                    }
                }
                // No entry is left true, so fall back to 不限 being selected.
                if (isAllNot == 0) {
                    reset();
                }
            } else {
                // Choosing a specific type deselects 不限 and keeps any other types already checked.
                carTypeCheckAry[0] = false;
                carTypeCheckAry[tag] = checkbox.isChecked();
            }
        }
        notifyDataSetChanged();
    }

    public void resetCheckAryAndRefresh() {
        reset();
        notifyDataSetChanged();
    }

    private void reset() {
        carTypeCheckAry = new boolean[carTypeAry.length];
        carTypeCheckAry[0] = true;//初始化设置不限为超选中
    }

    /**
     * Joins checked names with commas; e.g. 平板车 and 冷藏车 build "平板车,冷藏车," and return "平板车,冷藏车",
     * while 不限 alone builds "," and returns an empty string.
     */
    public String getChecked() {
        String sreult = "";
        for (int i = 0; i < carTypeCheckAry.length; i++) {
            if (carTypeCheckAry[i]) {
                sreult = sreult + ("不限".equals(carTypeAry[i]) ? "" : carTypeAry[i]) + ",";
            }
        }
        // Drops the trailing comma; this needs at least one true entry, which reset and onClick
        // keep.
        sreult = sreult.substring(0, sreult.length() - 1);
        return sreult;
    }

    private class Holder {

        private CheckBox checkBox;

        public Holder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setOnClickListener(FilterCarTypeAdapter.this);
            view.setTag(this);
        }

        private void bindData(int i) {
            checkBox.setText(carTypeAry[i]);
            checkBox.setTag(i + "");
            if (carTypeCheckAry[i]) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }
}
