/*
 * Text field that shows a clear button in its right compound slot only while the button is
 * allowed, the field is enabled and focused, and it holds text. Text changes, focus changes and
 * the setter each recompute this through updateReset. A touch released over the button's strip
 * empties the text, which hides the button again.
 */
package com.scx.base.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The app's text field in forms; it can show a button that clears its text while it has focus
 * and text (setShowResetTextEnable).
 */
public class CustomEditText extends AppCompatEditText {

    /**
     * Allowed by default; false keeps the button hidden whatever the field's state.
     */
    private boolean mShowReset = true;
    private Drawable mReset;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReset = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mReset != null) {
            // The button is square and sized from the text size: 40px text gives a 48px button. If
            // the drawable is missing, the field has no button.
            int size = (int) (getTextSize() * 1.2f);
            mReset.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button appears with the first character and goes with
                // the last.
                updateReset();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Whether the clear button may show. */
    public void setShowResetTextEnable(boolean enable) {
        mShowReset = enable;
        updateReset();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateReset();
    }

    private void updateReset() {
        Drawable[] d = getCompoundDrawables();
        boolean show = mShowReset && isEnabled() && hasFocus() && length() > 0;
        // Only the right slot is replaced; the left, top and bottom drawables are passed back
        // unchanged.
        setCompoundDrawables(d[0], d[1], show ? mReset : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // The slot holds a drawable only while the button shows, so otherwise taps fall through.
        // The hit strip runs from the drawable's left edge to the view's right edge, padding
        // included.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
