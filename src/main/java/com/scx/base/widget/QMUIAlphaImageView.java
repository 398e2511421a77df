/*
 * Changes the whole view's alpha each time its pressed or enabled state changes, so the picture
 * dims without needing a separate pressed image.
 */
package com.scx.base.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view that dims while pressed or disabled, as a touch cue.
 */
public class QMUIAlphaImageView extends AppCompatImageView {

    private static final float PRESSED_ALPHA = 0.5f;
    private static final float DISABLED_ALPHA = 0.5f;

    public QMUIAlphaImageView(Context context) {
        super(context);
    }

    public QMUIAlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIAlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // A disabled view stays dimmed even while pressed. Once it is released and enabled, the
        // alpha returns to 1.
        setAlpha(!isEnabled() ? DISABLED_ALPHA : isPressed() ? PRESSED_ALPHA : 1f);
    }
}
