/*
 * Each item is shown by String.valueOf, whereas the library shows getPickerViewText for items that
 * implement IPickerViewData.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView: a picker with one wheel over the options
 * given to setPicker; confirm reports the position picked (the other two positions are 0).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheel = new NumberPicker(context);
        mWheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(mWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setPicker(List<T> options) {
        String[] names = new String[Math.max(1, options.size())];
        for (int i = 0; i < options.size(); i++) {
            names[i] = String.valueOf(options.get(i));
        }
        if (options.isEmpty()) names[0] = "";
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(names.length - 1);
        mWheel.setDisplayedValues(names);
        mWheel.setWrapSelectorWheel(mPickerOptions.optionsCyclic[0]);
        int selected = mPickerOptions.selectOptions[0];
        mWheel.setValue(selected >= 0 && selected < names.length ? selected : 0);
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, submit);
        }
    }
}
