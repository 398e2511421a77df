package com.qmuiteam.qmui.alpha;

import android.view.View;

/**
 * Stand-in for QMUI 1.x's QMUIAlphaViewHelper: fades a view while it is pressed or disabled, for
 * the QMUIAlpha* views.
 */
public class QMUIAlphaViewHelper {

    /**
     * Both alphas are fixed here; QMUI reads them from the theme attributes qmui_alpha_pressed and
     * qmui_alpha_disabled.
     */
    private static final float PRESSED_ALPHA = 0.5f;
    private static final float DISABLED_ALPHA = 0.5f;

    private final View mTarget;
    private boolean mChangeAlphaWhenPress = true;
    private boolean mChangeAlphaWhenDisable = true;

    public QMUIAlphaViewHelper(View target) {
        mTarget = target;
    }

    public void onPressedChanged(View current, boolean pressed) {
        if (mTarget.isEnabled()) {
            mTarget.setAlpha(mChangeAlphaWhenPress && pressed && current.isClickable() ? PRESSED_ALPHA : 1f);
        } else if (mChangeAlphaWhenDisable) {
            mTarget.setAlpha(DISABLED_ALPHA);
        }
    }

    public void onEnabledChanged(View current, boolean enabled) {
        float alpha = mChangeAlphaWhenDisable && !enabled ? DISABLED_ALPHA : 1f;
        mTarget.setAlpha(alpha);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        mChangeAlphaWhenPress = changeAlphaWhenPress;
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        mChangeAlphaWhenDisable = changeAlphaWhenDisable;
        onEnabledChanged(mTarget, mTarget.isEnabled());
    }
}
