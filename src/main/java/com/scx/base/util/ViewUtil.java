package com.scx.base.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Small view helpers: showing and hiding, and sizing to a ratio.
 */
public class ViewUtil {

    private ViewUtil() {
    }

    /** Shows the view, or hides it taking no space. */
    public static void setGone(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the view, or hides it keeping its space. */
    public static void setVisibility(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Gives the view the height that keeps width:height at widthRatio:heightRatio, the width
     * being its current (or the screen's) width.
     */
    public static void resizeByRatio(View view, float widthRatio, float heightRatio) {
        if (view == null || widthRatio <= 0) {
            return;
        }
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, 0);
        }
        lp.height = (int) (width * heightRatio / widthRatio);
        view.setLayoutParams(lp);
    }
}
