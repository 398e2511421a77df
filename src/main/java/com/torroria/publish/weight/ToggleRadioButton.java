package com.torroria.publish.weight;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * A radio button that, once allowed (setClearCheck(true)), is unchecked again by tapping it while
 * checked, so a group may be left with none chosen.
 */
public class ToggleRadioButton extends AppCompatRadioButton {

    private boolean mClearCheck;

    public ToggleRadioButton(Context context) {
        super(context);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClearCheck(boolean clearCheck) {
        mClearCheck = clearCheck;
    }

    @Override
    public void toggle() {
        if (mClearCheck && isChecked()) {
            setChecked(false);
        } else {
            super.toggle();
        }
    }
}
