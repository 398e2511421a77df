package com.scx.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: content drawn under a transparent status bar, and bars padded so they clear
 * it.
 */
public class StatusBarUtil {

    private static final int TAG_PADDED = 0x5a7a0001;

    private StatusBarUtil() {
    }

    /** Lets the screen draw under a transparent status bar. */
    public static void immersive(Activity activity) {
        immersive(activity.getWindow(), Color.TRANSPARENT);
    }

    /** Lets the screen draw under the status bar, tinted with the colour at the given alpha. */
    public static void darkMode(Activity activity, int color, float alpha) {
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255);
        immersive(activity.getWindow(), Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }

    private static void immersive(Window window, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Pads the view's top by the status bar's height, once. */
    public static void setPadding(Context context, View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(TAG_PADDED))) {
            return;
        }
        view.setTag(TAG_PADDED, Boolean.TRUE);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Like setPadding, and grows a view of fixed height by the same amount. */
    public static void setPaddingSmart(Context context, View view) {
        if (view == null || Boolean.TRUE.equals(view.getTag(TAG_PADDED))) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight(context);
            view.setLayoutParams(lp);
        }
        setPadding(context, view);
    }

    private static int statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
