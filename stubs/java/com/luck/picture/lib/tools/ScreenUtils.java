package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for PictureSelector's com.luck.picture.lib.tools.ScreenUtils, which no registry serves:
 * the screen measures the lists use for their dividers.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
