/*
 * Backs a two-item checkbox list, 不限 and 专线, with the same rules as the car-type filter: 不限
 * excludes 专线, and unchecking the last checked item falls back to 不限. Holder binds each row's
 * text, checked state and index tag, and forwards clicks to onClick, which edits labCheckAry and
 * refreshes the rows. getChecked turns the state into a code for the caller.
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
 * @see 牌照
 */

public class FilterLabAdapter extends BaseAdapter implements View.OnClickListener {

    private String[] labAry = {"不限", "专线"
    };

    /**
     * Starts with 不限 checked; onClick and resetCheckAry replace the array rather than edit it when
     * restoring this state.
     */
    private boolean[] labCheckAry = {true, false
    };

    private Context context;

    public FilterLabAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return labAry.length;
    }

    @Override
    public Object getItem(int i) {
        return labAry[i];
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
            // Clicking 不限 always leaves it checked, even if it was checked before the click.
            labCheckAry[0] = true;
            //第一项超选中后其他项取消勾选
            for (int i = 1; i < labCheckAry.length; i++) {
                labCheckAry[i] = labCheckAry[i] ? false : labCheckAry[i];
            }

        } else {//给单独勾选赋值
            // Both entries are never true together, so unchecking 专线 always leaves the array all
            // false and the reset below restores {true, false}.
            if (!checkbox.isChecked()) {
                labCheckAry[tag] = checkbox.isChecked();
                //判断是否还有勾选的项
                int isAllNot = 0;
                for (boolean b : labCheckAry) {
                    if (b) {//有勾选
                        isAllNot = 1;
                        break;//跳出循环
                    }
                }
                if (isAllNot == 0) {
                    labCheckAry = new boolean[]{true, false
                    };
                }
            } else {
                // Checking 专线 deselects 不限.
                labCheckAry[0] = false;
                labCheckAry[tag] = checkbox.isChecked();
            }
        }
        notifyDataSetChanged();
    }

    public void resetCheckAry() {
        labCheckAry = new boolean[]{true, false
        };
        notifyDataSetChanged();
    }

    public String getChecked() {
        // Returns "0" while 不限 is checked and "1" when 专线 is, since the two are never checked
        // together.
        return labCheckAry[0] ? "0" : "1";
    }

    private class Holder {

        private CheckBox checkBox;

        public Holder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setOnClickListener(FilterLabAdapter.this);
            view.setTag(this);
        }

        private void bindData(int i) {
            checkBox.setText(labAry[i]);
            checkBox.setTag(i + "");
            if (labCheckAry[i]) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }
}
