/*
 * The wheels are Android NumberPickers over one Calendar, and there is no lunar-calendar mode as
 * in the library.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: wheels for the year, month, day, hour, minute
 * and second the builder's type shows, starting at now and kept within the range date; confirm
 * reports the time picked.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        mDate.set(Calendar.MILLISECOND, 0);
        clamp();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
            }
        };
        for (int i = 0; i < 6; i++) {
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(options.cyclic);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            picker.setOnValueChangedListener(onChange);
            mPickers[i] = picker;
            if (options.type[i]) {
                wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        writePickers();
    }

    private void clamp() {
        if (mPickerOptions.startDate != null && mDate.before(mPickerOptions.startDate)) {
            mDate.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && mDate.after(mPickerOptions.endDate)) {
            mDate.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    /** Takes the wheels' values, keeps the day within its month and the time within the range. */
    private void readPickers() {
        int year = mPickers[0].getValue();
        int month = mPickers[1].getValue() - 1;
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        mDate.set(Calendar.YEAR, year);
        mDate.set(Calendar.MONTH, month);
        int day = Math.min(mPickers[2].getValue(), mDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDate.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < 6; i++) {
            mDate.set(FIELDS[i], mPickers[i].getValue());
        }
        clamp();
        writePickers();
    }

    /**
     * Only the year wheel follows the range: month and day always span 1 to 12 and the whole
     * month, even in the first or last year. A time past the range is snapped back by clamp, where
     * the library narrows those wheels themselves.
     */
    private void writePickers() {
        int startYear = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {startYear, 1, 1, 0, 0, 0};
        int[] max = {endYear, 12, mDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            mPickers[i].setMinValue(min[i]);
            mPickers[i].setMaxValue(max[i]);
            int value = mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            mPickers[i].setValue(value);
        }
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mDate.getTime(), submit);
        }
    }
}
