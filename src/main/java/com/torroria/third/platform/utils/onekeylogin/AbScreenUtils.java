package com.torroria.third.platform.utils.onekeylogin;

import android.content.Context;

/**
 * Screen-unit conversion for the one-key login page's layout.
 */
public class AbScreenUtils {

    private AbScreenUtils() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
